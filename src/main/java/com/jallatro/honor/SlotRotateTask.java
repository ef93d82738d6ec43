package com.jallatro.honor;

import app.action.ActionParallel;
import app.scene.TextBlock;
import com.jallatro.tools.GameConfig;

final class SlotRotateTask extends ActionParallel {
	final PvpMatchScene owner;

	SlotRotateTask(PvpMatchScene parent) {
		owner = parent;
	}

	@Override
	public final void finish() {
		super.finish();
		TextBlock[] s = owner.slots;
		int li = s.length;
		// Advances the index by one slot per finished step, wrapping modulo the slot count.
		owner.selectedIndex = (owner.selectedIndex+1) % li;
		// the slot that scrolled off the top goes to the bottom with a new tip
		int i = (owner.selectedIndex + li - 2) % li;
		// Moving down 28 × 5 = 140 px puts the slot below the last one.
		s[i].setY(s[i].getY() + 28 * li);
		s[i].setText(GameConfig.randomTip());
		// Chains the next step only once this one has finished.
		owner.advance();
	}
}
