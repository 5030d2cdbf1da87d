// Part of the stand-in cloud server: water changers (AWC).
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A water changer keeps its state in device.data: the work parameters (workMode, cycleDays, cycleStart,
 * freshDelay, freshTimeout, saltDelay, saltTimeout, inLevel), "live" (unitState, saltOut, saltIn, freshIn,
 * levelHigh, levelLow, levelIn, levelOut: what the unit reports), "plans" [{id,s,e}] with "nextPlanId",
 * and the firmware "hwVer", "cVer" (running), "sVer" (offered) and "info".
 */
public class WaterChangeHandlers {
    static final int TYPE = 8;
    static final int MAX_PLANS = 24;
    static final String[] LIVE = {"unitState", "saltOut", "saltIn", "freshIn", "levelHigh", "levelLow", "levelIn", "levelOut"};
    static final String[] PUMPS = {"saltOut", "saltIn", "freshIn"};
    private static int ids;

    /** The state of a water changer as it comes from the factory; the add command calls it for deviceType 8. */
    public static void create(CloudServer.Device device) {
        try {
            JSONObject d = device.data;
            d.put("id", ++ids);
            d.put("createTime", new SimpleDateFormat("yyyy/M/d HH:mm:ss").format(new Date()));
            d.put("workMode", 0);
            d.put("cycleDays", 3);
            d.put("cycleStart", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            d.put("freshDelay", 0);
            d.put("freshTimeout", 300);
            d.put("saltDelay", 0);
            d.put("saltTimeout", 300);
            d.put("inLevel", 50);
            JSONObject live = new JSONObject();
            for (String key : LIVE) {
                live.put(key, 0);
            }
            d.put("live", live);
            d.put("plans", new JSONArray());
            d.put("nextPlanId", 1);
            d.put("hwVer", "1.0");
            d.put("cVer", "1.0.0");
            d.put("sVer", "1.0.0");
            d.put("info", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(CloudServer server) {
        server.on("cmd.search.awc.self.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("name"));
            if (device == null) {
                return state("-4116");
            }
            JSONObject d = device.data;
            JSONObject unit = new JSONObject()
                    .put("id", d.optInt("id"))
                    .put("name", device.name)
                    .put("rtState", d.optInt("rtState"))
                    .put("createTime", d.optString("createTime"))
                    .put("nickname", device.nickname == null ? "" : device.nickname)
                    .put("switchState", d.optInt("switchState", 1));
            for (String key : new String[]{"workMode", "cycleDays", "freshDelay", "freshTimeout", "saltDelay", "saltTimeout", "inLevel"}) {
                unit.put(key, d.optInt(key));
            }
            unit.put("cycleStart", d.optString("cycleStart"));
            return state("0").put("detail", new JSONObject()
                    .put("userID", account.name)
                    .put("resKey", request.optInt("resKey"))
                    .put("totalCount", 1)
                    .put("units", new JSONArray().put(unit)));
        });
        server.on("cmd.search.awc.liveparms.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("name"));
            if (device == null) {
                return state("-4116");
            }
            JSONObject detail = new JSONObject(device.data.getJSONObject("live").toString()).put("userID", account.name);
            return state("0").put("detail", detail);
        });
        server.on("cmd.set.awc.workparms.", (account, request) -> {
            JSONObject unit = request.optJSONObject("unit");
            CloudServer.Device device = unit == null ? null : unit(server, account, unit.optString("name"));
            if (device == null) {
                return state("-4116").put("resKey", request.optInt("resKey"));
            }
            for (String key : new String[]{"workMode", "cycleDays", "cycleStart", "freshDelay", "freshTimeout", "saltDelay", "saltTimeout", "inLevel"}) {
                if (unit.has(key)) {
                    device.data.put(key, unit.get(key));
                }
            }
            return state("0").put("resKey", request.optInt("resKey"));
        });
        server.on("cmd.set.awc.pump.manual.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("name"));
            if (device == null) {
                return state("-4116");
            }
            JSONArray pumps = request.optJSONArray("pumps");
            JSONObject live = device.data.getJSONObject("live");
            for (int i = 0; pumps != null && i < pumps.length(); i++) {
                JSONObject pump = pumps.getJSONObject(i);
                int index = pump.optInt("index", -1);
                if (index < 0 || index >= PUMPS.length) {
                    return state("-2019");
                }
                live.put(PUMPS[index], pump.optInt("state"));
            }
            return state("0");
        });
        server.on("cmd.search.awc.plan.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("unitName"));
            if (device == null) {
                return state("-4116");
            }
            JSONArray plans = device.data.getJSONArray("plans");
            return state("0").put("detail", new JSONObject().put("totalCount", plans.length()).put("plans", new JSONArray(plans.toString())));
        });
        server.on("cmd.add.awc.plan.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("unitName"));
            if (device == null) {
                return state("-4116");
            }
            JSONArray given = request.optJSONArray("plans");
            JSONArray plans = request.optInt("isClear") == 1 ? new JSONArray() : device.data.getJSONArray("plans");
            if (given == null || plans.length() + given.length() > MAX_PLANS) {
                return state("-2014");
            }
            JSONArray added = new JSONArray(plans.toString());
            int next = device.data.optInt("nextPlanId", 1);
            for (int i = 0; i < given.length(); i++) {
                JSONObject plan = given.getJSONObject(i);
                added.put(new JSONObject().put("id", next++).put("s", plan.optString("s")).put("e", plan.optString("e")));
            }
            device.data.put("plans", added);
            device.data.put("nextPlanId", next);
            return state("0");
        });
        server.on("cmd.set.awc.plan.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("unitName"));
            if (device == null) {
                return state("-4116");
            }
            JSONArray given = request.optJSONArray("plans");
            for (int i = 0; given != null && i < given.length(); i++) {
                JSONObject plan = plan(device, given.getJSONObject(i).optInt("id"));
                if (plan == null) {
                    return state("-4136");
                }
                plan.put("s", given.getJSONObject(i).optString("s")).put("e", given.getJSONObject(i).optString("e"));
            }
            return state("0");
        });
        server.on("cmd.del.awc.plan.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("unitName"));
            if (device == null) {
                return state("-4116");
            }
            JSONArray given = request.optJSONArray("plans");
            JSONArray plans = device.data.getJSONArray("plans");
            for (int i = 0; given != null && i < given.length(); i++) {
                int id = given.getJSONObject(i).optInt("id");
                JSONArray kept = new JSONArray();
                for (int j = 0; j < plans.length(); j++) {
                    if (plans.getJSONObject(j).optInt("id") != id) {
                        kept.put(plans.getJSONObject(j));
                    }
                }
                if (kept.length() == plans.length()) {
                    return state("-4136");
                }
                plans = kept;
            }
            device.data.put("plans", plans);
            return state("0");
        });
        server.on("cmd.search.awc.version.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("name"));
            if (device == null) {
                return state("-4116");
            }
            JSONObject d = device.data;
            return state("0").put("userID", account.name).put("hwVer", d.optString("hwVer")).put("sVer", d.optString("sVer"))
                    .put("cVer", d.optString("cVer")).put("info", d.optString("info"));
        });
        server.on("cmd.update.awc.version.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("name"));
            if (device == null) {
                return state("-4116");
            }
            if (!request.optString("sVer").equals(device.data.optString("sVer"))) {
                return state("-2033");
            }
            device.data.put("cVer", device.data.optString("sVer"));
            return state("0");
        });
        server.on("cmd.set.awc.nickname.", (account, request) -> {
            JSONObject unit = request.optJSONObject("unit");
            CloudServer.Device device = unit == null ? null : unit(server, account, unit.optString("name"));
            if (device == null) {
                return state("-4116");
            }
            device.nickname = unit.optString("nickname");
            return state("0");
        });
        server.on("cmd.del.awc.self.", (account, request) -> {
            CloudServer.Device device = unit(server, account, request.optString("name"));
            if (device == null) {
                return state("-4116");
            }
            account.devices.remove(device.name);
            return state("0");
        });

        server.onConsole("awc-add", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            if (account == null || server.controller(account, "d" + a[1]) == null) {
                return "no controller " + a[1] + " of u" + a[0] + "; use: awc-add <user> <controllerSn> <unit> [nickname]";
            }
            CloudServer.Device device = server.addDevice(account, "d" + a[1], a[2], TYPE, a.length > 3 ? a[3] : "", "AWC");
            create(device);
            return "added water changer " + device.name + " to d" + a[1];
        });
        server.onConsole("awc-live", a -> {
            CloudServer.Device device = unit(server, server.account("u" + a[0]), a[1]);
            if (device == null) {
                return "no water changer " + a[1] + " of u" + a[0] + "; use: awc-live <user> <unit> key=value... (keys: "
                        + String.join(" ", LIVE) + ")";
            }
            JSONObject live = device.data.getJSONObject("live");
            for (int i = 2; i < a.length; i++) {
                String[] kv = a[i].split("=", 2);
                live.put(kv[0], Integer.parseInt(kv[1]));
            }
            return device.name + " live " + live;
        });
        server.onConsole("awc-firmware", a -> {
            CloudServer.Device device = unit(server, server.account("u" + a[0]), a[1]);
            if (device == null) {
                return "no water changer " + a[1] + " of u" + a[0] + "; use: awc-firmware <user> <unit> <version> [notes]";
            }
            device.data.put("sVer", a[2]);
            device.data.put("info", a.length > 3 ? String.join(" ", java.util.Arrays.copyOfRange(a, 3, a.length)) : "");
            return device.name + " offers firmware " + a[2] + " (running " + device.data.optString("cVer") + ")";
        });
    }

    /** The account's water changer with that unit name, or null. */
    static CloudServer.Device unit(CloudServer server, CloudServer.Account account, String name) {
        CloudServer.Device device = account == null ? null : server.device(account, name);
        return device != null && device.type == TYPE ? device : null;
    }

    static JSONObject plan(CloudServer.Device device, int id) throws JSONException {
        JSONArray plans = device.data.getJSONArray("plans");
        for (int i = 0; i < plans.length(); i++) {
            if (plans.getJSONObject(i).optInt("id") == id) {
                return plans.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject state(String state) throws JSONException {
        return new JSONObject().put("state", state);
    }
}
