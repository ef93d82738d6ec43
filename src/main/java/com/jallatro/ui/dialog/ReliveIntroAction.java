package com.jallatro.ui.dialog;

import app.action.Callback;
import app.action.Move;

final class ReliveIntroAction extends Callback {
   final ReliveScreen screen;

   ReliveIntroAction(ReliveScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void execute() {
      // Raises the bar 100, undoing the offset set in reserveSlot, after the panel intro finishes.
      this.screen.buttonBar.schedule(new Move(0.2F, 0.0F, -100.0F));
   }
}
