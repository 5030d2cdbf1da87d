// Part of the stand-in cloud server: sensor units: channels, readings, thresholds, calibration and groups.
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channels of a device live in device.data "sensors" (objects keyed as the app's beans name them,
 * plus "pending": the states that a running calibration still has to pass through), its readings in
 * device.data "history" (sensor name -> [{createTime, live}]), and its firmware in device.data "cVer",
 * "hwVer", and "sVer"/"info" (the newest firmware the cloud has for it).
 */
class SensorHandlers {
    private static final String[] TYPE_NAMES = {"Sensor", "Level", "pH", "ORP", "Salinity", "Temperature",
            "Conductivity", "Sensor", "Humidity", "Light", "Sensor", "Sensor", "Sensor", "Sensor", "KH"};
    static final String DEVICE_INVALID = "-4116";
    static final String CALIBRATE_ONE_NOT_END = "-2023";

    static void register(CloudServer server) {
        server.on("cmd.search.sensor.self.", (account, request) -> {
            JSONArray list = new JSONArray();
            String sensorName = request.optString("sensorName");
            if (!sensorName.isEmpty()) {
                JSONObject s = sensor(account, sensorName);
                if (s != null) {
                    list.put(channel(s));
                }
            } else {
                CloudServer.Device unit = server.device(account, request.optString("sensorUnitName"));
                JSONArray sensors = unit == null ? new JSONArray() : sensors(unit);
                for (int i = 0; i < sensors.length(); i++) {
                    list.put(channel(sensors.getJSONObject(i)));
                }
            }
            return AccountHandlers.ok().put("resKey", request.optInt("resKey"))
                    .put("detail", new JSONObject().put("totalCount", list.length()).put("sensors", list));
        });
        server.on("cmd.search.sensor.live-state.", (account, request) -> {
            JSONArray asked = request.optJSONArray("sensors");
            JSONArray list = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject s = sensor(account, asked.getJSONObject(i).optString("name"));
                if (s != null) {
                    list.put(new JSONObject().put("name", s.getString("name")).put("type", s.getInt("type"))
                            .put("liveValue", s.optDouble("liveValue", 0)).put("st", s.optInt("st")));
                    advance(s);
                }
            }
            return AccountHandlers.ok().put("detail", new JSONObject().put("sensors", list));
        });
        server.on("cmd.search.sensor.history-state.", (account, request) -> {
            JSONArray asked = request.optJSONArray("sensors");
            JSONArray list = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject q = asked.getJSONObject(i);
                CloudServer.Device unit = unitOf(account, q.optString("name"));
                if (unit == null) {
                    continue;
                }
                JSONObject s = sensor(account, q.optString("name"));
                JSONArray readings = unit.data.optJSONObject("history") == null ? null
                        : unit.data.getJSONObject("history").optJSONArray(s.getString("name"));
                for (int j = 0; readings != null && j < readings.length(); j++) {
                    JSONObject r = readings.getJSONObject(j);
                    String time = r.getString("createTime");
                    if (time.compareTo(q.optString("beginTime")) >= 0 && time.compareTo(q.optString("endTime")) <= 0) {
                        list.put(new JSONObject().put("name", s.getString("name")).put("type", s.getInt("type"))
                                .put("createTime", time).put("live", r.getDouble("live"))
                                .put("low", s.getDouble("low")).put("high", s.getDouble("high")));
                    }
                }
            }
            return AccountHandlers.ok().put("detail", new JSONObject().put("totalCount", list.length()).put("sensors", list));
        });
        server.on("cmd.set.sensor.switch.state.", (account, request) -> set(account, request, "switchState"));
        server.on("cmd.set.sensor.alarm.switch.", (account, request) -> set(account, request, "isAlarm"));
        server.on("cmd.set.sensor.nickname.", (account, request) -> set(account, request, "nickname"));
        server.on("cmd.set.sensor.threshold.", (account, request) -> set(account, request, "low", "high"));
        server.on("cmd.set.sensor.coeff.", (account, request) -> set(account, request, "coeff"));
        server.on("cmd.search.sensor.coeff.", (account, request) -> {
            JSONArray asked = request.optJSONArray("sensors");
            JSONArray list = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject s = sensor(account, asked.getJSONObject(i).optString("name"));
                if (s != null && s.has("coeff")) {
                    list.put(new JSONObject().put("name", s.getString("name")).put("coeff", s.getDouble("coeff")));
                }
            }
            return AccountHandlers.ok().put("sensors", list);
        });
        server.on("cmd.cal.sensor.", (account, request) -> {
            JSONObject cal = request.getJSONObject("sensor");
            JSONObject s = sensor(account, cal.optString("name"));
            if (s == null) {
                return state(DEVICE_INVALID);
            }
            int index = cal.optInt("index");
            if (s.getInt("type") == 2 && index == 2) {
                if (s.getInt("st") != -113) {
                    return state(CALIBRATE_ONE_NOT_END);
                }
                calibrate(s, -116, -114, 0);
            } else if (s.getInt("type") == 2) {
                calibrate(s, -115, -113);
            } else {
                calibrate(s, -115, 0);
            }
            s.put("calibration", cal);
            return AccountHandlers.ok().put("rtState", s.getInt("st"));
        });
        server.on("cmd.abort.cal.sensor.", (account, request) -> {
            JSONObject s = sensor(account, request.optString("name"));
            if (s == null) {
                return state(DEVICE_INVALID);
            }
            calibrate(s, 0);
            return AccountHandlers.ok();
        });
        server.on("cmd.add.sensor.group.", (account, request) -> group(account, request, request.optString("group")));
        server.on("cmd.rm.sensor.group.", (account, request) -> group(account, request, ""));
        server.on("cmd.search.sensor.list.", (account, request) -> {
            int unitType = request.optInt("unitType");
            JSONArray units = new JSONArray();
            for (CloudServer.Device d : devices(account)) {
                if (!d.data.has("sensors") || !d.controller.equals(request.optString("controllerID"))
                        || (unitType != 0 && d.data.optInt("unitType") != unitType)) {
                    continue;
                }
                JSONArray list = new JSONArray();
                JSONArray sensors = sensors(d);
                for (int i = 0; i < sensors.length(); i++) {
                    JSONObject s = sensors.getJSONObject(i);
                    list.put(new JSONObject().put("id", s.getInt("id")).put("name", s.getString("name"))
                            .put("nickname", s.getString("nickname")).put("type", s.getInt("type"))
                            .put("low", s.getDouble("low")).put("high", s.getDouble("high")));
                }
                units.put(new JSONObject().put("unitName", d.name).put("unitNickname", d.nickname).put("sensors", list));
            }
            return AccountHandlers.ok().put("totalCount", units.length()).put("sensorUnits", units);
        });

        for (String family : new String[]{"sensorunit", "vivarium"}) {
            server.on("cmd.set." + family + ".nickname.", (account, request) -> {
                JSONObject unit = request.has("sensorUnit") ? request.getJSONObject("sensorUnit") : request.getJSONObject("unit");
                CloudServer.Device d = server.device(account, unit.optString("name"));
                if (d == null) {
                    return state(DEVICE_INVALID);
                }
                d.nickname = unit.optString("nickname");
                return AccountHandlers.ok();
            });
            server.on("cmd.search." + family + ".version.", (account, request) -> {
                CloudServer.Device d = server.device(account, request.optString("name"));
                if (d == null) {
                    return state(DEVICE_INVALID);
                }
                return AccountHandlers.ok().put("cVer", d.data.optString("cVer")).put("hwVer", d.data.optString("hwVer"))
                        .put("sVer", d.data.optString("sVer", d.data.optString("cVer"))).put("info", d.data.optString("info"));
            });
            server.on("cmd.update." + family + ".version.", (account, request) -> {
                CloudServer.Device d = server.device(account, request.optString("name"));
                if (d == null) {
                    return state(DEVICE_INVALID);
                }
                d.data.put("cVer", request.optString("sVer"));
                return AccountHandlers.ok();
            });
            server.on("cmd.del." + family + ".self.", (account, request) -> {
                if (account.devices.remove(request.optString("name")) == null) {
                    return state(DEVICE_INVALID);
                }
                return AccountHandlers.ok();
            });
        }

        server.onConsole("sensor-unit", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Device d = server.addDevice(account, "d" + a[1], a[2], 5, a.length > 4 ? a[4] : "", "");
            createChannels(account, d, 1, a[3]);
            return "sensor unit " + d.name + " with " + sensors(d).length() + " channels: " + names(d);
        });
        server.onConsole("sensor-value", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            JSONObject s = find(server, account, a[1], a[2]);
            String time = a.length > 4 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + a[4] + ":00" : now();
            return reading(server, account, server.device(account, a[1]), s, Double.parseDouble(a[3]), time);
        });
        server.onConsole("sensor-state", a -> {
            JSONObject s = find(server, server.account("u" + a[0]), a[1], a[2]);
            calibrate(s, Integer.parseInt(a[3]));
            return s.getString("name") + " st=" + a[3];
        });
        server.onConsole("sensorunit-version", a -> {
            CloudServer.Device d = server.device(server.account("u" + a[0]), a[1]);
            d.data.put("cVer", a[2]).put("hwVer", a[3]);
            if (a.length > 4) {
                d.data.put("sVer", a[4]).put("info", String.join(" ", java.util.Arrays.copyOfRange(a, 5, a.length)));
            }
            return d.name + " cVer=" + a[2] + " hwVer=" + a[3] + (a.length > 4 ? " newest=" + a[4] : "");
        });
    }

    /**
     * Makes the channels of a sensor unit as the add command describes them: channelDetail lists the
     * sensor type of each port ("2#5#0#6"; 0 is an empty port), unitType is the add command's "type"
     * (1 sensor unit, 2 the probes of a dosing pump, 4 a rainforest unit). The channel on port n
     * (from 1) is named "<unit name>-n" and nicknamed after its type, such as "pH1".
     */
    static void createChannels(CloudServer.Account account, CloudServer.Device device, int unitType, String channelDetail) throws JSONException {
        JSONArray sensors = new JSONArray();
        String[] ports = channelDetail.split("#");
        for (int i = 0; i < ports.length; i++) {
            int type = Integer.parseInt(ports[i].trim());
            if (type == 0) {
                continue;
            }
            sensors.put(create(account, device.name + "-" + (i + 1), type, (type < TYPE_NAMES.length ? TYPE_NAMES[type] : "Sensor") + (i + 1)));
        }
        if (!device.data.has("channelCount")) {
            device.data.put("channelCount", sensors.length());
        }
        device.data.put("unitType", unitType).put("sensors", sensors).put("history", new JSONObject());
    }

    /** Where a value stands against the sensor's thresholds: -1 below, 1 above, 0 within. */
    private static int side(JSONObject s, double value) throws JSONException {
        return value < s.getDouble("low") ? -1 : value > s.getDouble("high") ? 1 : 0;
    }

    /** A sensor channel, the same whichever way its unit was made: on, alarm off, thresholds 0, no reading, not calibrating. */
    static JSONObject create(CloudServer.Account account, String name, int type, String nickname) throws JSONException {
        JSONObject s = new JSONObject().put("id", HomeHandlers.next(account, "nextSensorId")).put("name", name).put("type", type)
                .put("nickname", nickname).put("group", "").put("switchState", 1).put("isAlarm", 0).put("low", 0d).put("high", 0d)
                .put("liveValue", 0d);
        calibrate(s, 0);
        return s;
    }

    /**
     * Stores a reading with its time and, when the sensor is on with its alarm on and the value has
     * just left the low..high band (or jumped to its other side), records an alarm and pushes it.
     */
    static String reading(CloudServer server, CloudServer.Account account, CloudServer.Device unit, JSONObject s,
                          double value, String time) throws JSONException {
        s.put("liveValue", value);
        JSONObject history = unit.data.optJSONObject("history");
        if (history == null) {
            history = new JSONObject();
            unit.data.put("history", history);
        }
        if (!history.has(s.getString("name"))) {
            history.put(s.getString("name"), new JSONArray());
        }
        history.getJSONArray(s.getString("name")).put(new JSONObject().put("createTime", time).put("live", value));
        int side = side(s, value);
        boolean crossed = side != 0 && side != s.optInt("alarmSide");
        s.put("alarmSide", side);
        String did = s.getString("name") + " = " + value + " at " + time;
        if (crossed && s.getInt("switchState") == 1 && s.getInt("isAlarm") == 1) {
            JSONObject alarm = new JSONObject().put("controllerID", unit.controller).put("unitName", unit.name)
                    .put("unitNick", unit.nickname).put("chanNick", s.getString("nickname")).put("chanType", s.getInt("type"))
                    .put("alarmType", side < 0 ? 1 : 2).put("unitType", unit.type).put("sensor", true)
                    .put("description", new JSONObject().put("low", s.getDouble("low")).put("high", s.getDouble("high")).put("live", value));
            JSONObject notice = new JSONObject().put("unitID", unit.name).put("name", s.getString("name"))
                    .put("nickname", s.getString("nickname")).put("type", s.getInt("type")).put("liveValue", value)
                    .put("low", s.getDouble("low")).put("high", s.getDouble("high"));
            did += "; alarm " + AlarmHandlers.raise(server, account, "cmd.notify.sensor.alarm.", alarm, notice).getInt("id");
        }
        return did;
    }

    /** Sets the live state, and the states a calibration passes through on the following live-state reads. */
    static void calibrate(JSONObject s, int st, int... next) throws JSONException {
        s.put("st", st).put("rtState", st);
        JSONArray pending = new JSONArray();
        for (int n : next) {
            pending.put(n);
        }
        s.put("pending", pending);
    }

    /** After a live-state read, the device moves on to the next state of a running calibration. */
    private static void advance(JSONObject s) throws JSONException {
        JSONArray pending = s.optJSONArray("pending");
        if (pending != null && pending.length() > 0) {
            int st = pending.getInt(0);
            pending.remove(0);
            s.put("st", st).put("rtState", st);
        }
    }

    private static JSONObject channel(JSONObject s) throws JSONException {
        return new JSONObject().put("id", s.getInt("id")).put("name", s.getString("name")).put("nickname", s.getString("nickname"))
                .put("type", s.getInt("type")).put("group", s.optString("group")).put("switchState", s.getInt("switchState"))
                .put("rtState", s.getInt("st")).put("low", s.getDouble("low")).put("high", s.getDouble("high"))
                .put("isAlarm", s.getInt("isAlarm")).put("liveValue", s.getDouble("liveValue"));
    }

    private static Object set(CloudServer.Account account, JSONObject request, String... keys) throws JSONException {
        JSONArray given = request.getJSONArray("sensors");
        for (int i = 0; i < given.length(); i++) {
            JSONObject g = given.getJSONObject(i);
            JSONObject s = sensor(account, g.optString("name"));
            if (s == null) {
                return state(DEVICE_INVALID);
            }
            for (String key : keys) {
                s.put(key, g.get(key));
            }
            if (s.has("alarmSide") && keys[0].equals("low")) {
                // new thresholds: the side is judged afresh from the last reading, so the next crossing alarms once
                s.put("alarmSide", side(s, s.getDouble("liveValue")));
            }
        }
        return AccountHandlers.ok();
    }

    /** Puts the given sensors in the group, or with "" takes them out of the request's group. */
    private static Object group(CloudServer.Account account, JSONObject request, String group) throws JSONException {
        JSONArray given = request.getJSONArray("sensors");
        for (int i = 0; i < given.length(); i++) {
            JSONObject s = sensor(account, given.getJSONObject(i).optString("name"));
            if (s == null) {
                return state(DEVICE_INVALID);
            }
            if (!group.isEmpty() || s.optString("group").equals(request.optString("group"))) {
                s.put("group", group);
            }
        }
        return AccountHandlers.ok();
    }

    static JSONArray sensors(CloudServer.Device d) {
        JSONArray sensors = d.data.optJSONArray("sensors");
        return sensors == null ? new JSONArray() : sensors;
    }

    static java.util.List<CloudServer.Device> devices(CloudServer.Account account) {
        synchronized (account.devices) {
            return new java.util.ArrayList<>(account.devices.values());
        }
    }

    /** The channel with that name on any of the account's devices, or null. */
    static JSONObject sensor(CloudServer.Account account, String name) throws JSONException {
        CloudServer.Device d = unitOf(account, name);
        if (d == null) {
            return null;
        }
        JSONArray sensors = sensors(d);
        for (int i = 0; i < sensors.length(); i++) {
            if (sensors.getJSONObject(i).getString("name").equals(name)) {
                return sensors.getJSONObject(i);
            }
        }
        return null;
    }

    static CloudServer.Device unitOf(CloudServer.Account account, String sensorName) throws JSONException {
        for (CloudServer.Device d : devices(account)) {
            JSONArray sensors = sensors(d);
            for (int i = 0; i < sensors.length(); i++) {
                if (sensors.getJSONObject(i).getString("name").equals(sensorName)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** A channel of the unit named by its name, its nickname or its port number. */
    private static JSONObject find(CloudServer server, CloudServer.Account account, String unitName, String sensor) throws JSONException {
        JSONArray sensors = sensors(server.device(account, unitName));
        for (int i = 0; i < sensors.length(); i++) {
            JSONObject s = sensors.getJSONObject(i);
            if (s.getString("name").equals(sensor) || s.getString("nickname").equals(sensor)
                    || s.getString("name").equals(unitName + "-" + sensor)) {
                return s;
            }
        }
        throw new IllegalArgumentException("no sensor " + sensor + " on " + unitName + "; it has " + names(server.device(account, unitName)));
    }

    private static String names(CloudServer.Device d) throws JSONException {
        StringBuilder s = new StringBuilder();
        JSONArray sensors = sensors(d);
        for (int i = 0; i < sensors.length(); i++) {
            s.append(i == 0 ? "" : ", ").append(sensors.getJSONObject(i).getString("name"))
                    .append(" (").append(sensors.getJSONObject(i).getString("nickname")).append(")");
        }
        return s.toString();
    }

    static JSONObject state(String code) throws JSONException {
        return new JSONObject().put("state", code);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
