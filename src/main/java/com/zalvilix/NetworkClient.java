package com.zalvilix;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.b.cache.GroupStore;
import com.b.cache.MessageCache;
import com.b.cache.PacketCache;
import com.zalvilix.cache.RecordCache;
import com.zalvilix.command.account.AudioEventHandler;
import com.zalvilix.command.account.AudioFilterHandler;
import com.zalvilix.command.account.AudioModeHandler;
import com.zalvilix.command.account.AudioStateHandler;
import com.zalvilix.command.account.AudioVolumeHandler;
import com.zalvilix.command.auth.ClipboardHandler;
import com.zalvilix.command.report.ItemHolder;
import com.zalvilix.command.list.ListCommand;
import com.zalvilix.command.game.LogIntCommand;
import com.zalvilix.command.game.LogLongCommand;
import com.zalvilix.command.game.LogStringCommand;
import com.zalvilix.command.status.NetworkEventHandler;
import com.zalvilix.command.notify.NotifyCommand;
import com.zalvilix.command.notify.NotifySendCommand;
import com.zalvilix.command.mission.ScreenEventHandler;
import com.zalvilix.command.mission.ScreenStateHandler;
import com.zalvilix.command.score.SensorEventHandler;
import com.zalvilix.command.rank.TextClearHandler;
import com.zalvilix.command.rank.TextCursorHandler;
import com.zalvilix.command.rank.TextInputHandler;
import com.zalvilix.command.rank.TextListHandler;
import com.zalvilix.command.rank.TextReplaceHandler;
import com.zalvilix.command.rank.TextSelectionHandler;
import com.zalvilix.command.rank.TextStyleHandler;
import com.zalvilix.command.account2.CounterCommand;
import com.zalvilix.command.account2.TimeoutCommand;
import com.zalvilix.command.user.TouchCancelHandler;
import com.zalvilix.command.user.TouchDragHandler;
import com.zalvilix.command.user.TouchEventHandler;
import com.zalvilix.command.user.TouchGestureHandler;
import com.zalvilix.command.user.TouchPointHandler;
import com.zalvilix.command.user.TouchReleaseHandler;
import com.zalvilix.event.batch.BatchEntryObserver;
import com.zalvilix.event.batch.BatchItemObserver;
import com.zalvilix.event.batch.BatchLoadObserver;
import com.zalvilix.event.batch.BatchPairObserver;
import com.zalvilix.event.batch.BatchRecordObserver;
import com.zalvilix.event.batch.BatchWriteObserver;
import com.zalvilix.event.count.CountEventObserver;
import com.zalvilix.event.count.CountFilterObserver;
import com.app.listener.count.CountMarker;
import com.zalvilix.event.count.CountReadyObserver;
import com.zalvilix.event.count.CountStateObserver;
import com.zalvilix.event.exchange.BindObserver;
import com.zalvilix.event.flag.FlagObserver;
import com.zalvilix.event.label.LabelChangeObserver;
import com.zalvilix.event.label.LabelIndexObserver;
import com.zalvilix.event.label.LabelTextObserver;
import com.zalvilix.event.list.ListReadyObserver;
import com.zalvilix.event.marker.MarkerObserver;
import com.zalvilix.event.open.OpenObserver;
import com.zalvilix.event.text.TextEventObserver;
import com.zalvilix.event.text.TextStateObserver;
import com.zalvilix.event.timer.EventTimeObserver;
import com.zalvilix.event.timer.TimerEventObserver;
import com.zalvilix.event.update.UpdateBatchObserver;
import com.zalvilix.event.update.UpdateListObserver;
import com.app.listener.update.UpdateObserver;
import com.zalvilix.event.update.UpdatePairObserver;
import com.zalvilix.event.update.UpdateTargetObserver;
import com.zalvilix.event.update.UpdateTextObserver;
import com.zalvilix.event.update.UpdateTripleObserver;
import com.zalvilix.event.value.ValueChangeObserver;
import com.zalvilix.event.value.ValueSendObserver;
import com.game.model.User;
import com.zalvilix.net.MessageSender;
import com.b.protocol.MessageType;
import com.b.j.account.DeviceLoginMessage;
import com.b.j.account.UserIdMessage;
import com.game.protocol.account.ActivityJoinMsg;
import com.game.protocol.account.MacBindMsg;
import com.game.protocol.login.AuthRequest;
import com.b.j.game.GameName;
import com.b.j.game.GameTitle;
import com.b.j.game.GameValue;
import com.game.protocol.mission.MissionMsg;
import com.game.protocol.mission.MissionTextMsg;
import com.game.protocol.player.LoginDaysRequest;
import com.game.protocol.player.PlayerInfoRequest;
import com.game.protocol.rank.AwardClaimMsg;
import com.game.protocol.rank.AwardListMsg;
import com.game.protocol.rank.LastRankMsg;
import com.game.protocol.rank.RankEntryMsg;
import com.game.protocol.rank.RankListMsg;
import com.game.protocol.rank.ScoreSummaryMsg;
import com.game.protocol.score.GameScoreMsg;
import com.game.protocol.activity.SessionRequest;
import com.game.protocol.status.GameStatusMsg;
import com.game.protocol.user.GameChatMsg;
import com.game.protocol.user.UserItemListMsg;
import com.game.protocol.user.UserLevelMsg;
import com.game.protocol.user.UserProfileMsg;
import com.game.protocol.user.UserRankMsg;
import com.game.protocol.user.UserStateMsg;
import com.game.report.ReportTimer;
import com.game.util.AppInfoUtil;

