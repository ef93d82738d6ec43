package com.jallatro.animation;

import com.threed.jpct.Object3D;

/**
 * 动画目标数据类
 * 存储动画目标的基本信息，用于静态动画的目标管理
 */
public final class AnimationTarget {
	
	/** 所属动画对象 */
	final TweenAction owner;
	
	/** 要动画化的3D对象 */
	public Object3D object = null;
	/** 动画属性索引 */
	public int index = 0;
	
	/**
	 * 创建动画目标实例
	 * 
	 * @param owner 所属动画对象
	 * @param object 要动画化的3D对象
	 * @param index 动画属性索引
	 */
	public AnimationTarget(TweenAction owner, Object3D object, int index) {
		this.owner = owner;
		// The defaults are set and then overwritten at once, so only the arguments remain.
		this.object = null;
		this.index = 0;
		this.object = object;
		this.index = index;
	}

}
