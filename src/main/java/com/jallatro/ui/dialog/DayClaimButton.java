package com.jallatro.ui.dialog;

import app.scene.Button2;
import com.jallatro.analytics.Analytics;
import com.jallatro.audio.MusicPlayer;

/**
 * One of the three bonus buttons. It is disabled and shown dimmed before the claim is made, so a
 * second tap cannot grant the reward twice.
 */
final class DayClaimButton extends Button2 {
    final LoginRewardScreen owner;
    private final int slotIndex;
    
    DayClaimButton(LoginRewardScreen screen, String name, float x, int index) {
        super( name, x, 36.0F);
        this.owner = screen;
        this.slotIndex = index;
    }
    
    @Override
    public final boolean onClick() {
        MusicPlayer.playSoundThrottled( 50 );
        Analytics.reportButtonClick( this, this.owner.getLayer() );
        this.setDefaultText("Login_Btn_dis");
       this.setEnabled( false );
        this.owner.claimReward(this.slotIndex);
        return true;
    }
}
