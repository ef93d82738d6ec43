package com.jallatro.ui.dialog;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;

/**
 * Close button at the top right. It runs the daily claim, which also closes the layer.
 */
final class CloseButton extends Button2{
    final LoginRewardScreen owner;
    
    CloseButton(LoginRewardScreen screen, String name) {
        super( name, 709.0F, 16.0F);
        this.owner = screen;
    }
    
    @Override
    public final boolean onClick() {
        MusicPlayer.playSoundThrottled( 50 );
        owner.claimToday();
        return true;
    }
}
