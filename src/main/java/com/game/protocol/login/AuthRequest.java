/*
 * Handles the login exchange. Callers fill mac, game id, channel id and code through the setters,
 * and writeFields puts those four into the map. readFields then reads a result byte and a message
 * and, only when the result is 0, the session data into the ExchangeCode made at construction.
 */
package com.game.protocol.login;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.exchange.ExchangeCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title:玩家登录协议
 * </p>
 */
public class AuthRequest extends Packet
{
	private int gameId, channelId;
	private String code, mac, account;

	private byte resultType;

	private String message;
	/**
	 * Created with the object, so getSession returns a non-null ExchangeCode even when the result
	 * byte is not 0; in that case it is left as constructed.
	 */
	private ExchangeCode session = new ExchangeCode();
	private List items = new ArrayList();

	public AuthRequest()
	{
		super(62);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("mac", mac);
		map.put("gameId", gameId);
		map.put("channelId", channelId);
		map.put("code", code);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		resultType = reader.readByte();
		message = reader.readString();
		// 认证成功
		if (resultType == 0)
		{
			// Any nonzero result skips this read, so the message string is the last field
			// consumed.
			session.read(reader);
		}

	}

	public final byte getResultType()
	{
		return resultType;
	}

	public final String getMessage()
	{
		return message;
	}

	public final ExchangeCode getSession()
	{
		return session;
	}

	public final void setCode(String code)
	{
		this.code = code;
	}

	public final void setGameId(int gameId)
	{

		this.gameId = gameId;
	}

	public final void setChannelId(int channelId)
	{

		this.channelId = channelId;
	}

	public final void setMac(String mac)
	{
		this.mac = mac;

	}

	public final void setAccount(String account)
	{
		this.account = account;
	}
}
