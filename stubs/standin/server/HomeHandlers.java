// Part of the stand-in cloud server: home dashboard, scenes, onboarding (verify, bind, add devices) and controller settings.
package standin.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeHandlers {
    static final String NO_PERMISSION = "-4098";
    static final String DEVICE_INVALID = "-4116";
    static final String CONTROLLER_OFFLINE = "-4117";
    static final String UNIT_IN_USE = "-4138";

    /** The devices the maker sells, as the supported-device list shows them: seq, model, deviceType, name (zh, en), shop link. */
    static final String[][] SUPPORTED = {
            {"1", "Smart Monitor", "0", "智能中控", "Smart controller", ""},
            {"2", "X4", "1", "X4 滴定泵", "X4 dosing pump", "https://shop.example/x4"},
            {"3", "X4 Plus", "1", "X4 Plus 滴定泵", "X4 Plus dosing pump", ""},
            {"4", "F4", "1", "F4 滴定泵", "F4 dosing pump", "https://shop.example/f4"},
            {"5", "X2", "1", "X2 滴定泵", "X2 dosing pump", ""},
            {"6", "P6", "2", "P6 智能插座", "P6 power strip", "https://shop.example/p6"},
            {"7", "E5", "3", "E5 灯具", "E5 light", ""},
            {"8", "S3 Pro", "5", "S3 Pro 传感器", "S3 Pro sensor unit", "https://shop.example/s3pro"},
            {"9", "S3", "5", "S3 传感器", "S3 sensor unit", ""},
            {"10", "YP-KHG", "5", "KH 检测仪", "KH guardian", ""},
            {"11", "RF One", "7", "雨林缸套件", "Rainforest kit", ""},
            {"12", "AWC", "8", "自动换水器", "Auto water changer", ""},
            {"13", "SP04", "9", "蠕动泵", "SP04 peristaltic pump", ""},
    };

    /** The family of each device type in its version requests ("" for those that have none). */
    static final String[] FAMILIES = {"", "titration-pump", "mutil-switch", "", "", "sensorunit", "", "vivarium", "awc", "yun-pump"};

    /** Sensor nicknames the server gives new sensor channels, by sensor type (the app's type codes). */
    static String sensorNick(int type) {
        switch (type) {
            case 1: return "Level";
            case 2: return "pH";
            case 3: return "ORP";
            case 4: return "Salinity";
            case 5: return "Temp";
            case 6: return "EC";
            case 8: return "Humidity";
            case 9: return "Light";
            case 14: return "KH";
            default: return "Sensor";
        }
    }

    static void register(CloudServer server) {
        registerHome(server);
        registerScenes(server);
        registerOnboarding(server);
        registerControllerSettings(server);
        registerConsoles(server);
    }

    static void registerHome(CloudServer server) {
        server.on("cmd.search.home.sensor.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            JSONObject refused = refuse(c);
            if (refused != null) {
                return refused;
            }
            JSONArray order = homeSensors(c);
            JSONArray sensors = new JSONArray();
            for (int i = 0; i < order.length(); i++) {
                JSONObject s = sensor(account, c, null, order.getInt(i));
                if (s != null) {
                    sensors.put(new JSONObject().put("id", s.getInt("id")).put("name", s.getString("name"))
                            .put("nick", s.optString("nickname")).put("unitID", s.getInt("unitID"))
                            .put("type", s.optInt("type")).put("index", sensors.length() + 1)
                            .put("switchState", s.optInt("switchState")).put("low", s.optDouble("low", 0))
                            .put("high", s.optDouble("high", 0)).put("isAlarm", s.optInt("isAlarm"))
                            .put("st", s.optInt("st")).put("liveValue", s.optDouble("liveValue", 0)));
                }
            }
            return ok().put("totalCount", sensors.length()).put("sensors", sensors);
        });
        server.on("cmd.sort.home.sensor.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            JSONObject refused = refuse(c);
            if (refused != null) {
                return refused;
            }
            JSONArray given = request.optJSONArray("sensors");
            List<JSONObject> kept = new ArrayList<>();
            for (int i = 0; given != null && i < given.length(); i++) {
                JSONObject entry = given.getJSONObject(i);
                if (entry.optInt("index") > 0 && sensor(account, c, null, entry.optInt("id")) != null) {
                    kept.add(entry);
                }
            }
            kept.sort((a, b) -> a.optInt("index") - b.optInt("index"));
            JSONArray order = new JSONArray();
            for (JSONObject entry : kept) {
                order.put(entry.getInt("id"));
            }
            c.data.put("homeSensors", order);
            return ok();
        });
        server.on("cmd.search.added.device.list.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            JSONObject refused = refuse(c);
            if (refused != null) {
                return refused;
            }
            int type = request.optInt("deviceType");
            JSONArray units = new JSONArray();
            for (CloudServer.Device d : devicesOf(account, c)) {
                for (JSONObject unit : units(d)) {
                    if (type == 0 || unit.getInt("deviceType") == type) {
                        units.put(unit);
                    }
                }
            }
            return ok().put("detail", new JSONObject().put("totalCount", units.length()).put("units", units));
        });
        server.on("cmd.exist.unread.msg.", (account, request) -> {
            JSONArray asked = request.optJSONArray("arr");
            JSONArray arr = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                int type = asked.getJSONObject(i).optInt("type");
                boolean unread;
                if (type == 103) {
                    unread = false;
                    for (CloudServer.Controller c : account.controllers) {
                        unread |= newer(c.data);
                    }
                } else {
                    Object count = account.state.get("unread." + type);
                    unread = count instanceof Number && ((Number) count).intValue() > 0;
                }
                arr.put(new JSONObject().put("type", type).put("ret", unread ? 1 : 0));
            }
            return ok().put("arr", arr);
        });
    }

    static void registerScenes(CloudServer server) {
        server.on("cmd.search.controller.scene.", (account, request) -> {
            JSONArray arr = new JSONArray();
            for (CloudServer.Controller c : account.controllers) {
                arr.put(new JSONObject().put("name", c.sn).put("nick", c.nick).put("no", c.no).put("scene", c.scene));
            }
            return ok().put("detail", new JSONObject().put("totalCount", arr.length()).put("arr", arr));
        });
        server.on("cmd.set.common.controller.", (account, request) -> {
            JSONArray arr = request.optJSONArray("arr");
            for (CloudServer.Controller c : account.controllers) {
                int no = 0;
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    if (c.id().equals(arr.getJSONObject(i).optString("name"))) {
                        no = arr.getJSONObject(i).optInt("no");
                    }
                }
                c.no = no;
                rosterPush(account, c);
            }
            return ok();
        });
        server.on("cmd.set.controller.nick.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            if (c == null) {
                return error(NO_PERMISSION);
            }
            c.nick = request.optString("nick");
            rosterPush(account, c);
            return ok();
        });
        server.on("cmd.auth.remove.owner.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            if (c == null) {
                return error(NO_PERMISSION);
            }
            server.unbindController(account, c);
            return ok();
        });
    }

    static void registerOnboarding(CloudServer server) {
        server.on("cmd.verify.device.", (account, request) -> {
            String sn = request.optString("sn").trim();
            String model = request.optString("model").trim();
            String[] kind = kind(sn, model);
            if (kind == null) {
                return error(DEVICE_INVALID);
            }
            if (inUse(server, sn)) {
                return error(UNIT_IN_USE);
            }
            account.state.put("model." + sn, model);
            return ok().put("name", sn).put("channelCount", Integer.parseInt(kind[0])).put("channelDetail", kind[1]);
        });
        server.on("cmd.auth.apply.owner.", (account, request) -> {
            String id = request.optString("controllerID");
            String sn = id.startsWith("d") ? id.substring(1) : id;
            if (!sn.startsWith("0.") || kind(sn, "") == null) {
                return error(DEVICE_INVALID);
            }
            if (server.controller(account, id) == null && inUse(server, sn)) {
                return error(UNIT_IN_USE);
            }
            server.bindController(account, sn, request.optString("nick"), request.optInt("scene"));
            return null;
        });
        server.on("cmd.search.support.device.list.", (account, request) -> {
            int type = request.optInt("deviceType");
            JSONArray devices = new JSONArray();
            for (String[] s : SUPPORTED) {
                if (type == 0 || Integer.parseInt(s[2]) == type) {
                    devices.put(new JSONObject().put("seq", Integer.parseInt(s[0])).put("model", s[1])
                            .put("deviceType", Integer.parseInt(s[2])).put("showName", request.optInt("resKey") == 0 ? s[3] : s[4])
                            .put("link", s[5]));
                }
            }
            return ok().put("detail", new JSONObject().put("totalCount", devices.length()).put("devices", devices));
        });
        server.on("cmd.search.maxspect.mmc.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            JSONObject refused = refuse(c);
            if (refused != null) {
                return refused;
            }
            return ok().put("detail", gateways(c));
        });
        server.on("cmd.add.titration-pump.self.", (account, request) -> add(server, account, request, "titrationPump", 1));
        server.on("cmd.add.titration-pump.channel.self.", (account, request) -> {
            JSONObject channel = request.getJSONObject("channel");
            CloudServer.Device pump = server.device(account, channel.optString("titrationPumpName"));
            if (pump == null || pump.type != 1) {
                return error(DEVICE_INVALID);
            }
            TitrationHandlers.addChannel(pump, channel.optString("name"), channel.optString("nickname"))
                    .put("initMode", channel.optInt("initMode"));
            return ok().put("name", channel.optString("name"));
        });
        server.on("cmd.add.sensorunit.self.", (account, request) -> add(server, account, request, "sensorUnit", 5));
        server.on("cmd.add.mutil-switch.self.", (account, request) -> add(server, account, request, "mutilPowerSwitch", 2));
        server.on("cmd.add.light.self.", (account, request) -> add(server, account, request, "light", 3));
        server.on("cmd.add.wave-pumpunit.self.", (account, request) -> add(server, account, request, "wavePumpUnit", 4));
        server.on("cmd.add.wave-pump.self.", (account, request) -> {
            JSONObject pump = request.getJSONObject("wavePump");
            CloudServer.Device unit = server.device(account, pump.optString("wavePumpUnitName"));
            if (unit == null || unit.type != 4) {
                return error(DEVICE_INVALID);
            }
            unit.data.getJSONArray("channels").put(new JSONObject().put("name", pump.optString("name"))
                    .put("nickname", pump.optString("nickname")));
            return ok();
        });
        server.on("cmd.add.power-monitor.self.", (account, request) -> add(server, account, request, "powerMonitor", 6));
        server.on("cmd.add.awc.self.", (account, request) -> add(server, account, request, "unit", 8));
        server.on("cmd.add.yun-pump.self.", (account, request) -> add(server, account, request, "unit", 9));
    }

    static void registerControllerSettings(CloudServer server) {
        server.on("cmd.search.controller.version.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            JSONObject refused = refuse(c);
            return refused != null ? refused : version(c.data);
        });
        server.on("cmd.update.controller.version.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            JSONObject refused = refuse(c);
            return refused != null ? refused : update(c.data, request);
        });
        setter(server, "cmd.set.system.time.", "time", "time");
        setter(server, "cmd.set.controller.linkrouter.", "routerName", "routerName", "routerPWD", "routerPWD");
        setter(server, "cmd.set.controller.display.title.", "title", "title");
        setter(server, "cmd.set.controller.audio.", "mode", "audioMode");
        server.on("cmd.search.controller.audio.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            JSONObject refused = refuse(c);
            return refused != null ? refused : ok().put("mode", c.data.optInt("audioMode"));
        });
        server.on("cmd.upload.controller.log.", (account, request) -> {
            CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
            JSONObject refused = refuse(c);
            if (refused != null) {
                return refused;
            }
            c.data.put("logUpload", new JSONObject().put("mode", request.optInt("mode")).put("autoInterval", request.optInt("autoInterval"))
                    .put("autoHour", request.optInt("autoHour")).put("autoMin", request.optInt("autoMin")));
            return ok();
        });
        for (String family : new String[]{"sensorunit", "titration-pump", "mutil-switch", "vivarium", "awc", "yun-pump"}) {
            server.on("cmd.search." + family + ".version.", (account, request) -> {
                CloudServer.Device d = server.device(account, request.optString("name"));
                return d == null ? error(DEVICE_INVALID) : version(d.data);
            });
            server.on("cmd.update." + family + ".version.", (account, request) -> {
                CloudServer.Device d = server.device(account, request.optString("name"));
                return d == null ? error(DEVICE_INVALID) : update(d.data, request);
            });
        }
        server.on("cmd.search.version.history.", (account, request) -> {
            String name = request.optString("name");
            CloudServer.Controller c = server.controller(account, name);
            CloudServer.Device d = server.device(account, name);
            if (c == null && d == null) {
                return error(DEVICE_INVALID);
            }
            // A device's firmware as its family's version request answers it: each family keeps its own fields.
            CloudServer.Handler family = c != null || d.type >= FAMILIES.length ? null
                    : server.handlers.get("cmd.search." + FAMILIES[d.type] + ".version.");
            JSONObject v = family != null ? (JSONObject) family.handle(account, request) : version(c != null ? c.data : d.data);
            String page = "<h3>" + name + "</h3><p>Hardware " + v.optString("hwVer") + "</p><p>Firmware " + v.optString("cVer") + "</p>"
                    + (v.optString("sVer").equals(v.optString("cVer")) ? "" : "<p>New firmware " + v.optString("sVer") + "</p><p>" + v.optString("info") + "</p>");
            return ok().put("path", "data:text/html;charset=utf-8," + URLEncoder.encode(page, StandardCharsets.UTF_8).replace("+", "%20"));
        });
    }

    static void registerConsoles(CloudServer server) {
        server.onConsole("device-online", a -> {
            CloudServer.Device d = server.device(server.account("u" + a[0]), a[1]);
            d.online = Boolean.parseBoolean(a[2]);
            return a[1] + " online=" + d.online;
        });
        server.onConsole("device-set", a -> {
            CloudServer.Device d = server.device(server.account("u" + a[0]), a[1]);
            d.data.put(a[2], value(a[2], a[3]));
            return a[1] + " " + a[2] + "=" + d.data.get(a[2]);
        });
        server.onConsole("controller-set", a -> {
            CloudServer.Controller c = server.controller(server.account("u" + a[0]), "d" + a[1]);
            c.data.put(a[2], value(a[2], a[3]));
            return "d" + a[1] + " " + a[2] + "=" + c.data.get(a[2]);
        });
        server.onConsole("sensor-set", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            for (CloudServer.Controller c : account.controllers) {
                JSONObject s = sensor(account, c, a[1], 0);
                if (s != null) {
                    s.put(a[2], value(a[2], a[3]));
                    return a[1] + " " + a[2] + "=" + s.get(a[2]);
                }
            }
            return "no sensor " + a[1];
        });
        server.onConsole("version", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Controller c = server.controller(account, "d" + a[1]);
            CloudServer.Device d = c != null ? null : server.device(account, a[1]);
            JSONObject data = c != null ? c.data : d.data;
            // Controllers and dosing pumps keep swVer/newVer; the other families with version requests cVer/sVer.
            boolean own = d != null && d.type != 1 && d.type < FAMILIES.length && !FAMILIES[d.type].isEmpty();
            data.put("hwVer", a[2]).put(own ? "cVer" : "swVer", a[3]);
            if (a.length > 4) {
                data.put(own ? "sVer" : "newVer", a[4]);
            }
            if (a.length > 5) {
                data.put("info", String.join(" ", java.util.Arrays.copyOfRange(a, 5, a.length)));
            }
            return a[1] + " hw " + a[2] + " sw " + a[3] + (a.length > 4 ? " new " + a[4] : "");
        });
        // A device of the controller, made as the app's add requests make it (a kit's parts, an X4's channels and sensors).
        server.onConsole("device", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Controller c = server.controller(account, "d" + a[1]);
            String model = a.length > 3 ? String.join(" ", java.util.Arrays.copyOfRange(a, 3, a.length)) : "";
            String[] kind = kind(a[2], model);
            if (kind == null) {
                return "not a serial the maker makes: " + a[2];
            }
            int type = Integer.parseInt(a[2].split("\\.")[0]);
            JSONObject unit = new JSONObject().put("name", a[2]).put("nickname", "").put("switchState", 1)
                    .put("channelCount", Integer.parseInt(kind[0])).put("channelDetail", kind[1]).put("type", 1).put("addr485", 1);
            account.state.put("model." + a[2], model);
            Object added;
            if (type == 7) {
                String[] parts = kind[1].replace("[2]", "@").replace("[5]", "@").replace("[6]", "@").split("@");
                added = ok();
                for (int i = 1; i < parts.length; i++) {
                    added = add(server, account, request(c, "unit", new JSONObject(unit.toString()).put("channelDetail", parts[i]).put("type", 4)),
                            "unit", i == 1 ? 2 : i == 2 ? 5 : 6);
                }
            } else {
                added = add(server, account, request(c, "unit", unit), "unit", type);
            }
            if (!"0".equals(((JSONObject) added).optString("state"))) {
                return "refused " + a[2] + ": " + added;
            }
            CloudServer.Device d = server.device(account, a[2]);
            if (type == 1) {
                d.data.put("channels", channels(d.name, d.data.getInt("channelCount")));
                if (!kind[1].isEmpty()) {
                    joinPart(account, d, unit.put("type", 2), 5);
                }
            } else if (type == 4) {
                d.data.put("channels", channels(d.name, d.data.getInt("channelCount")));
            }
            return "added " + d.name + " (type " + d.type + ", " + d.nickname + ") to d" + a[1];
        });
        server.onConsole("home-sensors", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            CloudServer.Controller c = server.controller(account, "d" + a[1]);
            JSONArray order = new JSONArray();
            for (int i = 2; i < a.length; i++) {
                order.put(sensor(account, c, a[i], 0).getInt("id"));
            }
            c.data.put("homeSensors", order);
            return "home sensors of d" + a[1] + ": " + order;
        });
        server.onConsole("gateway", a -> {
            CloudServer.Controller c = server.controller(server.account("u" + a[0]), "d" + a[1]);
            gateways(c).put(new JSONObject().put("ip", a[2]).put("mac", a[3]).put("ver", a[4]));
            return "d" + a[1] + " sees gateway " + a[3];
        });
        server.onConsole("unread", a -> {
            server.account("u" + a[0]).state.put("unread." + a[1], Integer.parseInt(a[2]));
            return "unread " + a[1] + "=" + a[2];
        });
    }

    /**
     * What a serial (and the model the QR code or the user gives) is: {channelCount, channelDetail}, or null for
     * a form the maker does not make. The first part is the device type; for pumps and sensor units the fourth
     * part is the model code that the app reads too (a second part 6 is a KH sensor unit), a switch whose model
     * starts with DC is a DC unit, and a rainforest kit "RF One 2" has a power meter.
     */
    static String[] kind(String sn, String model) {
        if (!sn.matches("[0-9]{1,2}(\\.[0-9A-Za-z]+){2,}")) {
            return null;
        }
        String[] p = sn.split("\\.");
        String code = p.length > 3 ? p[3] : "";
        switch (Integer.parseInt(p[0])) {
            case 0:
                return new String[]{"0", ""};
            case 1:
                switch (code) {
                    case "":
                    case "1":
                        return new String[]{"4", "5#1#1#1#1"};
                    case "2":
                    case "3":
                    case "5":
                        return new String[]{"4", ""};
                    case "6":
                        return new String[]{"2", ""};
                    default:
                        return null;
                }
            case 2:
                return model.toUpperCase().startsWith("DC") ? new String[]{"4", "1#1#1#1"} : new String[]{"6", "1#1#1#1#1#1"};
            case 3:
                return new String[]{"0", ""};
            case 4:
                return new String[]{"2", ""};
            case 5:
                if (p[1].equals("6")) {
                    return new String[]{"3", "14#2#5"};
                }
                switch (code) {
                    case "1":
                        return new String[]{"4", "2#3#5#1"};
                    case "2":
                        return new String[]{"2", "2#5"};
                    case "3":
                        return new String[]{"2", "6#5"};
                    default:
                        return null;
                }
            case 6:
                return new String[]{"1", ""};
            case 7:
                return new String[]{"4", "[2]1#1#1#1[5]5#8#9" + (model.equals("RF One 2") ? "[6]1" : "")};
            case 8:
                return new String[]{"0", ""};
            case 9:
                return new String[]{"4", ""};
            default:
                return null;
        }
    }

    /** True when some account already holds a controller or device with that serial. */
    static boolean inUse(CloudServer server, String sn) {
        for (CloudServer.Account a : server.accounts.values()) {
            if (a.devices.containsKey(sn) || server.controller(a, "d" + sn) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * One add request of AddDevicePresenter: its unit object (under key) becomes a device of the current controller.
     * The parts of a rainforest kit (its sockets, sensors and power meter, all sent under the kit's serial) and the
     * sensors built into an X4 pump join the device that already has that name.
     */
    static Object add(CloudServer server, CloudServer.Account account, JSONObject request, String key, int type) throws JSONException {
        CloudServer.Controller c = server.controller(account, request.optString("controllerID"));
        JSONObject refused = refuse(c);
        if (refused != null) {
            return refused;
        }
        JSONObject unit = request.getJSONObject(key);
        String name = unit.optString("name");
        CloudServer.Device d = server.device(account, name);
        if (d != null && d.controller.equals(c.id()) && (d.type == 7 || (d.type == 1 && type == 5))) {
            joinPart(account, d, unit, type);
            return ok();
        }
        if (d != null || inUse(server, name)) {
            return error(UNIT_IN_USE);
        }
        Object model = account.state.remove("model." + name);
        String nickname = unit.optString("nickname");
        if (name.startsWith("7.")) {
            d = server.addDevice(account, c.id(), name, 7, nickname, model == null ? "" : model.toString());
            defaultNick(d, "Rainforest kit");
            joinPart(account, d, unit, type);
        } else {
            d = server.addDevice(account, c.id(), name, type, nickname, model == null ? "" : model.toString());
            switch (type) {
                case 1:
                    createTitrationPump(d, unit);
                    break;
                case 2:
                    createMultiSwitch(d, unit);
                    break;
                case 3:
                    createLight(d, unit);
                    break;
                case 4:
                    createWavePumpUnit(d, unit);
                    break;
                case 5:
                    createSensorUnit(account, d, unit);
                    break;
                case 6:
                    createPowerMonitor(d, unit);
                    break;
                case 8:
                    createWaterChanger(d, unit);
                    break;
                case 9:
                    createSp04Pump(d, unit);
                    break;
            }
        }
        return type == 1 || type == 4 ? ok().put("name", name) : ok();
    }

    static JSONObject request(CloudServer.Controller c, String key, JSONObject unit) throws JSONException {
        return new JSONObject().put("controllerID", c.id()).put(key, unit);
    }

    static void createTitrationPump(CloudServer.Device d, JSONObject unit) throws JSONException {
        defaultNick(d, "Dosing pump");
        d.data.put("channelCount", unit.optInt("channelCount")).put("initMode", unit.optInt("initMode"))
                .put("switchState", unit.optInt("switchState")).put("channels", new JSONArray());
    }

    static void createMultiSwitch(CloudServer.Device d, JSONObject unit) throws JSONException {
        defaultNick(d, "Power strip");
        d.data.put("channelCount", unit.optInt("channelCount")).put("switchState", unit.optInt("switchState"))
                .put("indvParm", d.model.toUpperCase().startsWith("DC") ? "1" : "0");
        SwitchHandlers.createSwitch(d, unit.optInt("channelCount"));
    }

    static void createLight(CloudServer.Device d, JSONObject unit) throws JSONException {
        defaultNick(d, "Light");
        d.data.put("channelCount", unit.optInt("channelCount")).put("switchState", unit.optInt("switchState"));
        if (unit.has("gatewayMac")) {
            d.data.put("gatewayMac", unit.optString("gatewayMac"));
        }
        LightHandlers.create(d);
    }

    static void createWavePumpUnit(CloudServer.Device d, JSONObject unit) throws JSONException {
        defaultNick(d, "Wave pump");
        d.data.put("channelCount", unit.optInt("channelCount")).put("switchState", unit.optInt("switchState"))
                .put("channels", new JSONArray());
    }

    static void createSensorUnit(CloudServer.Account account, CloudServer.Device d, JSONObject unit) throws JSONException {
        defaultNick(d, "Sensor unit");
        d.data.put("indvParm", String.valueOf(unit.optInt("type"))).put("switchState", unit.optInt("switchState"))
                .put("sensors", sensors(account, d.name, unit.optString("channelDetail")));
        d.data.put("channelCount", d.data.getJSONArray("sensors").length()).put("unitType", unit.optInt("type"))
                .put("history", new JSONObject());
    }

    static void createPowerMonitor(CloudServer.Device d, JSONObject unit) throws JSONException {
        defaultNick(d, "Power monitor");
        d.data.put("addr485", unit.optInt("addr485"));
        SwitchHandlers.createPower(d, unit.optString("channelDetail"));
    }

    static void createWaterChanger(CloudServer.Device d, JSONObject unit) throws JSONException {
        defaultNick(d, "Water changer");
        d.data.put("switchState", unit.optInt("switchState"));
        WaterChangeHandlers.create(d);
    }

    static void createSp04Pump(CloudServer.Device d, JSONObject unit) throws JSONException {
        defaultNick(d, "SP04 pump");
        d.data.put("switchState", unit.optInt("switchState"));
        Sp04Handlers.create(d, unit.optInt("channelCount"));
    }

    /** A part sent under the name of a device that exists: the rainforest kit's sockets, sensors or power meter, or an X4's sensors. */
    static void joinPart(CloudServer.Account account, CloudServer.Device d, JSONObject unit, int type) throws JSONException {
        if (type == 5) {
            d.data.put("sensors", sensors(account, d.name, unit.optString("channelDetail")));
            d.data.put("sensorUnitType", unit.optInt("type")).put("history", new JSONObject());
            if (d.type == 1) {
                TitrationHandlers.addSensors(d, d.data.getJSONArray("sensors").length());
            }
        } else if (type == 2) {
            SwitchHandlers.createSwitch(d, unit.optString("channelDetail").split("#").length);
        } else if (type == 6) {
            SwitchHandlers.createPower(d, unit.optString("channelDetail"));
        }
    }

    static void defaultNick(CloudServer.Device d, String family) {
        if (d.nickname == null || d.nickname.isEmpty()) {
            d.nickname = d.model.isEmpty() ? family : d.model;
        }
    }

    /** Channels named as the app names them: name-0, name-1, … with nicknames -1, -2, … */
    static JSONArray channels(String name, int count) throws JSONException {
        JSONArray channels = new JSONArray();
        for (int i = 0; i < count; i++) {
            channels.put(new JSONObject().put("name", name + "-" + i).put("nickname", "-" + (i + 1)));
        }
        return channels;
    }

    /** The sensors of a channelDetail such as "5#1#0": one sensor name-i of type t for every port i whose t is not 0. */
    static JSONArray sensors(CloudServer.Account account, String name, String channelDetail) throws JSONException {
        JSONArray sensors = new JSONArray();
        String[] types = channelDetail.isEmpty() ? new String[0] : channelDetail.split("#");
        for (int i = 0; i < types.length; i++) {
            int type = Integer.parseInt(types[i].trim());
            if (type != 0) {
                sensors.put(SensorHandlers.create(account, name + "-" + i, type, sensorNick(type)));
            }
        }
        return sensors;
    }

    /** The home list entries of a device: one per part for a rainforest kit. */
    static List<JSONObject> units(CloudServer.Device d) throws JSONException {
        List<JSONObject> units = new ArrayList<>();
        if (d.type == 7) {
            if (d.data.has("switchChannels")) {
                units.add(unit(d, 2, d.data.getJSONArray("switchChannels").length(), "0"));
            }
            if (d.data.has("sensors")) {
                units.add(unit(d, 5, d.data.getJSONArray("sensors").length(), String.valueOf(d.data.optInt("sensorUnitType"))));
            }
            if (d.data.has("powerChannels")) {
                units.add(unit(d, 6, d.data.getJSONArray("powerChannels").length(), "0"));
            }
        } else {
            units.add(unit(d, d.type, d.data.optInt("channelCount"), d.data.optString("indvParm", "0")));
        }
        return units;
    }

    static JSONObject unit(CloudServer.Device d, int type, int channelCount, String indvParm) throws JSONException {
        return new JSONObject().put("name", d.name).put("nickname", d.nickname).put("deviceType", type)
                .put("channelCount", channelCount).put("indvParm", indvParm).put("switchState", d.data.optInt("switchState", 1))
                .put("rtState", d.online ? d.data.optInt("rtState") : -101);
    }

    static List<CloudServer.Device> devicesOf(CloudServer.Account account, CloudServer.Controller c) {
        List<CloudServer.Device> list = new ArrayList<>();
        synchronized (account.devices) {
            for (CloudServer.Device d : account.devices.values()) {
                if (d.controller.equals(c.id())) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    /**
     * The sensor of one of the controller's devices with that name (or, when name is null, that id). Sensors
     * get their "id" and "unitID" (the device's number) here the first time they are looked at.
     */
    static JSONObject sensor(CloudServer.Account account, CloudServer.Controller c, String name, int id) throws JSONException {
        for (CloudServer.Device d : devicesOf(account, c)) {
            JSONArray sensors = d.data.optJSONArray("sensors");
            for (int i = 0; sensors != null && i < sensors.length(); i++) {
                JSONObject s = sensors.getJSONObject(i);
                if (!s.has("id")) {
                    s.put("id", next(account, "nextSensorId"));
                }
                if (!d.data.has("unitID")) {
                    d.data.put("unitID", next(account, "nextUnitId"));
                }
                s.put("unitID", d.data.getInt("unitID"));
                if (name == null ? s.getInt("id") == id : name.equals(s.optString("name"))) {
                    return s;
                }
            }
        }
        return null;
    }

    static synchronized int next(CloudServer.Account account, String counter) {
        int n = ((Number) account.state.getOrDefault(counter, 1)).intValue();
        account.state.put(counter, n + 1);
        return n;
    }

    static JSONArray homeSensors(CloudServer.Controller c) throws JSONException {
        if (!c.data.has("homeSensors")) {
            c.data.put("homeSensors", new JSONArray());
        }
        return c.data.getJSONArray("homeSensors");
    }

    static JSONArray gateways(CloudServer.Controller c) throws JSONException {
        if (!c.data.has("gateways")) {
            c.data.put("gateways", new JSONArray());
        }
        return c.data.getJSONArray("gateways");
    }

    /** The version reply: sVer the newest firmware the server has for it, cVer the one it runs. */
    static JSONObject version(JSONObject data) throws JSONException {
        return ok().put("sVer", newer(data) ? data.optString("newVer") : data.optString("swVer")).put("cVer", data.optString("swVer"))
                .put("hwVer", data.optString("hwVer")).put("info", newer(data) ? data.optString("info") : "");
    }

    static JSONObject update(JSONObject data, JSONObject request) throws JSONException {
        data.put("swVer", request.optString("sVer"));
        return ok();
    }

    static boolean newer(JSONObject data) {
        String[] n = data.optString("newVer").split("\\.");
        String[] s = data.optString("swVer").split("\\.");
        for (int i = 0; i < Math.max(n.length, s.length); i++) {
            int a = i < n.length && n[i].matches("[0-9]+") ? Integer.parseInt(n[i]) : 0;
            int b = i < s.length && s[i].matches("[0-9]+") ? Integer.parseInt(s[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    /** A controller setting: each request field (pairs of field, key) stored under its key in the controller's data. */
    static void setter(CloudServer server, String request, String... fieldsAndKeys) {
        server.on(request, (account, r) -> {
            CloudServer.Controller c = server.controller(account, r.optString("controllerID"));
            JSONObject refused = refuse(c);
            if (refused != null) {
                return refused;
            }
            for (int i = 0; i < fieldsAndKeys.length; i += 2) {
                c.data.put(fieldsAndKeys[i + 1], r.opt(fieldsAndKeys[i]));
            }
            return ok();
        });
    }

    static JSONObject refuse(CloudServer.Controller c) throws JSONException {
        return c == null ? error(NO_PERMISSION) : c.online ? null : error(CONTROLLER_OFFLINE);
    }

    static void rosterPush(CloudServer.Account account, CloudServer.Controller c) {
        CloudServer.Session session = account.session;
        if (session != null) {
            session.rosterPush(Roster.item(c));
        }
    }

    /** A console value: a number, true/false or JSON when it reads as one; versions and other text stay text. */
    static Object value(String key, String text) throws JSONException {
        if (key.endsWith("Ver") || key.equals("info")) {
            return text;
        }
        if (text.matches("-?[0-9]+")) {
            return Integer.parseInt(text);
        }
        if (text.matches("-?[0-9]*\\.[0-9]+")) {
            return Double.parseDouble(text);
        }
        if (text.equals("true") || text.equals("false")) {
            return Boolean.parseBoolean(text);
        }
        if (text.startsWith("[")) {
            return new JSONArray(text);
        }
        return text.startsWith("{") ? new JSONObject(text) : text;
    }

    static JSONObject ok() {
        return AccountHandlers.ok();
    }

    static JSONObject error(String state) throws JSONException {
        return new JSONObject().put("state", state);
    }
}
