package com.jallatro.ui.dialog;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Runs on its Timer thread 100 ms after the dialog is created.
 */
final class ShowKeyboardTask extends TimerTask {
   final NameInputDialog dialog;

   ShowKeyboardTask(NameInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      ((InputMethodManager)this.dialog.editText.getContext().getSystemService("input_method")).showSoftInput(this.dialog.editText, 0);
   }
}
