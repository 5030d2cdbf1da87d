// Part of the stand-in cloud server: multi-switches (P6, DC and the sockets of a rainforest unit) and power
// monitors: channels, manual switching, work modes, plans, sensor-linked switching, power readings, unit settings.
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A multi-switch keeps its channels in device.data "switchChannels" (name, nickname, mPosition, switchState,
 * liveState, workMode, cycleDays, cycleStart, plans, sensorMode); a power monitor keeps its channels in
 * "powerChannels" (name, type, live). A rainforest unit (type 7) holds both under its one name.
 */
public class SwitchHandlers {
    static final int MAX_PLANS = 24;
    static final double CARBON_KG_PER_KWH = 0.785;
    /** Power channel types by index: 1 energy total (kWh), 2 voltage, 3 current, 4 power, 5 carbon (kg), 6 power factor. */
    static final String[] READINGS = {"", "energy", "voltage", "current", "power", "carbon", "pf"};

    static void register(CloudServer server) {
        server.on("cmd.search.mutil-switch.channel.self.", (account, request) -> {
            CloudServer.Device device = server.device(account, request.optString("unitName"));
            JSONArray all = device == null ? null : device.data.optJSONArray("switchChannels");
            if (all == null) {
                return error("-4136");
            }
            String chanName = request.optString("chanName");
            JSONArray channels = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject ch = all.getJSONObject(i);
                if (chanName.isEmpty() || chanName.equals(ch.getString("name"))) {
                    channels.put(channelReply(ch));
                }
            }
            return detail("channels", channels);
        });
        server.on("cmd.search.mutil-switch.channel.live.", (account, request) -> {
            JSONArray names = request.optJSONArray("channels");
            JSONArray channels = new JSONArray();
            for (int i = 0; names != null && i < names.length(); i++) {
                JSONObject ch = channel(account, "switchChannels", names.getJSONObject(i).optString("name"));
                if (ch != null) {
                    channels.put(new JSONObject().put("name", ch.getString("name")).put("live", ch.getInt("liveState")));
                }
            }
            return detail("channels", channels);
        });
        server.on("cmd.set.mutil-switch.channel.manual.", (account, request) -> {
            JSONObject ch = channel(account, "switchChannels", request.optString("name"));
            if (ch == null) {
                return error("-4136");
            }
            ch.put("liveState", request.getInt("state"));
            return AccountHandlers.ok();
        });
        server.on("cmd.set.mutil-switch.channel.workmode.", (account, request) -> setChannels(account, request, (ch, set) -> {
            ch.put("workMode", set.getInt("workMode"));
            ch.put("switchState", 1);
        }));
        server.on("cmd.set.mutil-switch.channel.switch.state.", (account, request) -> setChannels(account, request,
                (ch, set) -> ch.put("switchState", set.getInt("switchState"))));
        server.on("cmd.set.mutil-switch.channel.sensor-workmode-para.", (account, request) -> setChannels(account, request,
                (ch, set) -> ch.put("sensorMode", set.getJSONObject("sensorWorkModeSet"))));
        server.on("cmd.set.mutil-switch.channel.cycle.days.", (account, request) -> setChannels(account, request, (ch, set) -> {
            ch.put("cycleDays", set.getInt("cycleDays"));
            ch.put("cycleStart", today());
        }));
        server.on("cmd.set.mutil-switch.channel.nickname.", (account, request) -> setChannels(account, request,
                (ch, set) -> ch.put("nickname", set.getString("nickname"))));

