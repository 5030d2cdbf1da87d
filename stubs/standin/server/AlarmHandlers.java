// Part of the stand-in cloud server: alarm records, their queries and pushes.
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alarms are kept per account in state "alarms", newest last, with the fields of the app's AlertBean
 * plus controllerID and "sensor" (a sensor channel's alarm, as against a device's or a controller's).
 */
class AlarmHandlers {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final int SENSOR_CHANNELS = 10000;
    private static final String DATA_NOT_EXIST = "-4136";

    static void register(CloudServer server) {
        server.on("cmd.search.history-alarm.count.", (account, request) -> {
            List<JSONObject> found = new ArrayList<>();
            List<JSONObject> all = alarms(account);
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject a = all.get(i);
                if (matches(a, request) && (request.optInt("parmKey") != 1 || a.getInt("isread") == 0)) {
                    found.add(a);
                }
            }
            JSONArray page = new JSONArray();
            int offset = request.optInt("offset");
            for (int i = offset; i < found.size() && i < offset + request.optInt("count"); i++) {
                page.put(found.get(i));
            }
            // The app adds up totalCount page by page until it equals the rows it holds, so it is
            // the number of alarms in this page.
            return AccountHandlers.ok().put("resKey", request.optInt("resKey")).put("parmKey", request.optInt("parmKey"))
                    .put("detail", new JSONObject().put("totalCount", page.length()).put("alarms", page));
        });
        server.on("cmd.read.history-alarm.", (account, request) -> {
            JSONObject a = alarm(account, request.optInt("id"));
            if (a == null) {
                return SensorHandlers.state(DATA_NOT_EXIST);
            }
            a.put("isread", 1);
            return AccountHandlers.ok();
        });
        server.on("cmd.read.all.history-alarm.", (account, request) -> {
            for (JSONObject a : alarms(account)) {
                if (matches(a, request)) {
                    a.put("isread", 1);
                }
            }
            return AccountHandlers.ok();
        });
        server.on("cmd.del.history-alarm.", (account, request) -> {
            JSONObject a = alarm(account, request.optInt("id"));
            if (a == null) {
                return SensorHandlers.state(DATA_NOT_EXIST);
            }
            alarms(account).remove(a);
            return AccountHandlers.ok();
        });
        server.on("cmd.del.all.history-alarm.", "cmd.del.all.history-alarm.", (account, request) -> {
            for (JSONObject a : alarms(account)) {
                if (matches(a, request)) {
                    alarms(account).remove(a);
                }
            }
            return AccountHandlers.ok();
        });

        // Type 100 asks whether unread alarms exist; the other types (103, the controller's update
        // hint) are answered by the home handler when it has one.
        CloudServer.Handler home = server.handlers.get("cmd.exist.unread.msg.");
        server.on("cmd.exist.unread.msg.", (account, request) -> {
            Object homeReply = home == null ? null : home.handle(account, request);
            JSONObject reply = homeReply == null ? null : new JSONObject(homeReply.toString());
            if (reply == null || !reply.has("arr")) {
                reply = AccountHandlers.ok().put("arr", new JSONArray());
                JSONArray asked = request.optJSONArray("arr");
                for (int i = 0; asked != null && i < asked.length(); i++) {
                    reply.getJSONArray("arr").put(new JSONObject().put("type", asked.getJSONObject(i).getInt("type")).put("ret", 0));
                }
            }
            int unread = 0;
            for (JSONObject a : alarms(account)) {
                unread += a.getInt("isread") == 0 ? 1 : 0;
            }
            JSONArray arr = reply.getJSONArray("arr");
            for (int i = 0; i < arr.length(); i++) {
                if (arr.getJSONObject(i).getInt("type") == 100) {
                    arr.getJSONObject(i).put("ret", unread > 0 ? 1 : 0);
                }
            }
            return reply;
        });

        server.onConsole("alarm", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Controller c = server.controller(account, a[1].startsWith("d") ? a[1] : "d" + a[1]);
            CloudServer.Device d = server.device(account, a[1]);
            JSONObject alarm;
            String notify;
            JSONObject notice;
            if (c != null) {
                alarm = new JSONObject().put("controllerID", c.id()).put("unitName", c.id()).put("unitNick", c.nick)
                        .put("chanNick", "").put("chanType", 0).put("alarmType", 4).put("unitType", 0);
                notify = "cmd.notify.controller.alarm.";
                notice = new JSONObject().put("unitID", "Controller-" + c.sn);
                server.setOnline(account, c, false);
            } else if (d != null) {
                alarm = new JSONObject().put("controllerID", d.controller).put("unitName", d.name).put("unitNick", d.nickname)
                        .put("chanNick", "").put("chanType", 0).put("alarmType", 3).put("unitType", d.type);
                notify = d.type == 1 ? "cmd.notify.titration-pump.alarm." : d.type == 2 || d.type == 7
                        ? "cmd.notify.mutil-switch.alarm." : d.type == 5 ? "cmd.notify.sensor.alarm." : "cmd.notify.controller.alarm.";
                notice = new JSONObject().put("unitID", d.name);
            } else {
                return "no controller or device " + a[1];
            }
            alarm.put("sensor", false);
            return notify + " alarm " + raise(server, account, notify, alarm, notice).getInt("id");
        });
        server.onConsole("getui", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            if (account.state.get("pushToken") == null) {
                return "the app has reported no push token";
            }
            List<JSONObject> all = alarms(account);
            String payload = a.length > 1 ? String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length))
                    : all.isEmpty() ? "" : all.get(all.size() - 1).toString();
            com.igexin.sdk.PushManager.deliver(null, payload.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return "pushed through Getui to " + account.state.get("pushToken");
        });
    }

    /** Records the alarm (with its id, time and unread mark) and pushes its notice to the app. */
    static JSONObject raise(CloudServer server, CloudServer.Account account, String notify, JSONObject alarm,
                            JSONObject notice) throws JSONException {
        alarm.put("id", IDS.incrementAndGet()).put("createTime", SensorHandlers.now()).put("isread", 0);
        alarms(account).add(alarm);
        server.push(account, notify + notice.put("id", alarm.getInt("id")).put("createTime", alarm.getString("createTime")));
        return alarm;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> alarms(CloudServer.Account account) {
        return (List<JSONObject>) account.state.computeIfAbsent("alarms", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    private static JSONObject alarm(CloudServer.Account account, int id) throws JSONException {
        for (JSONObject a : alarms(account)) {
            if (a.getInt("id") == id) {
                return a;
            }
        }
        return null;
    }

    /**
     * The request's filters: controller, chanType (10000 every sensor channel, 0 devices and
     * controllers, else sensor channels of that type), alarmType and unitType when not 0, and the
     * begin..end time range when given.
     */
    private static boolean matches(JSONObject a, JSONObject request) throws JSONException {
        int chanType = request.optInt("chanType");
        boolean sensor = a.getBoolean("sensor");
        String time = a.getString("createTime");
        return a.getString("controllerID").equals(request.optString("controllerID"))
                && (chanType == SENSOR_CHANNELS ? sensor : chanType == 0 ? !sensor : sensor && a.getInt("chanType") == chanType)
                && (request.optInt("alarmType") == 0 || a.getInt("alarmType") == request.optInt("alarmType"))
                && (request.optInt("unitType") == 0 || a.getInt("unitType") == request.optInt("unitType"))
                && (request.optString("begin").isEmpty() || time.compareTo(request.optString("begin")) >= 0)
                && (request.optString("end").isEmpty() || time.compareTo(request.optString("end")) <= 0);
    }
}
