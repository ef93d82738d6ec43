package com.game.net.api;

/**
 * 可以被缓存的网络数据实体<br>
 */
public interface Cacheable {

}
