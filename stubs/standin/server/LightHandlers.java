// Part of the stand-in cloud server: lights (Maxspect E5 lamps behind an MMC gateway).
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A light keeps in device.data: "runmode" (1 manual, 2 auto), "manual" {mainlamp "y o g b p" in
 * percent, atmode, atrgb "r g b" in 0..1023}, "auto" [{index, hr, min, mainlamp, atmode, atrgb}]
 * (at most 24 points), "demo" while a quick demonstration runs, and "versions" {mmcsver, mmchver,
 * sver, hver} as the gateway and the lamp report them (set with the light-version console command).
 */
public class LightHandlers {
    static final int MAX_POINTS = 24;

    /** Gives a newly added light its own state: manual mode, all channels off, no program. */
    public static CloudServer.Device create(CloudServer.Device device) {
        try {
            device.data.put("runmode", 1);
            device.data.put("manual", new JSONObject().put("mainlamp", "0 0 0 0 0").put("atmode", 0).put("atrgb", "0 0 0"));
            device.data.put("auto", new JSONArray());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return device;
    }

    static void register(CloudServer server) {
        server.on("cmd.search.maxspect.elamp.runinfo.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            return AccountHandlers.ok().put("userID", account.name)
                    .put("parmKey", request.optInt("parmKey")).put("resKey", request.optInt("resKey"))
                    .put("runmode", d.data.optInt("runmode")).put("manual", d.data.optJSONObject("manual"))
                    .put("auto", d.data.optJSONArray("auto"));
        });
        server.on("cmd.set.maxspect.elamp.runmode.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            d.data.put("runmode", request.getJSONObject("elamp").getInt("runmode"));
            return AccountHandlers.ok();
        });
        server.on("cmd.set.maxspect.elamp.mainmanual.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            d.data.getJSONObject("manual").put("mainlamp", request.getJSONObject("elamp").getString("mainlamp"));
            return AccountHandlers.ok();
        });
        server.on("cmd.set.maxspect.elamp.atmanual.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            JSONObject elamp = request.getJSONObject("elamp");
            d.data.getJSONObject("manual").put("atmode", elamp.getInt("atmode")).put("atrgb", elamp.getString("atrgb"));
            return AccountHandlers.ok();
        });
        server.on("cmd.add.maxspect.elamp.auto.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            JSONArray auto = d.data.getJSONArray("auto");
            JSONArray plans = request.getJSONArray("plans");
            if (auto.length() + plans.length() > MAX_POINTS) {
                return error("-2014");
            }
            for (int i = 0; i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                auto.put(point(new JSONObject().put("index", freeIndex(auto)), plan));
            }
            return AccountHandlers.ok();
        });
        server.on("cmd.set.maxspect.elamp.auto.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            JSONArray auto = d.data.getJSONArray("auto");
            JSONArray plans = request.getJSONArray("plans");
            for (int i = 0; i < plans.length(); i++) {
                int at = find(auto, plans.getJSONObject(i).optInt("index", -1));
                if (at < 0) {
                    return error("-4136");
                }
                point(auto.getJSONObject(at), plans.getJSONObject(i));
            }
            return AccountHandlers.ok();
        });
        server.on("cmd.del.maxspect.elamp.auto.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            JSONArray auto = d.data.getJSONArray("auto");
            JSONArray plans = request.getJSONArray("plans");
            for (int i = 0; i < plans.length(); i++) {
                int at = find(auto, plans.getJSONObject(i).optInt("index", -1));
                if (at < 0) {
                    return error("-4136");
                }
                auto.remove(at);
            }
            return AccountHandlers.ok();
        });
        server.on("cmd.clear.maxspect.elamp.auto.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            d.data.put("auto", new JSONArray());
            return AccountHandlers.ok();
        });
        server.on("cmd.set.maxspect.elamp.autodemo.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            JSONObject demo = new JSONObject(request.getJSONObject("elamp").toString());
            demo.remove("name");
            d.data.put("demo", demo);
            return AccountHandlers.ok();
        });
        server.on("cmd.exit.maxspect.elamp.autodemo.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            d.data.remove("demo");
            return AccountHandlers.ok();
        });
        server.on("cmd.search.maxspect.te.info.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            JSONObject v = d.data.optJSONObject("versions");
            v = v == null ? new JSONObject() : v;
            return AccountHandlers.ok().put("parmKey", request.optInt("parmKey")).put("resKey", request.optInt("resKey"))
                    .put("detail", new JSONObject().put("mmcsver", v.optString("mmcsver")).put("mmchver", v.optString("mmchver"))
                            .put("te", new JSONObject().put("sver", v.optString("sver")).put("hver", v.optString("hver"))));
        });
        server.on("cmd.set.light.nickname.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            d.nickname = request.getJSONObject("light").getString("nickname");
            return AccountHandlers.ok();
        });
        server.on("cmd.del.light.self.", (account, request) -> {
            CloudServer.Device d = light(account, request);
            if (d == null) {
                return error("-4116");
            }
            account.devices.remove(d.name);
            return AccountHandlers.ok();
        });

        server.onConsole("light-add", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            create(server.addDevice(account, "d" + a[1], a[2], 3, a.length > 3 ? a[3] : "", a.length > 4 ? a[4] : "E5"));
            return "light " + a[2] + " added under d" + a[1];
        });
        server.onConsole("light-version", a -> {
            CloudServer.Device d = server.device(server.account("u" + a[0]), a[1]);
            d.data.put("versions", new JSONObject().put("mmcsver", a[2]).put("mmchver", a[3]).put("sver", a[4]).put("hver", a[5]));
            return a[1] + " versions " + d.data.get("versions");
        });
        server.onConsole("light-state", a -> {
            CloudServer.Device d = server.device(server.account("u" + a[0]), a[1]);
            return d == null ? "no light " + a[1] : d.nickname + " " + d.data;
        });
    }

    /** The light a request names, by "name" or inside "elamp" / "light". */
    static CloudServer.Device light(CloudServer.Account account, JSONObject request) {
        String name = request.optString("name", null);
        for (String key : new String[]{"elamp", "light"}) {
            if (name == null && request.optJSONObject(key) != null) {
                name = request.optJSONObject(key).optString("name", null);
            }
        }
        CloudServer.Device d = name == null ? null : account.devices.get(name);
        return d != null && d.type == 3 ? d : null;
    }

    private static JSONObject point(JSONObject point, JSONObject plan) throws JSONException {
        for (String key : new String[]{"hr", "min", "mainlamp", "atmode", "atrgb"}) {
            if (plan.has(key)) {
                point.put(key, plan.get(key));
            }
        }
        return point;
    }

    private static int find(JSONArray auto, int index) throws JSONException {
        for (int i = 0; i < auto.length(); i++) {
            if (auto.getJSONObject(i).getInt("index") == index) {
                return i;
            }
        }
        return -1;
    }

    private static int freeIndex(JSONArray auto) throws JSONException {
        int index = 1;
        while (find(auto, index) >= 0) {
            index++;
        }
        return index;
    }

    private static JSONObject error(String state) throws JSONException {
        return new JSONObject().put("state", state);
    }
}
