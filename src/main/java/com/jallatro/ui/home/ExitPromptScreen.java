package com.jallatro.ui.home;

import com.jallatro.config.GameManager;
import com.jallatro.ui.dialog.TipDialog;

/**
 * Prompt dialog; closing it quits the app when the activity's exit flag is "1".
 */
final class ExitPromptScreen extends TipDialog {
    final MainMenu owner;

    ExitPromptScreen(MainMenu menu) {
        this.owner = menu;
    }

    @Override
    public final void onOk() {
        GameManager.getInstance();
        // Starts the update download before closing. close() may then exit the app if the flag is
        // "1".
        GameManager.startUpdateDownload();
        close();
    }

    @Override
    protected final void onCancel() {
        super.close();
        // The flag is compared with the string "1" only; any other value keeps the app running. A
        // null flag would throw here.
        if (GameManager.getMainActivity().exitFlag.equals("1")) {
            GameManager.getMainActivity().finish();
            System.exit(0);
        }
    }

    @Override
    public final void onBack() {
        // Back goes through close(), so it uses the same exit-on-flag rule as cancel.
        close();
    }

    @Override
    public final void close() {
        super.close();
        if (GameManager.getMainActivity().exitFlag.equals("1")) {
            GameManager.getMainActivity().finish();
            System.exit(0);
        }
    }
}
