package com.jallatro.quest.daily;

import app.scene.Button2;

/**
 * Swaps the current quest through DailyQuest.
 */
final class QuestReflashButton extends Button2 {
    final ServerQuestDialog dialog;
    
    QuestReflashButton(ServerQuestDialog outer, String imageName) {
        // Same position as the prize button; only one of the two is visible at a time.
        super(imageName, 320.0F, 220.0F);
        this.dialog = outer;
    }
    
    @Override
    public final boolean onClick() {
        ServerQuestDialog.onReflashClicked();
        return true;
    }
}
