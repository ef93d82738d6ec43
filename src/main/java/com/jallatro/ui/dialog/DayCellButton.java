package com.jallatro.ui.dialog;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;

/**
 * Tile button that calls the screen's daily claim when tapped.
 */
final class DayCellButton extends Button2 {
    final DayCell owner;
    
    DayCellButton(DayCell dayCell, String name) {
        super( name, 2.0F, 26.0F );
        this.owner = dayCell;
    }
    
    @Override
    public final boolean onClick() {
        MusicPlayer.playSoundThrottled(50); 
        this.owner.owner.claimToday();  //领取奖励
        return true;
    }
}
