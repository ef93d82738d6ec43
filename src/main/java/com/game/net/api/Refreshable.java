package com.game.net.api;

/**
 * 网络数据被调用后需要刷新本地对应的数据
 */
public interface Refreshable {

}