import java.util.HashMap;
import java.util.Map;

public final class NetworkClient {
	private Map handlers;
	private User session;
	private MessageSender sender;
	private static NetworkClient instance;
	private String serverUrl;
	private boolean connected;
	private String deviceInfo;
	private String platformCode;
	private String imei;
	private NetworkClient() {
		handlers = new HashMap();
		session = null;
		sender = null;
		connected = false;
		serverUrl = null;
		imei = "357139052584690";
		clientVersion = 1058;
		channelId = -1;
		deviceInfo = "";
		platformCode = "";
	}
	public static NetworkClient getInstance() {
		if (instance == null) {
			instance = new NetworkClient();
		}
		return instance;
	}
	public static void addListener(ListReadyObserver listener) {
		ListCommand command = ListCommand.getInstance();
		command.execute(listener);
	}
	public static void addListener(ValueChangeObserver observer) {
		NotifyCommand o = NotifyCommand.getInstance();
		o.execute(observer);
	}
	public static void addListener(ValueSendObserver listener) {
		NotifySendCommand source = NotifySendCommand.instance();
		source.setSender(listener);
	}
	public static void addListener(TextEventObserver sender) {
		ScreenEventHandler.getInstance();
		ScreenEventHandler.execute(sender);
	}
	public static void addListener(TextStateObserver target) {
		ScreenStateHandler.getInstance();
		ScreenStateHandler.setTarget(target);
	}
	public static void addListener(FlagObserver arg) {
		NetworkEventHandler.getInstance();
		NetworkEventHandler.execute(arg);
	}
	public static void addListener(CountEventObserver arg) {
		AudioEventHandler.getInstance();
		AudioEventHandler.execute(arg);
	}
	public static void addListener(CountStateObserver target) {
		AudioStateHandler.getInstance();
		AudioStateHandler.setTarget(target);
	}
	public static void addListener(CountReadyObserver target) {
		AudioVolumeHandler.getInstance();
		AudioVolumeHandler.setTarget(target);
	}
	public static void addListener(CountMarker target) {
		AudioModeHandler.getInstance();
		AudioModeHandler.setTarget(target);
	}
	public static void addListener(CountFilterObserver target) {
		AudioFilterHandler.getInstance();
		AudioFilterHandler.setTarget(target);
	}
	public static void addListener(BatchItemObserver arg) {
		TouchEventHandler handler = TouchEventHandler.getInstance();
		handler.execute(arg);
	}
	public static void addListener(BatchPairObserver target) {
		TouchPointHandler handler = TouchPointHandler.getInstance();

		handler.setTarget(target);
	}
	public static void addListener(BatchEntryObserver target) {
		TouchGestureHandler handler = TouchGestureHandler.getInstance();

		handler.setTarget(target);
	}
	public static void addListener(BatchRecordObserver target) {
		TouchDragHandler handler = TouchDragHandler.getInstance();

		handler.setTarget(target);
	}
	public static void addListener(BatchLoadObserver target) {
		TouchReleaseHandler handler = TouchReleaseHandler.getInstance();

		handler.setTarget(target);
	}
	public static void addListener(BatchWriteObserver target) {
		TouchCancelHandler handler = TouchCancelHandler.getInstance();

		handler.setTarget(target);
	}
	
