package com.jallatro.animation;

import app.action.Action;
import app.action.Delay;

import com.jallatro.action.SkillAction;
import com.jallatro.actor.Soldier;

/**
 * Ai2D兵种技能动作实现类
 * 进入动作为一个固定的延迟动作
 */
public final class DelayedSkillAction extends SkillAction {
	
	/** 动作工厂持有者 */
	final ActionFactory owner;
	
	/**
	 * 创建Ai2D兵种技能动作实例
	 * 
	 * @param owner 动作工厂对象
	 * @param ai AI对象
	 */
	public DelayedSkillAction(ActionFactory owner, Soldier ai) {
		super(ai);
		this.owner = owner;
	}

	/**
	 * 创建默认进入时的动作
	 * 返回一个5.0的延迟动作
	 * 
	 * @return Action 默认进入动作
	 */
	@Override
	protected final Action createEntryAction() {
		// The entry action waits 5.0 units of Delay; its unit comes from Delay.
		return new Delay(5.0f);
	}

}
