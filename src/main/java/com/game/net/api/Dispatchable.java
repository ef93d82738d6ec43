package com.game.net.api;

/**
 * 可调度的任务数据实体类型
 */
public interface Dispatchable {

}
