package com.jallatro.ui.dialog;

import app.scene.Button2;

final class RandomNameButton extends Button2 {
   final NameInputScreen screen;

   RandomNameButton(NameInputScreen screen, String image) {
      super(image, 373.0F, 61.0F);
      this.screen = screen;
   }

   @Override
   public final boolean onClick() {
      // Draws a new random name and shows it.
      this.screen.resetName();
      super.onClick();
      return false;
   }
}
