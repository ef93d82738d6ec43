package com.game.net.api;

/**
 * 需要界面显示的网络数据包
 */
public interface Observable {

}
