package com.jallatro.ui.dialog;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;

/**
 * Confirm button that simply closes the level-up popup.
 */
final class OkButton extends Button2{
    final LevelUpDialog owner;

    OkButton(LevelUpDialog dlg, String name) {
        super( name, 455.0F, 345.0F );
        this.owner = dlg;
    }
    
    @Override
    public final boolean onClick() {
        MusicPlayer.playSoundThrottled(50);
        this.owner.stop();
        return true;
    }
}
