package com.jallatro.ui.dialog;

import app.action.Callback;
import com.jallatro.config.GameManager;

final class ReliveExitAction extends Callback {
   final ReliveScreen screen;

   ReliveExitAction(ReliveScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void execute() {
      // Runs after the exit slide; the screen is stopped and the battle runs again: a hero still down loses the round.
      this.screen.stop();
      GameManager.getTaskData().setRunning(false);
   }
}
