package com.game.net.api;

/**
 * 可请求的网络数据包
 */
public interface Requestable {

}
