package com.jallatro.ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

final class NameInputEditorListener implements TextView.OnEditorActionListener {
   final NameInputDialog dialog;

   NameInputEditorListener(NameInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled = false;
      // Only IME_ACTION_GO (2) closes the dialog; other actions get default handling.
      if(actionId == 2) {
         this.dialog.dismiss();
         handled = true;
      }

      return handled;
   }
}
