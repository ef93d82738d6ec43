package com.game.net.api;

/**
 * 网络数据容易出现过期<br>
 * 需要添加相应的时间戳<br>
 */
public interface Expirable {
	
}
