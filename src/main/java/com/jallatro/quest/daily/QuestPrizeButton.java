package com.jallatro.quest.daily;

import app.scene.Button2;

/**
 * Claims the reward of the current quest through DailyQuest.
 */
final class QuestPrizeButton extends Button2 {
    final ServerQuestDialog dialog;
    
    QuestPrizeButton(ServerQuestDialog outer, String imageName) {
        super(imageName, 320.0F, 220.0F);
        this.dialog = outer;
    }
    
    @Override
    public final boolean onClick() {
        ServerQuestDialog.onPrizeClicked();
        return true;
    }
}
