/*
 * Factory that hands out a cached CMCC basic adapter, pay adapter and logo adapter, creating each
 * one on first request; the context and param arguments are ignored. It also supplies an id,
 * computed from a fixed byte string, and a fixed type number.
 */
package com.belsanex.cn.ganga.offline.cmcc.stub;

import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

public class SFChannelAdapter implements SFIAdapterFactory {

	/**
	 * Turned into a String with the platform default charset and passed to SFUtilsInterface.pl by
	 * getId.
	 */
	private static final byte id[] = {123, 70, 48, 49, 50, 51, 69, 53, 49, 45, 52, 50, 55, 48, 50, 66, 56, 66, 125};
	private CmccBasicAdapter basicAdapterCMCC;
	private CmccPayAdapter payAdapterCMCC;
	private CmccLogoAdapter logoAdapterCMCC;

	@Override
	public SFBasicAdapterBase createBasicAdapter(Context context, String param) {
		// If construction throws, the error is logged and null is returned, and a later call tries
		// again.
		SFBasicAdapterBase result = null;
		try {
			if (basicAdapterCMCC == null)
				basicAdapterCMCC = new CmccBasicAdapter();
			result = this.basicAdapterCMCC;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public SFPayAdapter createPayAdapter(Context context, String param) {
		SFPayAdapter result = null;
		try {
			if (payAdapterCMCC == null)
				payAdapterCMCC = new CmccPayAdapter();
			result = this.payAdapterCMCC;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public SFILogoAdapter createLogoAdapter(Context context, String param) {
		SFILogoAdapter result = null;
		try {
			if (logoAdapterCMCC == null)
				logoAdapterCMCC = new CmccLogoAdapter();
			result = this.logoAdapterCMCC;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public long getId() {
		return SFUtilsInterface.pl(new String(id));
	}

	@Override
	public int getType() {
		return 21;
	}
}