	public static void addListener(MarkerObserver target) {
		SensorEventHandler.getInstance();
		SensorEventHandler.execute(target);
	}
	public static void addListener(UpdateTextObserver listener) {
		TextInputHandler handler = TextInputHandler.getInstance();
		handler.execute(listener);
	}
	public static void addListener(UpdatePairObserver sender) {
		TextSelectionHandler handler = TextSelectionHandler.getInstance();
		handler.setTarget(sender);
	}
	public static void addListener(UpdateListObserver target) {
		TextCursorHandler handler = TextCursorHandler.getInstance();
		handler.setTarget(target);
	}
	public static void addListener(UpdateBatchObserver target) {
		TextStyleHandler handler = TextStyleHandler.getInstance();
		handler.setTarget(target);
	}
	public static void addListener(UpdateTripleObserver target) {
		TextListHandler handler = TextListHandler.getInstance();
		handler.setTarget(target);
	}
	public static void addListener(UpdateObserver target) {
		TextClearHandler handler = TextClearHandler.getInstance();
		handler.setTarget(target);
	}
	public static void addListener(UpdateTargetObserver target) {
		TextReplaceHandler handler = TextReplaceHandler.getInstance();
		handler.setTarget(target);
	}
	public static void addListener(BindObserver listener) {
		ClipboardHandler handler = ClipboardHandler.getInstance();
		handler.execute(listener);
	}
	public static void addListener(LabelTextObserver listener) {
		LogStringCommand.getInstance();
		LogStringCommand.execute(listener);
	}
	public static void addListener(LabelChangeObserver sender) {
		LogIntCommand.getInstance();
		LogIntCommand.setTarget(sender);
	}
	public static void addListener(LabelIndexObserver target) {
		LogLongCommand.getInstance();
		LogLongCommand.setTarget(target);
	}
	public static void addListener(OpenObserver sender) {
		ItemHolder item = ItemHolder.getInstance();
		item.setItem(sender);
	}
	public static void addListener(TimerEventObserver listener) {
		CounterCommand item = CounterCommand.getInstance();
		item.setListener(listener);											
	}
	public static void addListener(EventTimeObserver sender) {
		TimeoutCommand target = TimeoutCommand.getInstance();
		target.setListener(sender);
	}
	public final NetworkClient initialize(String url, Context context) {
		registerHandlers();
		sender = MessageSender.getInstance();
		String imei = "1";
		if (context != null) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
			if (imei == null) {
				imei = "1";
			}
		}
		this.imei = imei;
		clientVersion = AppInfoUtil.getGameId(context);
		channelId = AppInfoUtil.getAppId(context);
		serverUrl = url;
		deviceInfo = AppInfoUtil.getDeviceModel();
		platformCode = AppInfoUtil.getVersionCode(context) + "";
		return instance;
	}
	public final MessageType getHandler(int id) {
		return (MessageType) handlers.get(id);
	}
	
	public final void sendResult(int arg, int arg2) {
		ScoreSummaryMsg msg = new ScoreSummaryMsg();
		msg.setUserId(session.getId());
		msg.setScoreSum(arg);
		msg.setScoreMax(arg2);
		sender.send(msg);
	}
	public final void sendNamedValue(int type, String name) {
		UserProfileMsg msg = new UserProfileMsg();
		msg.setUserId(session.getId());
		msg.setType(type);
		msg.setName(name);
		msg.resetState();
		sender.send(msg);
	}
	public final void setSession(User user) {
		if (session == null) {
			session = user;
		}
	}
	
	public int clientVersion;
	public int channelId;

	public final void sendTextMessage(String sessionId) {
		AuthRequest msg = new AuthRequest();
		msg.setCode(sessionId);
		msg.setMac(imei);
		msg.setGameId(clientVersion);
		msg.setAccount(platformCode);
		msg.setChannelId(channelId);
		sender.send(msg);
	}
	public final void registerHandlers() {
		for (MessageType handler : MessageType.values()) {
			handlers.put(handler.getMessageId(), handler);
		}
	}
	public final void sendAuth(int typeFlag) {
		PlayerInfoRequest msg = new PlayerInfoRequest();
		msg.setMac(imei);
		msg.setType(typeFlag);
		sender.send(msg);
	}
	public final void sendStatus(int arg, int arg1) {
		AwardClaimMsg msg = new AwardClaimMsg();
		msg.setUserId(session.getId());
		msg.setAwardId(arg);
		msg.setRewardType(arg1);
		sender.send(msg);
	}
	public final User getSession() {
		return session;
	}
	public final void sendKeepAlive(int arg) {
		LoginDaysRequest msg = new LoginDaysRequest();
		msg.setMac(imei);
		msg.setType(arg);
		msg.resetDays();
		sender.send(msg);
	}
	
	public final void sendScore(int level,int score) {
		ActivityJoinMsg msg = new ActivityJoinMsg();
		msg.setMac(imei);
		msg.setMoney(level);
		msg.setGameId(clientVersion);
		msg.setChannel(String.valueOf(channelId));
		msg.setActivityId(score);
		sender.send(msg);
	}
	
	public final String getServerUrl() {
		return serverUrl;
	}
	public final void sendRefresh(int arg) {
		UserRankMsg msg = new UserRankMsg();
		msg.setUserId(session.getId());
		msg.setPoint(arg);
		msg.resetRank();
		msg.setMac(imei);
		sender.send(msg);
	}
	public final void sendCancel(int arg) {
		UserStateMsg msg = new UserStateMsg();
		msg.setUserId(session.getId());
		msg.setType(arg);
		msg.setGameId(clientVersion);
		sender.send(msg);
	}
	public final boolean isConnected() {
		return connected;
	}
	public final void sendConfigRequest() {
		DeviceLoginMessage msg = new DeviceLoginMessage();
		msg.setMac(imei);
		msg.setGameId(clientVersion);
		msg.setPhoneType(deviceInfo);
		msg.setVersion(platformCode);
		sender.send(msg);
	}
	public final void sendReward(int arg) {
		UserLevelMsg msg = new UserLevelMsg();
		msg.setUserId(session.getId());
		msg.setType(arg);
		sender.send(msg);
	}
	
	/**
	 * Stops reporting, clears all caches, shuts the sender down and drops the session.
	 */
	public final void disconnect() {
		UserIdMessage msg = new UserIdMessage();
		msg.setUserId(session.getId());
		ReportTimer timer =ReportTimer.getInstance();
		timer.stop();
		PacketCache cache = PacketCache.getInstance();
		cache.clear();
		MessageCache cache3 =MessageCache.getInstance();
		cache3.clear();
		GroupStore store = GroupStore.getInstance();
		store.clear();
		RecordCache cache2 =RecordCache.getInstance();
		cache2.clear();
		MessageSender.getInstance().shutdown();
		System.out.println("退出弱联网--");
		sender.send(msg);
		session = null;
		handlers.clear();
	}
	public final void sendAck(int arg) {
		GameChatMsg msg = new GameChatMsg();
		msg.setGameId(clientVersion);
		msg.setType(arg);
		sender.send(msg);
	}
	public final void sendHeartbeat() {
		SessionRequest msg = new SessionRequest();
		msg.setMac(imei);
		msg.setChannel(String.valueOf(channelId));
		msg.setGameId(clientVersion);
		msg.setGameVersion(platformCode);
		sender.send(msg);
	}
	
	public final void sendBuy(int arg) {
		MissionMsg msg = new MissionMsg();
		msg.setMissionId(arg);
		sender.send(msg);
	}
	public final void sendSignOut() {
		RankListMsg msg = new RankListMsg();
		sender.send(msg);
	}
	public final void sendInfo(int arg) {
		GameStatusMsg msg = new GameStatusMsg();
		msg.setGameId(clientVersion);
		msg.setType(arg);
		sender.send(msg);
	}
	public final void sendBind() {
		RankEntryMsg msg = new RankEntryMsg();
		msg.setUserId(session.getId());
		sender.send(msg);
	}
	public final void sendNotify() {
		UserItemListMsg msg = new UserItemListMsg();
		msg.setUserId(session.getId());
		sender.send(msg);
	}
	public final void sendPing() {
		LastRankMsg msg = new LastRankMsg();
		msg.setUserId(session.getId());
		sender.send(msg);
	}
	public final void sendRequest() {
		AwardListMsg msg = new AwardListMsg();
		sender.send(msg);
	}
	public final void sendLogin() {
		GameValue msg = new GameValue();
		msg.setGameId(clientVersion);
		sender.send(msg);
	}
	public final void sendQuit() {
		GameName msg = new GameName();
		msg.setGameId(clientVersion);
		sender.send(msg);
	}
	public final void sendUnbind() {
		GameTitle msg = new GameTitle();
		msg.setGameId(clientVersion);
		sender.send(msg);
	}
	public final void sendEvent() {
		MissionTextMsg msg = new MissionTextMsg();
		sender.send(msg);
	}
	public final void sendProfile() {
		GameScoreMsg msg = new GameScoreMsg();
		msg.setGameId(clientVersion);
		sender.send(msg);
	}
	public final void sendHello() {
		MacBindMsg msg = new MacBindMsg();
		msg.setMac(imei);
		sender.send(msg);
	}
}
