// Part of the stand-in cloud server: titration (dosing) pumps, the classic X4/F4 screens and the X2/X4 "demo" pumps.
// A pump is a Device of type 1; its channels ("<pump>-0".."<pump>-(n-1)") live in device.data "channels" with the
// field names of the app's TitrationChannelModel, and the sensors of its sensor unit ("<pump>-0" temperature,
// "<pump>-1".."<pump>-n" liquid level) in device.data "sensors" as the shared convention says.
package standin.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitrationHandlers {
    /** The channel fields that each bit of a channel.self parmKey selects, lowest bit first. */
    static final String[][] FIELDS = {
            {"id", "name", "nickname"},
            {"switchState", "manualFluid"},
            {"rotation"},
            {"autoModeSwitchState"},
            {"isUseCustom"},
            {"workMode"},
            {"weekWorkMode"},
            {"dayValue"},
            {"loopTimes"},
            {"startTime"},
            {"closeTime"},
            {"controlQuantity"},
            {"volume", "surplusVolume"},
            {"controlQuantityPwm"},
            {},
            {},
            {"controlQuantity10mlTime"},
            {"preventChemTime"},
            {"customParams"},
            {"createTime"},
    };

    /** The X2/X4 switch parameters: the name in the set request, and the field it is kept and searched under. */
    static final String[][] SWITCH_PARMS = {
            {"pwm", "pwm", "pwm"}, {"dir", "dir", "dir"}, {"bfswitch", "switch", "bfSwitch"}, {"bftime", "time", "bfTime"},
            {"mixswitch", "switch", "mixSwitch"}, {"mixperiod", "time", "mixPeriod"},
    };

    public static void register(CloudServer server) {
        server.on("cmd.search.titration-pump.channel.self.", (account, request) -> {
            CloudServer.Device pump = account.devices.get(request.optString("titrationPumpName"));
            String error = reachable(server, account, pump);
            if (error != null) {
                return error(error);
            }
            int parmKey = request.optInt("parmKey");
            String only = request.optString("channelName");
            JSONArray list = new JSONArray();
            JSONArray channels = pump.data.getJSONArray("channels");
            for (int i = 0; i < channels.length(); i++) {
                JSONObject ch = complete(channels.getJSONObject(i), i + 1);
                if (only.isEmpty() || only.equals(ch.getString("name"))) {
                    list.put(select(ch, parmKey));
                }
            }
            JSONObject detail = new JSONObject().put("totalCount", list.length()).put("parmKey", parmKey)
                    .put("resKey", request.optInt("resKey")).put("titrationPumpChannels", list);
            return ok().put("parmKey", parmKey).put("resKey", request.optInt("resKey")).put("detail", detail);
        });
        server.on("cmd.search.titration-pump.channel-container-surplus-volume.", (account, request) -> {
            List<JSONObject> asked = asked(account, request);
            if (asked == null) {
                return error("-4136");
            }
            JSONArray list = new JSONArray();
            for (JSONObject ch : asked) {
                list.put(new JSONObject().put("name", ch.getString("name")).put("surplusVolume", ch.getDouble("surplusVolume")));
            }
            return ok().put("detail", new JSONObject().put("channels", list));
        });
        setter(server, "cmd.set.titration-pump.channel-auto-mode-switch.", "autoModeSwitchState", "autoModeSwitchState");
        setter(server, "cmd.set.titration-pump.channel-is-use-custom.", "isUseCustom", "isUseCustom");
        setter(server, "cmd.set.titration-pump.channel-work-times.", "workTimes", "loopTimes");
        setter(server, "cmd.set.titration-pump.channel-work-mode.", "workMode", "workMode");
        setter(server, "cmd.set.titration-pump.channel-week-work-mode.", "weekWorkMode", "weekWorkMode");
        setter(server, "cmd.set.titration-pump.channel-prevent-chem-time.", "preventChemTime", "preventChemTime");
        setter(server, "cmd.set.titration-pump.channel-custom-params.", "customParams", "customParams");
        setter(server, "cmd.set.titration-pump.channel-control-10ml-quantity-time.", "controlQuantity10mlTime", "controlQuantity10mlTime");
        setter(server, "cmd.set.titration-pump.channel-nickname.", "nickname", "nickname");
        server.on("cmd.set.titration-pump.channel.dayvalue.", "cmd.set.titration-pump.channel.dayvalue.result",
                (account, request) -> setEach(server, account, request, "dayValue", "dayValue"));
        server.on("cmd.set.titration-pump.channel-start-off-time.", (account, request) -> {
            JSONObject reply = setEach(server, account, request, "startTime", "startTime");
            return reply.getString("state").equals("0") ? setEach(server, account, request, "closeTime", "closeTime") : reply;
        });
        server.on("cmd.set.titration-pump.channel-container-volume.", (account, request) -> {
            JSONObject reply = setEach(server, account, request, "volume", "volume");
            return reply.getString("state").equals("0") ? setEach(server, account, request, "volume", "surplusVolume") : reply;
        });
        server.on("cmd.set.titration-pump.channel-switch.state.", (account, request) -> {
            JSONArray list = request.optJSONArray("channels");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject ch = channel(account, list.getJSONObject(i).optString("name"));
                if (ch != null && list.getJSONObject(i).optInt("switchState") == 0) {
                    ch.put("_doseUntil", 0);
                }
            }
            return setEach(server, account, request, "switchState", "switchState");
        });
        server.on("cmd.set.titration-pump.channel.manual.dose.", (account, request) -> {
            JSONObject ch = channel(account, request.optString("name"));
            String error = reachable(server, account, ch == null ? null : pumpOf(account, ch.getString("name")));
            if (error != null) {
                return error(error);
            }
            long now = System.currentTimeMillis();
            if (request.has("vol")) {
                double vol = request.getDouble("vol");
                ch.put("manualFluid", vol);
                ch.put("_doseUntil", now + (long) (vol / 10 * tenMlTime(ch)));
                lower(ch, vol);
            } else if (request.optInt("state", 1) == 0) {
                ch.put("_doseUntil", 0);
            } else {
                long time = request.optLong("time");
                if (request.has("state")) {
                    ch.put("doseTime", time);
                }
                ch.put("_doseUntil", time > 0 ? now + time * 1000 : -1);
                lower(ch, tenMlTime(ch) > 0 ? time * 10000.0 / tenMlTime(ch) : 0);
            }
            return ok();
        });
        server.on("cmd.search.titration-pump.channel.manual.dose.", (account, request) ->
                runStates(account, request, "doseTime", "_doseUntil", "doseState"));
        server.on("cmd.set.titration-pump.channel.manual.mix.", (account, request) -> {
            JSONObject ch = channel(account, request.optString("name"));
            String error = reachable(server, account, ch == null ? null : pumpOf(account, ch.getString("name")));
            if (error != null) {
                return error(error);
            }
            long time = request.optLong("time");
            if (request.optInt("state") == 0) {
                ch.put("_mixUntil", 0);
            } else {
                ch.put("mixTime", time);
                ch.put("_mixUntil", time > 0 ? System.currentTimeMillis() + time * 1000 : -1);
            }
            return ok();
        });
        server.on("cmd.search.titration-pump.channel.manual.mix.", (account, request) ->
                runStates(account, request, "mixTime", "_mixUntil", "mixState"));
        for (String[] parm : SWITCH_PARMS) {
            setter(server, "cmd.set.titration-pump.channel." + parm[0] + ".", parm[1], parm[2]);
        }
        server.on("cmd.search.titration-pump.channel.switch.parms.", (account, request) -> {
            List<JSONObject> asked = asked(account, request);
            if (asked == null) {
                return error("-4136");
            }
            JSONArray list = new JSONArray();
            for (JSONObject ch : asked) {
                JSONObject one = new JSONObject().put("name", ch.getString("name")).put("nickname", ch.getString("nickname"));
                for (String[] parm : SWITCH_PARMS) {
                    one.put(parm[2], ch.get(parm[2]));
                }
                list.put(one);
            }
            return ok().put("detail", new JSONObject().put("channels", list));
        });
        server.on("cmd.set.titration-pump.nickname.", (account, request) -> {
            JSONObject given = request.optJSONObject("titrationPump");
            CloudServer.Device pump = given == null ? null : account.devices.get(given.optString("name"));
            if (pump == null) {
                return error("-4116");
            }
            pump.nickname = given.getString("nickname");
            return ok();
        });
        server.on("cmd.search.titration-pump.nickname.", (account, request) -> {
            CloudServer.Device pump = account.devices.get(request.optString("name"));
            return pump == null ? error("-4116") : ok().put("detail", new JSONObject().put("nickname", pump.nickname));
        });
        server.on("cmd.search.titration-pump.version.", (account, request) -> {
            CloudServer.Device pump = account.devices.get(request.optString("name"));
            String error = reachable(server, account, pump);
            if (error != null) {
                return error(error);
            }
            return ok().put("hwVer", pump.data.optString("hwVer", "1.0")).put("sVer", newest(pump.data))
                    .put("cVer", running(pump.data)).put("info", pump.data.optString("info"));
        });
        server.on("cmd.update.titration-pump.version.", (account, request) -> {
            CloudServer.Device pump = account.devices.get(request.optString("name"));
            String error = reachable(server, account, pump);
            if (error != null) {
                return error(error);
            }
            if (!request.optString("sVer").equals(newest(pump.data))) {
                return error("-2033");
            }
            pump.data.put("swVer", newest(pump.data));
            return ok().put("cVer", running(pump.data));
        });
        server.on("cmd.del.titration-pump.self.", (account, request) -> {
            CloudServer.Device pump = account.devices.get(request.optString("name"));
            if (pump == null || pump.type != 1) {
                return error("-4116");
            }
            account.devices.remove(pump.name);
            return ok();
        });
        consoles(server);
    }

    /** Fills a new pump with channelCount channels and the fields the home list reads. */
    public static void create(CloudServer.Device pump, int channelCount) throws JSONException {
        pump.data.put("channels", new JSONArray()).put("channelCount", channelCount);
        for (int i = 0; i < channelCount; i++) {
            addChannel(pump, pump.name + "-" + i, String.valueOf(i + 1));
        }
    }

    /** Adds a channel as cmd.add.titration-pump.channel.self. names it, or renames the one of that name. */
    public static JSONObject addChannel(CloudServer.Device pump, String name, String nickname) throws JSONException {
        JSONArray channels = pump.data.optJSONArray("channels");
        if (channels == null) {
            channels = new JSONArray();
            pump.data.put("channels", channels);
        }
        for (int i = 0; i < channels.length(); i++) {
            if (channels.getJSONObject(i).getString("name").equals(name)) {
                return complete(channels.getJSONObject(i).put("nickname", nickname), i + 1);
            }
        }
        JSONObject ch = complete(new JSONObject().put("name", name).put("nickname", nickname), channels.length() + 1);
        channels.put(ch);
        pump.data.put("channelCount", channels.length());
        return ch;
    }

    /** Gives a channel the factory state of every field it does not have yet. */
    static JSONObject complete(JSONObject ch, int id) throws JSONException {
        JSONArray tenMl = new JSONArray();
        for (int i = 0; i < 3; i++) {
            tenMl.put(new JSONObject().put("index", i).put("time", 20000.0));
        }
        JSONObject factory = new JSONObject().put("id", id).put("nickname", String.valueOf(id))
                .put("switchState", 0).put("manualFluid", 0.0).put("rotation", 0).put("autoModeSwitchState", 0)
                .put("isUseCustom", 0).put("workMode", 1).put("weekWorkMode", "1 1 1 1 1 1 1").put("dayValue", 0.0)
                .put("loopTimes", 1).put("startTime", "08:00:00").put("closeTime", "20:00:00").put("controlQuantity", 0)
                .put("volume", 500.0).put("surplusVolume", 500.0).put("controlQuantityPwm", new JSONArray())
                .put("controlQuantity10mlTime", tenMl).put("preventChemTime", 0).put("customParams", new JSONArray())
                .put("createTime", now()).put("pwm", 50).put("dir", 0).put("bfSwitch", 0).put("bfTime", 0)
                .put("mixSwitch", 0).put("mixPeriod", 0).put("doseTime", 0).put("mixTime", 0);
        java.util.Iterator<String> keys = factory.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!ch.has(key)) {
                ch.put(key, factory.get(key));
            }
        }
        return ch;
    }

    /** The sensors of the pump's own sensor unit (type 2): "<pump>-0" reads temperature, the others the liquid level. */
    public static void addSensors(CloudServer.Device pump, int count) throws JSONException {
        JSONArray sensors = new JSONArray();
        for (int i = 0; i < count; i++) {
            boolean temp = i == 0;
            sensors.put(new JSONObject().put("id", i + 1).put("name", pump.name + "-" + i).put("type", temp ? 5 : 1)
                    .put("nickname", temp ? "Temperature" : "Level " + i).put("group", "").put("switchState", 1)
                    .put("isAlarm", 0).put("low", temp ? 15.0 : 1.0).put("high", temp ? 35.0 : 1.0)
                    .put("liveValue", temp ? 0.0 : 1.0).put("rtState", 0).put("st", 0));
        }
        pump.data.put("sensors", sensors);
        pump.data.put("history", new JSONObject());
    }

    static void setter(CloudServer server, String request, String given, String field) {
        server.on(request, (account, r) -> setEach(server, account, r, given, field));
    }

    /** Stores channels[i].given as the channel's field, for every listed channel. */
    static JSONObject setEach(CloudServer server, CloudServer.Account account, JSONObject request, String given, String field)
            throws JSONException {
        JSONArray list = request.optJSONArray("channels");
        if (list == null || list.length() == 0) {
            return error("-4099");
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            JSONObject ch = channel(account, item.optString("name"));
            String error = reachable(server, account, ch == null ? null : pumpOf(account, ch.getString("name")));
            if (error != null) {
                return error(error);
            }
            if (!item.has(given)) {
                return error("-4140");
            }
            ch.put(field, item.get(given));
        }
        return ok();
    }

    static JSONObject runStates(CloudServer.Account account, JSONObject request, String time, String until, String state)
            throws JSONException {
        List<JSONObject> asked = asked(account, request);
        if (asked == null) {
            return error("-4136");
        }
        JSONArray list = new JSONArray();
        for (JSONObject ch : asked) {
            list.put(new JSONObject().put("name", ch.getString("name")).put("time", ch.getLong(time))
                    .put(state, running(ch, until) ? 1 : 0));
        }
        return ok().put("channels", list);
    }

    /** The channels a request names under "channels", or null when one of them is unknown. */
    static List<JSONObject> asked(CloudServer.Account account, JSONObject request) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray names = request.optJSONArray("channels");
        for (int i = 0; names != null && i < names.length(); i++) {
            JSONObject ch = channel(account, names.getJSONObject(i).optString("name"));
            if (ch == null) {
                return null;
            }
            found.add(ch);
        }
        return found;
    }

    static boolean running(JSONObject ch, String until) {
        long end = ch.optLong(until);
        return end == -1 || end > System.currentTimeMillis();
    }

    /** The channel's fields that parmKey selects; a manual run whose time is over has switched the channel off. */
    static JSONObject select(JSONObject ch, int parmKey) throws JSONException {
        if (ch.optLong("_doseUntil") != 0 && !running(ch, "_doseUntil")) {
            ch.put("_doseUntil", 0).put("switchState", 0);
        }
        JSONObject out = new JSONObject();
        for (int bit = 0; bit < FIELDS.length; bit++) {
            if ((parmKey & (1 << bit)) != 0) {
                for (String field : FIELDS[bit]) {
                    out.put(field, ch.get(field));
                }
            }
        }
        return out;
    }

    /** Milliseconds the channel takes for 10 ml, as flow calibration stored it (entry 2). */
    static double tenMlTime(JSONObject ch) throws JSONException {
        JSONArray times = ch.getJSONArray("controlQuantity10mlTime");
        return times.length() > 2 ? times.getJSONObject(2).optDouble("time", 0) : 0;
    }

    static void lower(JSONObject ch, double volume) throws JSONException {
        ch.put("surplusVolume", Math.max(0, ch.getDouble("surplusVolume") - volume));
    }

    static CloudServer.Device pumpOf(CloudServer.Account account, String channel) {
        int dash = channel.lastIndexOf('-');
        return dash < 0 ? null : account.devices.get(channel.substring(0, dash));
    }

    static JSONObject channel(CloudServer.Account account, String name) throws JSONException {
        CloudServer.Device pump = pumpOf(account, name);
        JSONArray channels = pump == null ? null : pump.data.optJSONArray("channels");
        for (int i = 0; channels != null && i < channels.length(); i++) {
            if (channels.getJSONObject(i).getString("name").equals(name)) {
                return complete(channels.getJSONObject(i), i + 1);
            }
        }
        return null;
    }

    /** Null when the pump can be reached, else the error state: unknown pump, controller offline, pump silent. */
    static String reachable(CloudServer server, CloudServer.Account account, CloudServer.Device pump) {
        if (pump == null || !pump.data.has("channels")) {
            return "-4116";
        }
        CloudServer.Controller c = server.controller(account, pump.controller);
        if (c != null && !c.online) {
            return "-4117";
        }
        return pump.online ? null : "-2011";
    }

    /** The firmware the pump runs ("swVer") and the newest the server holds for it ("newVer", when it was set). */
    static String running(JSONObject data) {
        return data.optString("swVer", "1.0.0");
    }

    static String newest(JSONObject data) {
        return data.optString("newVer", running(data));
    }

    static JSONObject ok() {
        return AccountHandlers.ok();
    }

    static JSONObject error(String state) {
        try {
            return new JSONObject().put("state", state);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static JSONObject sensor(CloudServer.Account account, String name) throws JSONException {
        for (CloudServer.Device d : account.devices.values()) {
            JSONArray sensors = d.data.optJSONArray("sensors");
            for (int i = 0; sensors != null && i < sensors.length(); i++) {
                if (sensors.getJSONObject(i).getString("name").equals(name)) {
                    return sensors.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /** Sets a sensor's reading as the device would measure it, and keeps it in the sensor's history. */
    public static void reading(CloudServer.Account account, String sensorName, double value, String at) throws JSONException {
        JSONObject s = sensor(account, sensorName);
        CloudServer.Device unit = pumpOf(account, sensorName);
        s.put("liveValue", value);
        JSONObject history = unit.data.optJSONObject("history");
        if (history == null) {
            history = new JSONObject();
            unit.data.put("history", history);
        }
        JSONArray records = history.optJSONArray(sensorName);
        if (records == null) {
            records = new JSONArray();
            history.put(sensorName, records);
        }
        records.put(new JSONObject().put("createTime", at).put("live", value));
    }

    static void consoles(CloudServer server) {
        server.onConsole("titration-pump", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Device pump = server.addDevice(account, "d" + a[1], a[2], 1, a.length > 4 ? a[4] : a[2], "");
            create(pump, Integer.parseInt(a[3]));
            String[] parts = a[2].split("\\.");
            if (parts.length == 3 || (parts.length > 3 && parts[3].equals("1"))) {
                addSensors(pump, Integer.parseInt(a[3]) + 1);
            }
            return "titration pump " + a[2] + " with " + a[3] + " channels under d" + a[1];
        });
        server.onConsole("titration-channel", a -> {
            JSONObject ch = channel(server.account("u" + a[0]), a[1]);
            if (ch == null) {
                return "no channel " + a[1];
            }
            ch.put(a[2], number(a[3]));
            return a[1] + " " + a[2] + "=" + ch.get(a[2]);
        });
        server.onConsole("titration-sensor", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            if (sensor(account, a[1]) == null) {
                return "no sensor " + a[1];
            }
            if (a[2].equals("liveValue")) {
                reading(account, a[1], Double.parseDouble(a[3]), a.length > 4 ? a[4].replace('T', ' ') : now());
            } else {
                sensor(account, a[1]).put(a[2], number(a[3]));
            }
            return a[1] + " " + a[2] + "=" + a[3];
        });
        server.onConsole("titration-version", a -> {
            CloudServer.Device pump = server.account("u" + a[0]).devices.get(a[1]);
            pump.data.put("swVer", a[2]).put("newVer", a.length > 3 ? a[3] : a[2])
                    .put("info", a.length > 4 ? String.join(" ", java.util.Arrays.copyOfRange(a, 4, a.length)) : "");
            return a[1] + " runs " + a[2] + ", newest " + newest(pump.data);
        });
        server.onConsole("titration-online", a -> {
            server.account("u" + a[0]).devices.get(a[1]).online = Boolean.parseBoolean(a[2]);
            return a[1] + " online=" + a[2];
        });
    }

    static Object number(String text) {
        try {
            return text.contains(".") ? (Object) Double.parseDouble(text) : (Object) Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