        server.on("cmd.search.mutil-switch.channel.plan.", (account, request) -> {
            JSONObject ch = channel(account, "switchChannels", request.optString("chanName"));
            return ch == null ? error("-4136") : detail("plans", ch.getJSONArray("plans"));
        });
        server.on("cmd.add.mutil-switch.channel.plan.", (account, request) -> {
            JSONObject ch = channel(account, "switchChannels", request.optString("chanName"));
            if (ch == null) {
                return error("-4136");
            }
            JSONArray plans = request.getJSONArray("plans");
            JSONArray kept = request.optInt("isClear") == 1 ? new JSONArray() : ch.getJSONArray("plans");
            if (kept.length() + plans.length() > MAX_PLANS) {
                return error("-2014");
            }
            int id = 0;
            for (int i = 0; i < kept.length(); i++) {
                id = Math.max(id, kept.getJSONObject(i).getInt("id"));
            }
            for (int i = 0; i < plans.length(); i++) {
                JSONObject p = plans.getJSONObject(i);
                if (!validPlan(p)) {
                    return error("-2019");
                }
            }
            for (int i = 0; i < plans.length(); i++) {
                JSONObject p = plans.getJSONObject(i);
                kept.put(new JSONObject().put("id", ++id).put("s", p.getString("s")).put("e", p.getString("e")).put("c", p.optInt("c")));
            }
            ch.put("plans", kept);
            return AccountHandlers.ok();
        });
        server.on("cmd.set.mutil-switch.channel.plan.", (account, request) -> {
            JSONObject ch = channel(account, "switchChannels", request.optString("chanName"));
            if (ch == null) {
                return error("-4136");
            }
            JSONArray changes = request.getJSONArray("plans");
            for (int i = 0; i < changes.length(); i++) {
                JSONObject change = changes.getJSONObject(i);
                JSONObject plan = byId(ch.getJSONArray("plans"), change.optInt("id"));
                if (plan == null || !validPlan(change)) {
                    return error(plan == null ? "-4136" : "-2019");
                }
                plan.put("s", change.getString("s")).put("e", change.getString("e")).put("c", change.optInt("c"));
            }
            return AccountHandlers.ok();
        });
        server.on("cmd.del.mutil-switch.channel.plan.", (account, request) -> {
            JSONObject ch = channel(account, "switchChannels", request.optString("chanName"));
            if (ch == null) {
                return error("-4136");
            }
            JSONArray gone = request.getJSONArray("plans");
            JSONArray plans = ch.getJSONArray("plans");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < plans.length(); i++) {
                boolean drop = false;
                for (int j = 0; j < gone.length(); j++) {
                    drop |= gone.getJSONObject(j).optInt("id") == plans.getJSONObject(i).getInt("id");
                }
                if (!drop) {
                    kept.put(plans.getJSONObject(i));
                }
            }
            ch.put("plans", kept);
            return AccountHandlers.ok();
        });

        server.on("cmd.search.sensor.list.", (account, request) -> sensorList(account, request));

        for (String family : new String[]{"mutil-switch", "vivarium"}) {
            server.on("cmd.search." + family + ".version.", (account, request) -> {
                CloudServer.Device device = server.device(account, request.optString("name"));
                if (device == null) {
                    return error("-4136");
                }
                JSONObject d = device.data;
                return AccountHandlers.ok().put("sVer", d.optString("sVer", "1.0.0")).put("cVer", d.optString("cVer", "1.0.0"))
                        .put("hwVer", d.optString("hwVer", "1.0")).put("info", d.optString("info"));
            });
            server.on("cmd.update." + family + ".version.", (account, request) -> {
                CloudServer.Device device = server.device(account, request.optString("name"));
                if (device == null) {
                    return error("-4136");
                }
                device.data.put("cVer", request.getString("sVer"));
                return AccountHandlers.ok();
            });
            server.on("cmd.del." + family + ".self.", (account, request) ->
                    account.devices.remove(request.optString("name")) == null ? error("-4136") : AccountHandlers.ok());
        }
        server.on("cmd.set.mutil-switch.nickname.", (account, request) -> rename(server, account, request.getJSONObject("mutilPowerSwitch")));
        server.on("cmd.set.vivarium.nickname.", (account, request) -> rename(server, account, request.getJSONObject("unit")));

        server.on("cmd.search.power-monitor.channel.", (account, request) -> {
            CloudServer.Device device = server.device(account, request.optString("unitName"));
            JSONArray all = device == null ? null : device.data.optJSONArray("powerChannels");
            if (all == null) {
                return error("-4136");
            }
            String chanName = request.optString("chanName");
            JSONArray chans = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject ch = all.getJSONObject(i);
                if (chanName.isEmpty() || chanName.equals(ch.getString("name"))) {
                    chans.put(new JSONObject().put("name", ch.getString("name")).put("type", ch.getInt("type")));
                }
            }
            return detail("chans", chans);
        });
        server.on("cmd.search.power-monitor.channel.live.", (account, request) -> {
            JSONArray names = request.optJSONArray("chans");
            JSONArray chans = new JSONArray();
            for (int i = 0; names != null && i < names.length(); i++) {
                CloudServer.Device device = deviceOf(account, "powerChannels", names.getJSONObject(i).optString("name"));
                if (device != null) {
                    JSONObject ch = channel(account, "powerChannels", names.getJSONObject(i).optString("name"));
                    chans.put(new JSONObject().put("name", ch.getString("name")).put("type", ch.getInt("type"))
                            .put("live", reading(device, ch.getInt("type"))));
                }
            }
            return new JSONObject().put("state", "0").put("detail", new JSONObject().put("chans", chans));
        });
        server.on("cmd.clear.power-monitor.channel.sum.", (account, request) -> {
            JSONArray names = request.getJSONArray("chans");
            for (int i = 0; i < names.length(); i++) {
                JSONObject ch = channel(account, "powerChannels", names.getJSONObject(i).optString("name"));
                if (ch == null || ch.getInt("type") != 1) {
                    return error("-4136");
                }
                ch.put("live", 0);
            }
            return AccountHandlers.ok();
        });

        server.onConsole("switch-add", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Device d = server.addDevice(account, "d" + a[1], a[2], 2, a.length > 4 ? a[4] : a[2], "P6");
            createSwitch(d, Integer.parseInt(a[3]));
            return "added multi-switch " + a[2] + " with " + a[3] + " channels";
        });
        server.onConsole("power-add", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Device d = server.addDevice(account, "d" + a[1], a[2], 6, a.length > 3 ? a[3] : a[2], "PM");
            createPower(d, null);
            return "added power monitor " + a[2];
        });
        server.onConsole("switch-live", a -> {
            JSONObject ch = server.device(server.account("u" + a[0]), a[1]).data.getJSONArray("switchChannels")
                    .getJSONObject(Integer.parseInt(a[2]) - 1);
            ch.put("liveState", a[3].equals("on") || a[3].equals("1") ? 1 : 0);
            return ch.getString("name") + " live=" + ch.getInt("liveState");
        });
        server.onConsole("power-value", a -> {
            CloudServer.Device d = server.device(server.account("u" + a[0]), a[1]);
            JSONArray chans = d.data.getJSONArray("powerChannels");
            for (int i = 2; i < a.length; i++) {
                String[] kv = a[i].split("=");
                for (int j = 0; j < chans.length(); j++) {
                    if (READINGS[chans.getJSONObject(j).getInt("type")].equals(kv[0])) {
                        chans.getJSONObject(j).put("live", Double.parseDouble(kv[1]));
                    }
                }
            }
            return a[1] + " readings " + chans;
        });
        server.onConsole("switch-version", a -> {
            JSONObject d = server.device(server.account("u" + a[0]), a[1]).data;
            d.put("cVer", a[2]).put("sVer", a.length > 3 ? a[3] : a[2]);
            if (a.length > 4) {
                d.put("hwVer", a[4]);
            }
            if (a.length > 5) {
                d.put("info", String.join(" ", java.util.Arrays.copyOfRange(a, 5, a.length)));
            }
            return a[1] + " version " + a[2] + ", newest " + d.getString("sVer");
        });
    }

    /** Gives a multi-switch (or the sockets of a rainforest unit) channelCount channels named unit-0, unit-1, ... */
    public static void createSwitch(CloudServer.Device device, int channelCount) throws JSONException {
        JSONArray channels = new JSONArray();
        for (int i = 0; i < channelCount; i++) {
            channels.put(new JSONObject().put("name", device.name + "-" + i).put("nickname", "Socket " + (i + 1))
                    .put("mPosition", i + 1).put("switchState", 1).put("liveState", 0).put("workMode", 2)
                    .put("cycleDays", 1).put("cycleStart", today()).put("plans", new JSONArray())
                    .put("sensorMode", new JSONObject().put("combinationMode", 0).put("action", 1).put("keeptime", 0)
                            .put("timeout", 0).put("rpttime", 0).put("detail", new JSONArray())));
        }
        device.data.put("switchChannels", channels);
        device.data.put("channelCount", channelCount);
        device.data.put("switchState", 1);
    }

    /**
     * Gives a power monitor (or the power part of a rainforest unit) one channel per reading type named in
     * channelDetail ("1#2#3#4#5#6", see READINGS); null or empty gives all six. Readings start at zero.
     */
    public static void createPower(CloudServer.Device device, String channelDetail) throws JSONException {
        String detail = channelDetail == null || channelDetail.trim().isEmpty() ? "1#2#3#4#5#6" : channelDetail;
        JSONArray chans = new JSONArray();
        for (String type : detail.split("#")) {
            int t = Integer.parseInt(type.trim());
            if (t > 0 && t < READINGS.length) {
                chans.put(new JSONObject().put("name", device.name + "-p" + t).put("type", t).put("live", 0));
            }
        }
        device.data.put("powerChannels", chans);
        if (device.type == 6) {
            device.data.put("channelCount", chans.length());
        }
    }

    private interface Setter {
        void apply(JSONObject channel, JSONObject set) throws JSONException;
    }

    private static JSONObject setChannels(CloudServer.Account account, JSONObject request, Setter setter) throws JSONException {
        JSONArray sets = request.getJSONArray("channels");
        for (int i = 0; i < sets.length(); i++) {
            JSONObject ch = channel(account, "switchChannels", sets.getJSONObject(i).optString("name"));
            if (ch == null) {
                return error("-4136");
            }
            setter.apply(ch, sets.getJSONObject(i));
        }
        return AccountHandlers.ok();
    }

    private static JSONObject rename(CloudServer server, CloudServer.Account account, JSONObject unit) throws JSONException {
        CloudServer.Device device = server.device(account, unit.optString("name"));
        if (device == null) {
            return error("-4136");
        }
        device.nickname = unit.getString("nickname");
        return AccountHandlers.ok();
    }

    /** The channel as the app reads it: stored fields without the plans, plus the next plan still to run today. */
    private static JSONObject channelReply(JSONObject ch) throws JSONException {
        JSONObject reply = new JSONObject(ch.toString());
        reply.remove("plans");
        JSONObject next = nextPlan(ch, Calendar.getInstance());
        if (next != null) {
            reply.put("nextPlan", next);
        }
        return reply;
    }

    /**
     * In plan mode, the earliest plan of today's weekday (bit 0 Sunday .. bit 6 Saturday, bit 7 run once) that has
     * not ended; in cycle mode the same among all plans, on the days the cycle runs.
     */
    static JSONObject nextPlan(JSONObject ch, Calendar now) throws JSONException {
        int mode = ch.optInt("workMode");
        if (ch.optInt("switchState") == 0 || (mode != 2 && mode != 3) || (mode == 3 && !cycleRunsOn(ch, now))) {
            return null;
        }
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now.getTime());
        int day = 1 << (now.get(Calendar.DAY_OF_WEEK) - 1);
        JSONArray plans = ch.getJSONArray("plans");
        JSONObject best = null;
        for (int i = 0; i < plans.length(); i++) {
            JSONObject p = plans.getJSONObject(i);
            boolean today = mode == 3 || (p.optInt("c") & (day | 128)) != 0;
            if (today && p.getString("e").compareTo(time) > 0 && (best == null || p.getString("s").compareTo(best.getString("s")) < 0)) {
                best = p;
            }
        }
        return best == null ? null : new JSONObject().put("s", best.getString("s")).put("e", best.getString("e"));
    }

    private static boolean cycleRunsOn(JSONObject ch, Calendar now) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long days = (f.parse(f.format(now.getTime())).getTime() - f.parse(ch.optString("cycleStart")).getTime()) / 86400000L;
            return days % Math.max(1, ch.optInt("cycleDays")) == 0;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private static boolean validPlan(JSONObject p) {
        String s = p.optString("s");
        String e = p.optString("e");
        return s.matches("\\d\\d:\\d\\d:\\d\\d") && e.matches("\\d\\d:\\d\\d:\\d\\d") && s.compareTo(e) < 0;
    }

    /**
     * The sensors of the controller's devices, one entry per unit; unitType 0 means all units, else the unit's
     * sensor-unit type (device.data "unitType"; by default 4 for a rainforest unit, 2 for a dosing pump, else 1).
     */
    private static JSONObject sensorList(CloudServer.Account account, JSONObject request) throws JSONException {
        int unitType = request.optInt("unitType");
        String controller = request.optString("controllerID");
        List<CloudServer.Device> devices;
        synchronized (account.devices) {
            devices = new ArrayList<>(account.devices.values());
        }
        JSONArray units = new JSONArray();
        for (CloudServer.Device d : devices) {
            JSONArray sensors = d.data.optJSONArray("sensors");
            int type = d.data.optInt("unitType", d.type == 7 ? 4 : d.type == 1 ? 2 : 1);
            if (sensors == null || (unitType != 0 && unitType != type) || (!controller.isEmpty() && !controller.equals(d.controller))) {
                continue;
            }
            JSONArray list = new JSONArray();
            for (int i = 0; i < sensors.length(); i++) {
                JSONObject s = sensors.getJSONObject(i);
                list.put(new JSONObject().put("id", s.optInt("id", i + 1)).put("name", s.getString("name"))
                        .put("nickname", s.optString("nickname")).put("type", s.optInt("type"))
                        .put("low", s.optDouble("low", 0)).put("high", s.optDouble("high", 0)));
            }
            units.put(new JSONObject().put("unitName", d.name).put("unitNickname", d.nickname).put("sensors", list));
        }
        return AccountHandlers.ok().put("totalCount", units.length()).put("sensorUnits", units);
    }

    private static double reading(CloudServer.Device device, int type) throws JSONException {
        if (type == 5) {
            return Math.round(reading(device, 1) * CARBON_KG_PER_KWH * 1000) / 1000.0;
        }
        JSONArray chans = device.data.getJSONArray("powerChannels");
        for (int i = 0; i < chans.length(); i++) {
            if (chans.getJSONObject(i).getInt("type") == type) {
                return chans.getJSONObject(i).optDouble("live", 0);
            }
        }
        return 0;
    }

    static JSONObject channel(CloudServer.Account account, String key, String name) throws JSONException {
        CloudServer.Device device = deviceOf(account, key, name);
        return device == null ? null : byName(device.data.getJSONArray(key), name);
    }

    private static CloudServer.Device deviceOf(CloudServer.Account account, String key, String name) throws JSONException {
        synchronized (account.devices) {
            for (CloudServer.Device d : account.devices.values()) {
                JSONArray channels = d.data.optJSONArray(key);
                if (channels != null && byName(channels, name) != null) {
                    return d;
                }
            }
        }
        return null;
    }

    private static JSONObject byName(JSONArray array, String name) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).optString("name").equals(name)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject byId(JSONArray array, int id) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).optInt("id") == id) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject detail(String key, JSONArray list) throws JSONException {
        return AccountHandlers.ok().put("detail", new JSONObject().put("totalCount", list.length()).put(key, list));
    }

    private static JSONObject error(String state) throws JSONException {
        return new JSONObject().put("state", state);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
