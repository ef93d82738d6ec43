/*
 * Opens HttpURLConnections, routing them through a WAP proxy when the active APN calls for one.
 * The constructor or init stores a Context and runs dynamicNetWork, which reads the APN name and
 * sets the shared static mConnectType and mCurrentApnName. connect reads that state on every
 * request. All state is static, so every caller shares the most recent Context, and getNetState
 * needs init or the constructor to have run first because it dereferences that context.
 */
package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public class HttpConnection {
	/**
	 * 0 routes through the APN's proxy and 1 connects directly. It starts as direct and
	 * dynamicNetWork overwrites it.
	 */
	public static int mConnectType=1;//定义连接方式 0.代理  1.net
	
	 /** GPRS wap代理 */
	 public static final String CMCC_WAPPROXY = "10.0.0.172:80";
	 /** CDMA wap代理 */
	 public static final String CMCC_CDMAPROXY = "10.0.0.200:80";
	 
	static Context context=null;
	public static String mCurrentApnName="";
	public static String mCurrentApnProxyUrl="10.0.0.172:80";
	private static String mWAPLocalHost="10.0.0.172";
	private static String mCDMALocalHost="10.0.0.200";//cdma
	
	private static final String CMWAP="cmwap";
	private static final String CTWAP="ctwap";
	private static final String UNIWAP="uniwap";
	private static final String G3WAP="3gwap";
	
	static final byte NET_STATE_NULL = 0;
	static final byte NET_STATE_WIFI = 1;
	static final byte NET_STATE_3G = 2;
	
	/**
	 * Set only by init, so a second init call returns early; the constructor does not set it and
	 * always re-detects.
	 */
	static boolean bInit = false;
	
	public HttpConnection(Context context){
		HttpConnection.context=context;
		System.out.println("init http");
		dynamicNetWork();
	}	
	
	/**
	 * In proxy mode the APN prefix picks the route. For cmwap, the URL host is rewritten to the
	 * gateway host and the real host is sent in X-Online-Host. For uniwap or 3gwap, an HTTP proxy
	 * is used, and for ctwap the CDMA proxy. If no prefix matches, httpConn stays null, setDoInput
	 * throws, and the catch returns null. Any exception yields null after disconnecting a
	 * half-opened connection.
	 */
	@SuppressLint("DefaultLocale") 
	public  static HttpURLConnection connect(String url){
		HttpURLConnection httpConn = null;
		try{
			URL urlObj = new URL(url);
			if(mConnectType==0){
				// NetworkInfo.getExtraInfo can return null, so the name may be null here even
				// after dynamicNetWork, and it is looked up again.
				if(mCurrentApnName == null)
					mCurrentApnName = getCurrentApnInUse(context);
				String apnName = mCurrentApnName.toLowerCase();
				if(apnName.startsWith(CMWAP)){
					String strHost = getDomainName(url);
					url = url.replace(strHost, mWAPLocalHost);
					httpConn = (HttpURLConnection)new URL(url).openConnection();
					httpConn.setRequestProperty("X-Online-Host", strHost);
				}
				if(apnName.startsWith(UNIWAP) ||
						apnName.startsWith(G3WAP)){
					InetSocketAddress proxyAddr = new InetSocketAddress(mWAPLocalHost, 80);
					// Proxy.Type.valueOf maps "http" to HTTP. A protocol such as https has no
					// matching constant and throws into the catch.
					httpConn = (HttpURLConnection)urlObj.openConnection(new Proxy(Proxy.Type.valueOf(urlObj.getProtocol().toUpperCase()), proxyAddr)); 
				}
				if(apnName.startsWith(CTWAP)){
					InetSocketAddress proxyAddr = new InetSocketAddress(mCDMALocalHost, 80);
					httpConn = (HttpURLConnection)urlObj.openConnection(new Proxy(Proxy.Type.valueOf(urlObj.getProtocol().toUpperCase()), proxyAddr)); 
				}
			}
			else
				httpConn = (HttpURLConnection)urlObj.openConnection();
			httpConn.setDoInput(true); 
            httpConn.setDoOutput(true); 
		}catch(Exception e){
			System.out.println("connect Exception e");
			e.printStackTrace();
			if(httpConn != null)
				httpConn.disconnect();
			httpConn = null;
		}
		return httpConn;
	}
	
	private static void dynamicNetWork(){
		 mCurrentApnName = getCurrentApnInUse(context);
		 String apn = getApnProxy(mCurrentApnName);
		 // getApnProxy returns an empty string for an unknown, null or "no" APN, so any length
		 // above 1 means a known WAP APN and selects proxy mode.
		 if (apn.length()>1){
			 mCurrentApnProxyUrl=apn; 
			 mConnectType=0;
		 }
		 else
			 mConnectType=1;
	}
	
	 public static String getApnProxy(String apnName) {
		  String apnProxy = "";
		  // "".equals(null) is false, so the null check after it still guards toLowerCase.
		  if (!"".equals(apnName)&&apnName!=null) {
			   apnName = apnName.toLowerCase();
			   // Matching is by prefix after lowercasing, so both "CMWAP" and "cmwap:x" select the
			   // GPRS proxy.
			   if (apnName.startsWith(CMWAP)||apnName.startsWith(UNIWAP)||apnName.startsWith(G3WAP)) {
				    apnProxy = HttpConnection.CMCC_WAPPROXY;
			   } else if (apnName.startsWith(CTWAP)) {
				    apnProxy = HttpConnection.CMCC_CDMAPROXY;
			   }
		  }
		  return apnProxy;
	 }
	
	/**
	 * 得到当前使用的APN接入点名称   
	 * @param context
	 * @return
	 */
	public static String getCurrentApnInUse(Context context){		
	   // Returns the active network's extra info. It returns "no" when there is no available
	   // network or the lookup throws, and it can return null when the extra info is absent.
	   ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	   String apnList = "no";
	   try {
	    NetworkInfo NetInfo = cm.getActiveNetworkInfo();
	    if (NetInfo == null||!NetInfo.isAvailable()) {
	     apnList = "no";
	    } else {
	     apnList = NetInfo.getExtraInfo();
	    }
	   } catch (Exception e) {
	    e.printStackTrace();
	    apnList = "no";
	   }
	   System.out.println("getCurrentApnInUse -- " + apnList);
	   return apnList;
	}
	
	private static String getDomainName(String url){
		String domain = null;
		String requeststr = "http://";
		if(!url.startsWith(requeststr))
		{
			return domain;		
		}
		domain = url.split("//")[1].split("/")[0];
		return domain;
	}
	
	
	/**
	 * Wi-Fi maps to NET_STATE_WIFI and every other active type to NET_STATE_3G. No active network,
	 * or an exception, gives NET_STATE_NULL.
	 */
	public static byte getNetState() {
		ConnectivityManager cwjManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			NetworkInfo wifi = cwjManager.getActiveNetworkInfo();
			System.out.println("IsWIFI = " + wifi);
			if (wifi != null) {
				int type = wifi.getType();
				if (type == ConnectivityManager.TYPE_WIFI) {
					 wifi.getExtraInfo();
					return NET_STATE_WIFI;
				} else {
					return NET_STATE_3G;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return NET_STATE_NULL;
	}
	
	public static void init(Context context){
    	if(bInit)
    		return;
		HttpConnection.context = context;
		dynamicNetWork();
		bInit = true;
    }
}
