package com.game.net.api;

/**
 * 可重试的网络数据包
 */
public interface Retryable {

}
