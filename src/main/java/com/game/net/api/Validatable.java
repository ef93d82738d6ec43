package com.game.net.api;

/**
 * 网络数据需要进行内部合法数据校验
 */
public interface Validatable {

}
