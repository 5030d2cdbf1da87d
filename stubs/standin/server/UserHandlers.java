// Part of the stand-in cloud server: the user's profile, avatar upload, files and pushes (the "me" tab, tutorials).
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserHandlers {
    /** The app's OSS bucket: avatars under AVATAR_DIR, tutorial files, video links and thumbnails. */
    static final String BUCKET = "labapp";
    static final String AVATAR_DIR = "avatar/";

    /** The supported devices that the maker's server lists: seq, model, shown name, device type. */
    static final List<JSONObject> SUPPORTED = new ArrayList<>();
    /** The tutorial files that it keeps: fileType 0 video, 3 instructions, 4 FAQ; keyword is a model or "UtraoLab". */
    static final List<JSONObject> FILES = new ArrayList<>();

    /** What a tutorial file entry tells the app; the catalogue also keeps its fileType, keyword and key. */
    static final String[] FILE_FIELDS = {"seqNo", "fileTitle", "fileDescription", "fileUrl", "linkUrl", "createTime", "tag"};

    static FileEndpoint files;
    static UploadEndpoint upload;

    static void register(CloudServer server) {
        server.on("cmd.search.user.info.", (account, request) -> {
            CloudServer.Account user = user(server, request.optString("userID"));
            return user == null ? error("-4115") : profile(server, user);
        });
        server.on("cmd.update.user.info.", (account, request) -> {
            for (String key : new String[]{"nickname", "country", "province", "city", "location", "signature", "phone", "photo"}) {
                if (request.has(key)) {
                    account.profile.put(key, request.getString(key));
                }
            }
            if (request.has("sex")) {
                account.profile.put("sex", request.getInt("sex"));
            }
            return AccountHandlers.ok();
        });
        server.on("cmd.upload.query.vrs-svr.", (account, request) -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            account.state.put("uploadToken", token);
            return AccountHandlers.ok().put("ip", CloudServer.host()).put("port", UploadEndpoint.PORT)
                    .put("token", token).put("privKey", AccountHandlers.PRIV_KEY);
        });
        server.on("cmd.oss.query.sts.", (account, request) -> {
            String keyId = (String) account.state.computeIfAbsent("ossKeyId", k -> "STS" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            String secret = (String) account.state.computeIfAbsent("ossKeySecret", k -> UUID.randomUUID().toString().replace("-", ""));
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            return AccountHandlers.ok().put("domain", BUCKET + "." + FileEndpoint.DOMAIN)
                    .put("accessKeyId", keyId).put("accessKeySecret", secret)
                    .put("securityToken", UUID.randomUUID().toString().replace("-", ""))
                    .put("expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        });
        server.on("cmd.search.user.photo.dir.", (account, request) ->
                AccountHandlers.ok().put("dirPath", BUCKET + ":" + AVATAR_DIR));
        server.on("cmd.exist.unread.msg.", (account, request) -> {
            JSONArray asked = request.optJSONArray("arr");
            JSONArray arr = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                int type = asked.getJSONObject(i).getInt("type");
                arr.put(new JSONObject().put("type", type).put("ret", unread(account).getOrDefault(type, 0) > 0 ? 1 : 0));
            }
            return AccountHandlers.ok().put("arr", arr);
        });
        server.on("cmd.test.push.", (account, request) -> {
            if (account.state.get("pushToken") == null) {
                return error("-4136");
            }
            push(account, "Test push to " + account.name);
            return AccountHandlers.ok();
        });
        server.on("cmd.follow.user.", (account, request) -> follow(server, account, request.optString("userID"), true));
        server.on("cmd.cancel.follow.", (account, request) -> follow(server, account, request.optString("userID"), false));
        server.on("cmd.check.follow.", (account, request) -> {
            CloudServer.Account user = user(server, request.optString("userID"));
            return user == null ? error("-4115") : AccountHandlers.ok().put("result", following(account).contains(user.name) ? 1 : 0);
        });
        server.on("cmd.search.support.device.list.", (account, request) -> {
            JSONArray devices = new JSONArray();
            for (JSONObject d : SUPPORTED) {
                if (request.optInt("deviceType") == 0 || request.optInt("deviceType") == d.getInt("deviceType")) {
                    devices.put(d);
                }
            }
            return AccountHandlers.ok().put("detail", new JSONObject().put("totalCount", devices.length()).put("devices", devices));
        });
        server.on("cmd.search.file.info.", (account, request) -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject f : FILES) {
                if (f.getInt("fileType") == request.optInt("fileType") && f.getString("keyword").equals(request.optString("keyword"))) {
                    found.add(f);
                }
            }
            JSONArray page = new JSONArray();
            int offset = Math.max(0, request.optInt("offset"));
            for (int i = offset; i < found.size() && i < offset + request.optInt("count", 10); i++) {
                page.put(new JSONObject(found.get(i), FILE_FIELDS));
            }
            return AccountHandlers.ok().put("detail", new JSONObject().put("totalCount", found.size()).put("files", page));
        });

        server.onConsole("push", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            return push(account, String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)))
                    ? "pushed to " + account.name : account.name + " has reported no push token (it has no controller yet)";
        });
        server.onConsole("unread", a -> {
            unread(server.account("u" + a[0])).put(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            return "u" + a[0] + " unread type " + a[1] + " = " + a[2];
        });
        server.onConsole("avatar", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            files.put(AVATAR_DIR + account.name, FileEndpoint.picture(400, 400, new java.awt.Color(0x2e, 0x7d, 0x32)));
            account.profile.put("photo", BUCKET + ":" + AVATAR_DIR + account.name);
            return account.name + " has a photo (as uploaded from another phone)";
        });
        server.onConsole("profile", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            String value = String.join(" ", java.util.Arrays.copyOfRange(a, 2, a.length));
            account.profile.put(a[1], a[1].equals("sex") ? Integer.parseInt(value) : value);
            return "u" + a[0] + " " + a[1] + " = " + value;
        });

        catalogue();
    }

    /** Starts the avatar upload endpoint and the file (OSS) endpoint next to the XMPP server. */
    static void startEndpoints(CloudServer server) throws java.io.IOException {
        files = new FileEndpoint(server);
        upload = new UploadEndpoint(server, files);
        for (JSONObject f : FILES) {
            files.putDocument(f);
        }
    }

    /** The account named "u…" or by the bare name the app sometimes sends. */
    static CloudServer.Account user(CloudServer server, String id) {
        CloudServer.Account user = server.account(id);
        return user != null ? user : server.account("u" + id);
    }

    static JSONObject profile(CloudServer server, CloudServer.Account user) throws JSONException {
        JSONObject p = user.profile;
        int fans = 0;
        for (CloudServer.Account other : server.accounts.values()) {
            if (following(other).contains(user.name)) {
                fans++;
            }
        }
        return AccountHandlers.ok().put("userID", user.name)
                .put("nickname", p.optString("nickname", user.name.substring(1)))
                .put("sex", p.optInt("sex", 0))
                .put("country", p.optString("country"))
                .put("province", p.optString("province"))
                .put("city", p.optString("city"))
                .put("location", p.optString("location"))
                .put("signature", p.optString("signature"))
                .put("tag", p.optString("tag"))
                .put("phone", p.optString("phone", user.phone))
                .put("photo", p.optString("photo"))
                .put("myCount", 0)
                .put("favCount", 0)
                .put("followerCount", following(user).size())
                .put("fanCount", fans);
    }

    static Object follow(CloudServer server, CloudServer.Account account, String id, boolean follow) throws JSONException {
        CloudServer.Account user = user(server, id);
        if (user == null || user == account) {
            return error("-4115");
        }
        if (follow) {
            following(account).add(user.name);
        } else {
            following(account).remove(user.name);
        }
        return AccountHandlers.ok();
    }

    @SuppressWarnings("unchecked")
    static Set<String> following(CloudServer.Account account) {
        return (Set<String>) account.state.computeIfAbsent("following", k -> ConcurrentHashMap.newKeySet());
    }

    /** Unread records by message type (1 messages, 100 alarms, 103 app update), as counts. */
    @SuppressWarnings("unchecked")
    static Map<Integer, Integer> unread(CloudServer.Account account) {
        return (Map<Integer, Integer>) account.state.computeIfAbsent("unread", k -> new ConcurrentHashMap<Integer, Integer>());
    }

    /** Sends a Getui push to the phone whose client id the account reported. */
    static boolean push(CloudServer.Account account, String text) {
        if (account.state.get("pushToken") == null) {
            return false;
        }
        com.igexin.sdk.PushManager.push(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return true;
    }

    static JSONObject error(String state) throws JSONException {
        return new JSONObject().put("state", state);
    }

    private static void catalogue() {
        try {
            String[][] devices = {
                    {"Smart monitor", "SM01", "0"}, {"F4 dosing pump", "F4", "1"}, {"P6 multi-switch", "P6", "2"},
                    {"E5 light", "E5", "3"}, {"S3 Pro sensor unit", "S3PRO", "5"}, {"Power monitor", "PM01", "6"},
                    {"AWC water changer", "AWC", "8"}, {"SP04 pump", "SP04", "9"}};
            for (int i = 0; i < devices.length; i++) {
                SUPPORTED.add(new JSONObject().put("seq", i + 1).put("showName", devices[i][0]).put("model", devices[i][1])
                        .put("deviceType", Integer.parseInt(devices[i][2])).put("link", "https://shop.example/" + devices[i][1]));
            }
            String[] videos = {"Getting started", "Bind a controller", "Create a scene", "Add a device", "Set alarms",
                    "Dosing plans", "Change water"};
            for (int i = 0; i < videos.length; i++) {
                file(0, "UtraoLab", i + 1, videos[i], "Video tutorial", "video/" + i);
            }
            file(0, "S3PRO", 1, "Calibrate a pH probe", "Video tutorial", "video/s3pro-ph");
            file(3, "UtraoLab", 1, "LabApp user manual.pdf", "User manual for Android", "manuals/labapp-android.pdf");
            file(3, "UtraoLab", 2, "LabApp user manual (iOS).pdf", "User manual for iOS", "manuals/labapp-ios.pdf");
            file(3, "S3PRO", 1, "S3 Pro manual.pdf", "S3 Pro manual, Android and iOS", "manuals/s3pro.pdf");
            file(4, "UtraoLab", 1, "LabApp FAQ.pdf", "Questions and answers, Android", "faq/labapp-android.pdf");
            file(4, "S3PRO", 1, "S3 Pro FAQ.pdf", "Questions and answers, Android", "faq/s3pro.pdf");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void file(int type, String keyword, int seq, String title, String description, String key) throws JSONException {
        JSONObject f = new JSONObject().put("fileType", type).put("keyword", keyword).put("seqNo", seq)
                .put("fileTitle", title).put("fileDescription", description).put("createTime", "2019-03-01 10:00:00").put("tag", keyword);
        if (type == 0) {
            String base = "http://" + FileEndpoint.DOMAIN + "/" + key;
            f.put("fileUrl", base + ".png").put("linkUrl", base + ".mp4").put("key", key);
        } else {
            f.put("fileUrl", BUCKET + ":" + key).put("linkUrl", "").put("key", key);
        }
        FILES.add(f);
    }
}
