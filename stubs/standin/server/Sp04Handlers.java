// Part of the stand-in cloud server: SP04 pumps ("yun-pump"): channels, work modes, run state, calibration, tubes,
// versions, and the sensor nicknames that the sensor mode shows.
package standin.server;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each pump keeps its channels in device.data "channels". A channel holds what the app set (nickname, dir, coeff,
 * workMode and the four mode blocks, tube life) and what the pump counts (totalTimes, workHours). A run started by
 * moderun or manual is kept as its start time ("runStart", ms) and kind; its run state, remaining time (ms, -1 when the
 * run is measured by volume or has no end) and remaining volume (ml) follow from the speed, time, volume and coefficient
 * that were set. Speeds: speedMode 1 is a flow in ml/min, 2 a rotation speed in rpm; flow = rpm * coeff. Times of the
 * mode blocks are seconds; the manual "time" is milliseconds (-1 runs until stopped).
 */
public class Sp04Handlers {
    static final String[] MODE_KEYS = {"", "singleMode", "sensorMode", "timeMode", "volMode"};

    static void register(CloudServer server) {
        on(server, "cmd.search.yun-pump.channel.self.", Sp04Handlers::searchChannels);
        on(server, "cmd.search.yun-pump.channel.rtparm.", (account, request) -> {
            JSONArray chans = new JSONArray();
            JSONArray asked = request.optJSONArray("chans");
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject ch = channel(account, asked.getJSONObject(i).optString("name"));
                if (ch == null) {
                    return error("-4136");
                }
                JSONObject live = live(account, ch, now());
                JSONObject out = new JSONObject().put("name", ch.getString("name"));
                for (String key : new String[]{"isModeRun", "runDir", "runState", "runSpeed", "runTimes", "totalTimes", "remainTime", "remainVol"}) {
                    out.put(key, live.get(key));
                }
                chans.put(out);
            }
            return ok().put("parmKey", request.optInt("parmKey")).put("detail", new JSONObject().put("chans", chans));
        });
        on(server, "cmd.set.yun-pump.channel.nickname.", (account, request) -> setEach(account, request, "nickname"));
        on(server, "cmd.set.yun-pump.channel.dir.", (account, request) -> setEach(account, request, "dir"));
        on(server, "cmd.set.yun-pump.channel.coeff.", (account, request) -> setEach(account, request, "coeff"));
        on(server, "cmd.set.yun-pump.channel.workmode.", (account, request) -> {
            JSONArray asked = request.optJSONArray("chans");
            JSONArray chans = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject ch = channel(account, asked.getJSONObject(i).optString("name"));
                int mode = asked.getJSONObject(i).optInt("workMode", request.optInt("parmKey"));
                if (ch == null || mode < 1 || mode > 4) {
                    return error(ch == null ? "-4136" : "-4140");
                }
                ch.put("workMode", mode);
                chans.put(new JSONObject().put("name", ch.getString("name")).put(MODE_KEYS[mode], ch.getJSONObject(MODE_KEYS[mode])));
            }
            return ok().put("parmKey", request.optInt("parmKey")).put("chans", chans);
        });
        on(server, "cmd.set.yun-pump.channel.workparm.", (account, request) -> {
            JSONArray asked = request.optJSONArray("chans");
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject given = asked.getJSONObject(i);
                JSONObject ch = channel(account, given.optString("name"));
                if (ch == null) {
                    return error("-4136");
                }
                if (given.has("workMode")) {
                    ch.put("workMode", given.getInt("workMode"));
                }
                for (int mode = 1; mode <= 4; mode++) {
                    if (given.has(MODE_KEYS[mode])) {
                        ch.put(MODE_KEYS[mode], given.getJSONObject(MODE_KEYS[mode]));
                    }
                }
            }
            return ok();
        });
        on(server, "cmd.set.yun-pump.channel.moderun.", (account, request) -> {
            JSONObject ch = channel(account, request.optString("name"));
            if (ch == null) {
                return error("-4136");
            }
            long now = now();
            live(account, ch, now);
            boolean running = "mode".equals(ch.optString("runKind"));
            if (request.optInt("state") == 0) {
                stop(account, ch, now);
            } else if (!running || request.optInt("isClear") == 1) {
                stop(account, ch, now);
                ch.put("runTimes", 0);
                JSONObject block = ch.getJSONObject(MODE_KEYS[ch.getInt("workMode")]);
                if (runMs(block, ch.getInt("workMode"), flow(block, ch.getDouble("coeff"))) <= 0) {
                    return error("-4097");
                }
                ch.put("runKind", "mode").put("runStart", now);
            }
            return ok();
        });
        on(server, "cmd.set.yun-pump.channel.manual.", (account, request) -> {
            JSONObject ch = channel(account, request.optString("name"));
            if (ch == null) {
                return error("-4136");
            }
            long now = now();
            live(account, ch, now);
            stop(account, ch, now);
            if (request.optInt("state") == 1) {
                if (request.optDouble("speed", 0) <= 0) {
                    return error("-4140");
                }
                ch.put("runKind", "manual").put("runStart", now)
                        .put("manualSpeed", request.getDouble("speed")).put("manualTime", request.optLong("time", -1));
            }
            return ok();
        });
        on(server, "cmd.zero.yun-pump.channel.totaltimes.", (account, request) -> zero(account, request, "totalTimes"));
        on(server, "cmd.search.yun-pump.channel.tubeparm.", (account, request) -> {
            JSONArray asked = request.optJSONArray("chans");
            JSONArray chans = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject ch = channel(account, asked.getJSONObject(i).optString("name"));
                if (ch == null) {
                    return error("-4136");
                }
                JSONObject live = live(account, ch, now());
                chans.put(new JSONObject().put("name", ch.getString("name")).put("nick", ch.optString("nickname"))
                        .put("life", ch.getLong("life")).put("workHours", live.getLong("workHours")));
            }
            return ok().put("chans", chans);
        });
        on(server, "cmd.set.yun-pump.channel.tube.life.", (account, request) -> {
            JSONObject ch = channel(account, request.optString("name"));
            if (ch == null) {
                return error("-4136");
            }
            ch.put("life", request.getLong("life"));
            return ok();
        });
        on(server, "cmd.zero.yun-pump.channel.tube.workhours.", (account, request) -> zero(account, request, "workHours"));
        on(server, "cmd.search.yun-pump.version.", (account, request) -> {
            CloudServer.Device pump = pump(account, request);
            if (pump == null) {
                return error("-4136");
            }
            return ok().put("sVer", pump.data.getString("sVer")).put("cVer", pump.data.getString("cVer"))
                    .put("hwVer", pump.data.getString("hwVer")).put("info", pump.data.optString("info"));
        });
        on(server, "cmd.update.yun-pump.version.", (account, request) -> {
            CloudServer.Device pump = pump(account, request);
            if (pump == null) {
                return error("-4136");
            }
            if (!request.optString("sVer").equals(pump.data.getString("sVer"))) {
                return error("-4140");
            }
            pump.data.put("cVer", request.getString("sVer"));
            return ok();
        });
        on(server, "cmd.set.yun-pump.nickname.", (account, request) -> {
            JSONObject unit = request.optJSONObject("unit");
            CloudServer.Device pump = unit == null ? null : pump(account, unit);
            if (pump == null) {
                return error("-4136");
            }
            pump.nickname = unit.optString("nickname");
            return ok();
        });
        on(server, "cmd.del.yun-pump.self.", (account, request) -> {
            CloudServer.Device pump = pump(account, request);
            if (pump == null) {
                return error("-4136");
            }
            account.devices.remove(pump.name);
            return ok();
        });
        server.on("cmd.search.sensor.nickname.", (account, request) -> {
            JSONArray asked = request.optJSONArray("sensors");
            JSONArray sensors = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject sensor = sensor(account, asked.getJSONObject(i).optString("name"));
                if (sensor != null) {
                    sensors.put(new JSONObject().put("name", sensor.getString("name")).put("nickname", sensor.optString("nickname")));
                }
            }
            return ok().put("detail", new JSONObject().put("sensors", sensors));
        });

        server.onConsole("sp04-add", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Device pump = server.addDevice(account, "d" + a[1], a[2], 9, a.length > 4 ? a[4] : "SP04", "SP04");
            create(pump, Integer.parseInt(a[3]));
            return "added SP04 " + a[2] + " with " + a[3] + " channels under d" + a[1];
        });
        server.onConsole("sp04-elapse", a -> {
            CloudServer.Device pump = find(server, a[0]);
            long ms = (long) (Double.parseDouble(a[1]) * 1000);
            JSONArray channels = pump.data.getJSONArray("channels");
            for (int i = 0; i < channels.length(); i++) {
                JSONObject ch = channels.getJSONObject(i);
                if (ch.has("runStart")) {
                    ch.put("runStart", ch.getLong("runStart") - ms);
                }
            }
            return "runs of " + a[0] + " moved on by " + a[1] + " s";
        });
        server.onConsole("sp04-firmware", a -> {
            CloudServer.Device pump = find(server, a[0]);
            StringBuilder info = new StringBuilder();
            for (int i = 2; i < a.length; i++) {
                info.append(i > 2 ? " " : "").append(a[i]);
            }
            pump.data.put("sVer", a[1]).put("info", info.toString());
            return "latest firmware for " + a[0] + ": " + a[1] + " (device has " + pump.data.getString("cVer") + ")";
        });
        server.onConsole("sp04-show", a -> {
            CloudServer.Device pump = find(server, a[0]);
            CloudServer.Account account = owner(server, pump);
            StringBuilder s = new StringBuilder(pump.name + " \"" + pump.nickname + "\" " + pump.data.getString("cVer"));
            JSONArray channels = pump.data.getJSONArray("channels");
            for (int i = 0; i < channels.length(); i++) {
                JSONObject ch = channels.getJSONObject(i);
                JSONObject live = live(account, ch, now());
                s.append("\n  ").append(ch.getString("name")).append(" \"").append(ch.optString("nickname")).append("\" mode ")
                        .append(ch.getInt("workMode")).append(" dir ").append(ch.getInt("dir")).append(" coeff ").append(ch.getDouble("coeff"))
                        .append(" run ").append(live.getInt("runState")).append(" modeRun ").append(live.getInt("isModeRun"))
                        .append(" speed ").append(live.getDouble("runSpeed")).append(" runs ").append(live.getInt("runTimes"))
                        .append(" total ").append(live.getLong("totalTimes")).append(" remain ").append(live.getLong("remainTime"))
                        .append(" ms ").append(String.format("%.1f", live.getDouble("remainVol"))).append(" ml tube ")
                        .append(live.getLong("workHours")).append("/").append(ch.getLong("life")).append(" s");
            }
            return s.toString();
        });
    }

    /** A pump request: refused with -4117 while the controller named by its controllerID is offline. */
    private static void on(CloudServer server, String request, CloudServer.Handler handler) {
        server.on(request, (account, r) -> {
            CloudServer.Controller c = server.controller(account, r.optString("controllerID"));
            return c != null && !c.online ? error("-4117") : handler.handle(account, r);
        });
    }

    /** Gives a new pump its channels and factory state; the add command calls it with the channelCount the app sent. */
    public static void create(CloudServer.Device device, int channelCount) {
        try {
            JSONArray channels = new JSONArray();
            String created = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            for (int i = 0; i < channelCount; i++) {
                channels.put(new JSONObject()
                        .put("id", i + 1)
                        .put("name", device.name + "-" + i)
                        .put("nickname", "CH" + (i + 1))
                        .put("switchState", 1)
                        .put("dir", 0)
                        .put("coeff", 1.0)
                        .put("workMode", 1)
                        .put("singleMode", new JSONObject().put("runTime", 0).put("runVol", 0).put("speedMode", 2).put("speed", 0))
                        .put("timeMode", new JSONObject().put("runTime", 0).put("stopTime", 0).put("speedMode", 2).put("speed", 0).put("cycles", 0))
                        .put("volMode", new JSONObject().put("runVol", 0).put("stopTime", 0).put("speedMode", 2).put("speed", 0).put("cycles", 0))
                        .put("sensorMode", new JSONObject().put("condsMode", 1).put("actMode", 1).put("runTime", 0).put("runVol", 0)
                                .put("speedMode", 2).put("speed", 0).put("rpttime", 0).put("detail", new JSONArray()))
                        .put("createTime", created)
                        .put("totalTimes", 0)
                        .put("life", 500 * 3600L)
                        .put("workHours", 0));
            }
            device.data.put("channels", channels).put("channelCount", channelCount).put("switchState", 1)
                    .put("cVer", "1.0.0").put("sVer", "1.0.0").put("hwVer", "1.0").put("info", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object searchChannels(CloudServer.Account account, JSONObject request) throws JSONException {
        CloudServer.Device pump = account.devices.get(request.optString("unitName"));
        if (pump == null || pump.type != 9) {
            return error("-4136");
        }
        String only = request.optString("chanName");
        JSONArray channels = pump.data.getJSONArray("channels");
        JSONArray out = new JSONArray();
        for (int i = 0; i < channels.length(); i++) {
            JSONObject ch = channels.getJSONObject(i);
            if (!only.isEmpty() && !only.equals(ch.getString("name"))) {
                continue;
            }
            JSONObject c = new JSONObject();
            for (String key : new String[]{"id", "name", "nickname", "switchState", "dir", "coeff", "workMode", "singleMode",
                    "timeMode", "volMode", "sensorMode", "createTime"}) {
                c.put(key, ch.get(key));
            }
            JSONObject live = live(account, ch, now());
            for (Iterator<String> keys = live.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("workHours")) {
                    c.put(key, live.get(key));
                }
            }
            out.put(c);
        }
        return ok().put("detail", new JSONObject().put("userID", account.name).put("parmKey", request.optInt("parmKey"))
                .put("resKey", request.optInt("resKey")).put("totalCount", out.length()).put("channels", out));
    }

    private static Object setEach(CloudServer.Account account, JSONObject request, String key) throws JSONException {
        JSONArray chans = request.optJSONArray("chans");
        for (int i = 0; chans != null && i < chans.length(); i++) {
            JSONObject given = chans.getJSONObject(i);
            JSONObject ch = channel(account, given.optString("name"));
            if (ch == null || !given.has(key)) {
                return error(ch == null ? "-4136" : "-4140");
            }
            ch.put(key, given.get(key));
        }
        return ok();
    }

    /** Zeroes a counter; a run still going on counts on from zero. */
    private static Object zero(CloudServer.Account account, JSONObject request, String key) throws JSONException {
        JSONObject ch = channel(account, request.optString("name"));
        if (ch == null) {
            return error("-4136");
        }
        Run run = run(account, ch, now());
        long counted = run == null || run.finished ? 0 : key.equals("totalTimes") ? run.done : run.pumpedMs / 1000;
        ch.put(key, -counted);
        if (run != null && run.finished) {
            stop(account, ch, now());
            ch.put(key, 0);
        }
        return ok();
    }

    /**
     * The run fields of a channel now; a run that has come to its end is closed first (its runs and pumping time are
     * added to totalTimes and workHours).
     */
    static JSONObject live(CloudServer.Account account, JSONObject ch, long now) throws JSONException {
        Run run = run(account, ch, now);
        if (run != null && run.finished) {
            stop(account, ch, now);
            run = null;
        }
        JSONObject out = new JSONObject().put("isModeRun", 0).put("runDir", ch.getInt("dir")).put("runState", 0)
                .put("runSpeed", 0).put("runTimes", ch.optInt("runTimes")).put("totalTimes", ch.getLong("totalTimes"))
                .put("remainTime", 0).put("remainVol", 0).put("workHours", ch.getLong("workHours"));
        if (run == null) {
            return out;
        }
        return out.put("isModeRun", run.mode ? 1 : 0).put("runState", run.pumping ? 1 : 0)
                .put("runSpeed", run.pumping ? run.rpm : 0).put("runTimes", run.mode ? run.runs : ch.optInt("runTimes"))
                .put("totalTimes", ch.getLong("totalTimes") + run.done).put("remainTime", run.remainMs)
                .put("remainVol", run.remainMl).put("workHours", ch.getLong("workHours") + run.pumpedMs / 1000);
    }

    /** Ends the channel's run, if any, adding what it did to the counters. */
    private static void stop(CloudServer.Account account, JSONObject ch, long now) throws JSONException {
        Run run = run(account, ch, now);
        if (run != null) {
            ch.put("totalTimes", ch.getLong("totalTimes") + run.done);
            ch.put("workHours", ch.getLong("workHours") + run.pumpedMs / 1000);
            if (run.mode) {
                ch.put("runTimes", run.runs);
            }
        }
        ch.remove("runKind");
        ch.remove("runStart");
        ch.remove("manualSpeed");
        ch.remove("manualTime");
    }

    /** Where a channel's run stands: cycles of pumping (runMs) and pausing (stopMs) counted from runStart. */
    static class Run {
        boolean mode;
        boolean finished;
        boolean pumping;
        double rpm;
        int runs;
        long done;
        long pumpedMs;
        long remainMs;
        double remainMl;
    }

    private static Run run(CloudServer.Account account, JSONObject ch, long now) throws JSONException {
        if (!ch.has("runStart")) {
            return null;
        }
        Run run = new Run();
        long elapsed = Math.max(0, now - ch.getLong("runStart"));
        double coeff = ch.getDouble("coeff");
        long runMs;
        long stopMs = 0;
        long cycles = 1;
        boolean byVolume = false;
        if ("manual".equals(ch.optString("runKind"))) {
            run.rpm = ch.getDouble("manualSpeed");
            long time = ch.getLong("manualTime");
            runMs = time > 0 ? time : Long.MAX_VALUE;
        } else {
            run.mode = true;
            int mode = ch.getInt("workMode");
            JSONObject block = ch.getJSONObject(MODE_KEYS[mode]);
            double flow = flow(block, coeff);
            run.rpm = rpm(block, coeff);
            runMs = runMs(block, mode, flow);
            byVolume = mode == 4 || (mode == 1 && block.optLong("runTime") <= 0) || (mode == 2 && block.optInt("actMode") == 2);
            if (mode == 3 || mode == 4) {
                stopMs = block.optLong("stopTime") * 1000;
                cycles = block.optInt("cycles");
            } else if (mode == 2) {
                stopMs = block.optLong("rpttime") * 1000;
                cycles = Long.MAX_VALUE;
                if (!conditionsMet(account, block)) {
                    run.runs = 0;
                    return run;
                }
            }
            if (runMs <= 0 || cycles <= 0) {
                run.finished = true;
                return run;
            }
        }
        long period = runMs + stopMs;
        long k = runMs == Long.MAX_VALUE ? 0 : elapsed / period;
        long within = runMs == Long.MAX_VALUE ? elapsed : elapsed % period;
        if (k >= cycles || (k == cycles - 1 && within >= runMs)) {
            run.finished = true;
            run.runs = (int) Math.min(cycles, Integer.MAX_VALUE);
            run.done = run.mode ? cycles : 0;
            run.pumpedMs = cycles == Long.MAX_VALUE ? 0 : cycles * runMs;
            return run;
        }
        run.pumping = within < runMs;
        run.runs = (int) (k + 1);
        run.done = run.mode ? k + (run.pumping ? 0 : 1) : 0;
        run.pumpedMs = k * runMs + Math.min(within, runMs);
        long left = run.pumping && runMs != Long.MAX_VALUE ? runMs - within : 0;
        run.remainMl = left / 60000.0 * run.rpm * coeff;
        run.remainMs = runMs == Long.MAX_VALUE || (byVolume && run.pumping) ? -1 : left;
        return run;
    }

    static double rpm(JSONObject block, double coeff) {
        double speed = block.optDouble("speed", 0);
        return block.optInt("speedMode") == 1 ? (coeff > 0 ? speed / coeff : 0) : speed;
    }

    static double flow(JSONObject block, double coeff) {
        double speed = block.optDouble("speed", 0);
        return block.optInt("speedMode") == 1 ? speed : speed * coeff;
    }

    /** How long one pumping run of the mode lasts, in ms; 0 when its parameters make no run. */
    static long runMs(JSONObject block, int mode, double flow) {
        if (block.optDouble("speed", 0) <= 0) {
            return 0;
        }
        boolean byTime = mode == 3 || (mode == 1 && block.optLong("runTime") > 0) || (mode == 2 && block.optInt("actMode") != 2);
        if (byTime) {
            return block.optLong("runTime") * 1000;
        }
        return flow > 0 ? (long) (block.optDouble("runVol", 0) / flow * 60000) : 0;
    }

    /** The sensor mode's conditions against the sensors' live values: condsMode 1 needs all of them, 0 any. */
    static boolean conditionsMet(CloudServer.Account account, JSONObject block) throws JSONException {
        JSONArray detail = block.optJSONArray("detail");
        if (detail == null || detail.length() == 0) {
            return false;
        }
        boolean all = block.optInt("condsMode") == 1;
        for (int i = 0; i < detail.length(); i++) {
            JSONObject cond = detail.getJSONObject(i);
            JSONObject sensor = sensor(account, cond.optString("name"));
            boolean met = false;
            if (sensor != null && sensor.has("liveValue")) {
                double v = sensor.getDouble("liveValue");
                int c = cond.optInt("cond");
                met = c == 0 ? v < cond.optDouble("low") : c == 1 ? v >= cond.optDouble("low") && v <= cond.optDouble("high")
                        : v > cond.optDouble("high");
            }
            if (met && !all) {
                return true;
            }
            if (!met && all) {
                return false;
            }
        }
        return all;
    }

    /** A sensor channel of any of the account's devices, by name. */
    static JSONObject sensor(CloudServer.Account account, String name) throws JSONException {
        for (CloudServer.Device d : account.devices.values()) {
            JSONArray sensors = d.data.optJSONArray("sensors");
            for (int i = 0; sensors != null && i < sensors.length(); i++) {
                if (name.equals(sensors.getJSONObject(i).optString("name"))) {
                    return sensors.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /** The channel of one of the account's SP04 pumps, by its name, or null. */
    static JSONObject channel(CloudServer.Account account, String name) throws JSONException {
        for (CloudServer.Device d : account.devices.values()) {
            JSONArray channels = d.type == 9 ? d.data.optJSONArray("channels") : null;
            for (int i = 0; channels != null && i < channels.length(); i++) {
                if (name.equals(channels.getJSONObject(i).optString("name"))) {
                    return channels.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private static CloudServer.Device pump(CloudServer.Account account, JSONObject request) {
        CloudServer.Device d = account.devices.get(request.optString("name"));
        return d != null && d.type == 9 ? d : null;
    }

    private static CloudServer.Device find(CloudServer server, String name) {
        for (CloudServer.Account account : server.accounts.values()) {
            CloudServer.Device d = account.devices.get(name);
            if (d != null && d.type == 9) {
                return d;
            }
        }
        throw new IllegalArgumentException("no SP04 pump " + name);
    }

    private static CloudServer.Account owner(CloudServer server, CloudServer.Device pump) {
        for (CloudServer.Account account : server.accounts.values()) {
            if (account.devices.get(pump.name) == pump) {
                return account;
            }
        }
        return null;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static JSONObject ok() {
        return AccountHandlers.ok();
    }

    static JSONObject error(String state) throws JSONException {
        return new JSONObject().put("state", state);
    }
}
