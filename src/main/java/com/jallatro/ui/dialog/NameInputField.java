package com.jallatro.ui.dialog;

import app.scene.Button2;
import com.jallatro.config.GameManager;

final class NameInputField extends Button2 {
   final NameInputScreen screen;

   NameInputField(NameInputScreen screen, String image) {
      super(image, 104.0F, 65.0F);
      this.screen = screen;
   }

   /**
    * Each click opens a new native dialog, stored on the screen so update() can poll it. Returns
    * false, unlike the close buttons.
    */
   @Override
   public final boolean onClick() {
      NameInputScreen owner = this.screen;
      owner.inputDialog = new NameInputDialog(owner, GameManager.getMainActivity());
      owner.inputDialog.show();
      super.onClick();
      return false;
   }
}
