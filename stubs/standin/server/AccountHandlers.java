// Part of the stand-in cloud server: accounts (in-band registration, password change) and the user's own requests.
package standin.server;

import org.json.JSONObject;

class AccountHandlers {
    static void register(CloudServer server) {
        server.onConsole("account", a -> server.createAccount("u" + a[0], a[1], a[2]) == null ? "exists" : "created u" + a[0]);
        server.onConsole("bind", a -> "bound " + server.bindController(server.account("u" + a[0]), a[1], a[2],
                a.length > 3 ? Integer.parseInt(a[3]) : 0).id());
        server.onConsole("controller-online", a -> {
            CloudServer.Account account = server.account("u" + a[0]);
            server.setOnline(account, server.controller(account, "d" + a[1]), Boolean.parseBoolean(a[2]));
            return "d" + a[1] + " online=" + a[2];
        });
        server.onConsole("login-elsewhere", a -> {
            server.takeSession(server.account("u" + a[0]), null);
            return "u" + a[0] + " logged in elsewhere";
        });
        server.on("cmd.auth.report.token.", (account, request) -> {
            account.state.put("pushToken", request.optString("token"));
            return ok();
        });
    }

    static JSONObject ok() {
        try {
            return new JSONObject().put("state", "0");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key that the server shares with the app for signed account requests; it also hands it out as privKey. */
    static final String PRIV_KEY = "PRIVATE_KEY_PLACEHOLDER";

    /** An in-band registration or password-reset request; returns the error text, or null when it succeeded. */
    static String register(CloudServer server, XmlReader.Element query, StringBuilder result) {
        String user = text(query, "username");
        String password = text(query, "password");
        String phone = text(query, "phone");
        synchronized (server) {
            if (query.child("md5") != null) {
                CloudServer.Account account = null;
                for (CloudServer.Account a : server.accounts.values()) {
                    if (a.phone.equals(phone) && (user.isEmpty() || a.name.equals(user) || a.name.equals("u" + user))) {
                        account = a;
                    }
                }
                if (account == null) {
                    return "-4115 " + phone + " not registered";
                }
                if (!text(query, "md5").equals(sign(user + password + phone))) {
                    return "-4147 " + phone + " bad signature";
                }
                account.password = password;
                result.append("<username>").append(XmlReader.escape(account.name.substring(1))).append("</username>");
                return null;
            }
            for (CloudServer.Account a : server.accounts.values()) {
                if (a.phone.equals(phone) || a.name.equals(user)) {
                    return "-4139 " + (a.name.equals(user) ? user.substring(1) : phone) + " already registered";
                }
            }
            server.createAccount(user, password, phone);
        }
        return null;
    }

    static String sign(String text) {
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            for (int i = 0; i < text.length(); i++) {
                md5.update((byte) (text.charAt(i) * 17 % 256));
            }
            md5.update(PRIV_KEY.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(XmlReader.Element parent, String name) {
        XmlReader.Element e = parent.child(name);
        return e == null ? "" : e.text;
    }
}
