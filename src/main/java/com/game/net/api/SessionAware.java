package com.game.net.api;

/**
 * 可维持会话(Session)的数据实体类
 */
public interface SessionAware {

}
