// A plain stand-in for the shooting game's server (the one com.zalvilix.ServerLink talks to at
// /client/index.jsp); it is not the real server. It listens on a loopback port and answers each
// form-encoded POST ("mid" plus the packet's fields) in the client's framing: int length, int
// message id, the fields that packet's readFields() reads, and 8 pad bytes. It keeps what the
// client sent (users by mac, who is logged in, endless scores, PvP names and points, recharge
// totals) where later replies read it back, and pushes a changed recharge total with the next
// heartbeat of a logged-in user. Its event list goes out as config item 49 of the activity list,
// its operator flags as item 35, its server quests as item 48.
// Under /GameServer/ it answers the update check (mpay.update.UpdateChecker) and serves plain event
// pages for the game's WebDialog. Under /cmcc2/ it keeps the pay notifies.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameServer implements HttpHandler {
	private HttpServer server;
	private final Map<String, Integer> userIds = new HashMap<String, Integer>();
	private final Map<Integer, String> macs = new HashMap<Integer, String>();
	private final Set<String> online = new HashSet<String>();
	private final Map<Integer, String> names = new HashMap<Integer, String>();
	private final Map<Integer, Integer> endlessScores = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> pvpPoints = new HashMap<Integer, Integer>();
	private final Set<String> claims = new HashSet<String>();
	/** The recharge totals (163) as received, by mac. */
	public final Map<String, Integer> recharge = new HashMap<String, Integer>();
	private final Map<String, Integer> rechargePushed = new HashMap<String, Integer>();
	/** Gift codes the server accepts, each with its reward list; a redeemed code is gone. */
	public final Map<String, String> giftCodes = new HashMap<String, String>();
	/**
	 * The event list served as config item 49 of the activity list (65), each entry
	 * "id#type#start#duration#image#detail#target scene#level#new#hot" (empty: no item 49).
	 */
	public final List<String> events = new ArrayList<String>();
	/**
	 * The operator flags served as config item 35 of the activity list (65), for each operator: six or more
	 * '/'-separated switches, a non-zero one turning off its feature (empty: no item 35).
	 */
	public String flags = "";
	/**
	 * The server quests' config served as config item 48 of the activity list (65):
	 * "VERSIONS~TARGET~WEIGHTS~ORDER~EXTRAS~REWARDS", the item's extra group 1, 4, 5, its content, extra
	 * groups 2 and 3 (DailyQuest.applyConfig takes each part whose version, of the five in VERSIONS, has
	 * changed; empty: no item 48).
	 */
	public String quests = "";
	/** The newest version code the update check offers (0: none). */
	public int latestVersion;
	/** The pay server's client notifies (Cmcc2Pay.Send) as received: their query strings. */
	public final List<String> payNotices = new ArrayList<String>();

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/client/index.jsp", this);
		server.createContext("/GameServer/", new Pages());
		server.createContext("/cmcc2/", new PayNotice());
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = parse(read(exchange.getRequestBody()));
		byte[] reply;
		synchronized (this) {
			reply = answer(form);
		}
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	/** The whole reply: length, message id, fields, 8 pad bytes; a request without mid gets length 0. */
	private byte[] answer(Map<String, String> f) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		if (!f.containsKey("mid")) {
			out.writeInt(0);
			return bytes.toByteArray();
		}
		int mid = num(f, "mid");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream b = new DataOutputStream(body);
		b.writeInt(mid);
		fields(mid, f, b);
		b.write(new byte[8]);
		out.writeInt(body.size());
		out.write(body.toByteArray());
		return bytes.toByteArray();
	}

	/** The fields of message mid, in the order the client's packet reads them. */
	private void fields(int mid, Map<String, String> f, DataOutputStream b) throws IOException {
		int userId = num(f, "userId");
		switch (mid) {
		case 2: // device login: result, user, time
			String mac = f.get("MAC");
			Integer id = userIds.get(mac);
			if (id == null) {
				id = Integer.valueOf(userIds.size() + 1);
				userIds.put(mac, id);
				macs.put(id, mac);
			}
			online.add(mac);
			b.writeByte(1);
			b.writeInt(id.intValue());
			str(b, "player" + id);
			b.writeByte(0); // login type: by mac
			b.writeByte(1);
			str(b, mac);
			str(b, "");
			str(b, "");
			b.writeByte(0);
			b.writeInt(0);
			b.writeByte(1); // game status
			b.writeInt(0); // games
			b.writeLong(System.currentTimeMillis());
			break;
		case 3: // heartbeat: result 0 when not logged in; pushes a recharge total that changed
			String mark = f.get("mark");
			Integer total = recharge.get(mark);
			if (!online.contains(mark)) {
				b.writeByte(0);
				break;
			}
			b.writeByte(1);
			if (total != null && !total.equals(rechargePushed.get(mark))) {
				rechargePushed.put(mark, total);
				b.writeInt(1);
				b.writeInt(156);
				b.writeInt(total.intValue());
			} else {
				b.writeInt(0);
			}
			break;
		case 15: // logout
			online.remove(macs.get(userId));
			break;
		case 62: // redeem code: a code in giftCodes gives its rewards ("code:amount;..."), once
			String rewards = giftCodes.remove(f.get("code"));
			b.writeByte(rewards != null ? 0 : 1);
			str(b, rewards != null ? "ok" : "invalid code");
			str(b, "");
			str(b, rewards != null ? rewards : "");
			break;
		case 65: // activity list: item 49 (the events, '|' between entries) when there are any, item 35 (the
			// operator flags, the same in each operator's group) and item 48 (the server quests) when set;
			// each item: id, title, content, extra groups 1 to 5
			List<String[]> items = new ArrayList<String[]>();
			if (!events.isEmpty()) {
				StringBuilder list = new StringBuilder();
				for (String event : events) {
					list.append(list.length() > 0 ? "|" : "").append(event);
				}
				items.add(new String[] {"49", "events", "", list.toString(), "", "", "", ""});
			}
			if (flags.length() > 0) {
				items.add(new String[] {"35", "flags", "", flags, flags, flags, "", ""});
			}
			if (quests.length() > 0) {
				String[] q = (quests + "~~~~~").split("~", -1);
				items.add(new String[] {"48", "quests", q[3], q[0], q[4], q[5], q[1], q[2]});
			}
			b.writeInt(items.size());
			for (String[] item : items) {
				ints(b, num(f, "gameId"), Integer.parseInt(item[0]), 0);
				b.writeByte(1);
				str(b, "");
				str(b, "");
				str(b, item[1]);
				str(b, item[2]);
				b.writeInt(0); // count
				b.writeByte(0);
				for (String s : new String[] {item[3], item[4], item[5], item[6], item[7], "", ""}) {
					str(b, s); // extra groups 1 to 5, icon, extended field
				}
			}
			break;
		case 124: // buy item: echo
			str(b, f.get("mac"));
			b.writeInt(num(f, "type"));
			b.writeInt(num(f, "num"));
			b.writeInt(num(f, "state"));
			str(b, f.get("nums_all"));
			break;
		case 129: // VIP days
			str(b, f.get("mac"));
			b.writeInt(num(f, "type"));
			b.writeInt(0);
			break;
		case 133: // endless submit: keeps the best score
			int score = num(f, "scoreMax");
			Integer best = endlessScores.get(userId);
			if (best == null || best.intValue() < score) {
				endlessScores.put(userId, score);
			}
			ints(b, userId, num(f, "scoreSum"), num(f, "state"), score);
			break;
		case 134: // endless claim (rewardType 1 day prize, 2 week prize for the ranks 1 to 5): state 1
			// grants it once, 2 it was taken before, 0 the week rank does not match
			String claim = userId + "/" + num(f, "rewardType") + "/" + num(f, "awardId");
			int granted = claims.contains(claim) ? 2 : 1;
			if (granted == 1 && num(f, "rewardType") == 2
					&& (num(f, "awardId") != rank(endlessScores, userId) || num(f, "awardId") > 5)) {
				granted = 0;
			}
			if (granted == 1) {
				claims.add(claim);
			}
			ints(b, userId, num(f, "awardId"), num(f, "type"), num(f, "rewardType"), granted);
			break;
		case 135: // endless rank lists
		case 145:
			List<Integer> ranked = ranked(endlessScores);
			b.writeInt(ranked.size());
			for (int i = 0; i < ranked.size(); i++) {
				int uid = ranked.get(i).intValue();
				ints(b, uid, endlessScores.get(uid).intValue(), i + 1);
				str(b, name(uid));
			}
			break;
		case 136: // endless rank info
			int day = endlessScores.containsKey(userId) ? endlessScores.get(userId).intValue() : 0;
			ints(b, rank(endlessScores, userId), day, day, userId, num(f, "type"));
			break;
		case 144: // endless last rank
			ints(b, userId, rank(endlessScores, userId), 0);
			break;
		case 138: // PvP name: type 0 sets it (answer with user 0 and state 0 kept, 1 too long, 2 not
			// letters or digits), type 1 asks for the kept one ("" for none)
			String pvpName = f.get("name");
			if (num(f, "type") == 0) {
				int state = pvpName.length() > 5 ? 1 : pvpName.matches("[\\p{L}\\p{N}]+") ? 0 : 2;
				if (state == 0) {
					names.put(userId, pvpName);
				}
				b.writeInt(0);
				b.writeInt(0);
				str(b, pvpName);
				b.writeInt(state);
			} else {
				b.writeInt(userId);
				b.writeInt(num(f, "type"));
				str(b, names.containsKey(userId) ? names.get(userId) : "");
				b.writeInt(0);
			}
			break;
		case 139: // PvP submit: points kept, the list follows
			pvpPoints.put(userId, num(f, "point"));
			ints(b, userId, num(f, "point"), rank(pvpPoints, userId));
			str(b, f.get("mac"));
			pvpList(b, userId);
			break;
		case 140: // PvP rank list
			pvpList(b, userId);
			b.writeInt(pvpPoints.size());
			break;
		case 141: // PvP reward: echo
			ints(b, num(f, "type"), userId, num(f, "state"), num(f, "gameId"));
			break;
		case 142: // PvP rank info: the request type comes first
			int points = pvpPoints.containsKey(userId) ? pvpPoints.get(userId).intValue() : 0;
			ints(b, num(f, "type"), num(f, "type"), rank(pvpPoints, userId), points);
			str(b, "");
			break;
		case 143: // PvP activity info: type 1 the rank prizes, a group ("}-{") per known player by PvP
			// points, its row "rank%0%0%points%name points" (gold as many as the points)
			StringBuilder prizes = new StringBuilder();
			if (num(f, "type") == 1) {
				Map<Integer, Integer> all = new HashMap<Integer, Integer>();
				for (Integer uid : macs.keySet()) {
					all.put(uid, pvpPoints.containsKey(uid) ? pvpPoints.get(uid) : 0);
				}
				List<Integer> standing = ranked(all);
				for (int i = 0; i < standing.size(); i++) {
					int uid = standing.get(i).intValue();
					prizes.append(i > 0 ? "}-{" : "").append(i + 1).append("%0%0%").append(all.get(uid)).append('%')
							.append(name(uid)).append(' ').append(all.get(uid));
				}
			}
			b.writeInt(num(f, "type"));
			str(b, prizes.toString());
			b.writeInt(num(f, "gameId"));
			break;
		case 146: // range mode state
			b.writeInt(0);
			break;
		case 147: // range mode close / award
		case 148:
			str(b, "");
			break;
		case 149: // mission versions: 30 entries
			StringBuilder versions = new StringBuilder("0");
			for (int i = 1; i < 30; i++) {
				versions.append("#0");
			}
			str(b, versions.toString());
			break;
		case 150: // mission info
			b.writeInt(num(f, "missionId"));
			str(b, "");
			break;
		case 152: // mission reward / VIP: echo the type
			str(b, num(f, "type") == 1 ? "0#0" : "");
			b.writeInt(num(f, "type"));
			break;
		case 154: // double lucky
			ints(b, 0, 0);
			break;
		case 163: // recharge submit: the period's total the client sends is kept per mac
			recharge.put(f.get("mac"), num(f, "money"));
			break;
		case 164: // recharge tier
			Integer kept = recharge.get(f.get("mac"));
			b.writeInt(kept == null ? 0 : kept.intValue());
			break;
		default: // every other message: all fields zero (the pad bytes)
			break;
		}
	}

	/**
	 * The update check (GET game_upgrade?...&version=N: JSON, up when latestVersion is newer) and
	 * the event web pages (cs/..., huodong/...: the query's values and the recharge totals).
	 */
	final class Pages implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String query = exchange.getRequestURI().getRawQuery();
			Map<String, String> q = parse(query == null ? "" : query);
			String path = exchange.getRequestURI().getPath();
			StringBuilder page = new StringBuilder();
			synchronized (GameServer.this) {
				if (path.endsWith("/game_upgrade")) {
					boolean up = latestVersion > num(q, "version");
					String apk = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/GameServer/game" + latestVersion + ".apk";
					page.append("{\"chinaMobile\":1,\"unicom\":1,\"telicom\":1,\"otherChargeType\":0,\"up\":").append(up)
							.append(",\"title\":\"version ").append(latestVersion).append("\",\"url\":\"").append(apk)
							.append("\",\"type\":\"0\",\"items\":\"version ").append(latestVersion).append("brnewer\",\"name\":\"game")
							.append(latestVersion).append("\"}");
				} else {
					page.append("<html><body><h3>").append(path).append("</h3>");
					for (Map.Entry<String, String> e : q.entrySet()) {
						page.append(e.getKey()).append(": ").append(e.getValue()).append("<br>");
					}
					for (Map.Entry<String, Integer> e : recharge.entrySet()) {
						page.append("recharge ").append(e.getKey()).append(": ").append(e.getValue()).append("<br>");
					}
					page.append("</body></html>");
				}
			}
			byte[] reply = page.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		}
	}

	/** The pay server's client callback (GET cmcc2/client/callback_client_cmcc.jsp?...): kept, answered with a JSON ack. */
	final class PayNotice implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			synchronized (GameServer.this) {
				payNotices.add(exchange.getRequestURI().getRawQuery());
			}
			byte[] reply = "{\"result\":\"ok\"}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		}
	}

	/** The PvP ranking; the requester's own row is marked with its mac. */
	private void pvpList(DataOutputStream b, int userId) throws IOException {
		List<Integer> ranked = ranked(pvpPoints);
		b.writeInt(ranked.size());
		for (int i = 0; i < ranked.size(); i++) {
			int uid = ranked.get(i).intValue();
			b.writeInt(uid);
			str(b, name(uid));
			ints(b, i + 1, pvpPoints.get(uid).intValue());
			str(b, uid == userId ? macs.get(uid) : "");
		}
	}

	private String name(int userId) {
		String name = names.get(userId);
		return name != null ? name : "player" + userId;
	}

	/** User ids by score, best first. */
	private static List<Integer> ranked(final Map<Integer, Integer> scores) {
		List<Integer> ids = new ArrayList<Integer>(scores.keySet());
		Collections.sort(ids, new Comparator<Integer>() {
			@Override
			public int compare(Integer a, Integer b) {
				return scores.get(b).compareTo(scores.get(a));
			}
		});
		return ids;
	}

	/** 1-based rank, 0 without a score. */
	private static int rank(Map<Integer, Integer> scores, int userId) {
		return ranked(scores).indexOf(userId) + 1;
	}

	private static void ints(DataOutputStream b, int... values) throws IOException {
		for (int v : values) {
			b.writeInt(v);
		}
	}

	private static void str(DataOutputStream b, String s) throws IOException {
		byte[] bytes = (s == null ? "" : s).getBytes("UTF-8");
		b.writeInt(bytes.length);
		b.write(bytes);
	}

	private static int num(Map<String, String> f, String key) {
		try {
			return Integer.parseInt(f.get(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	private static Map<String, String> parse(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
