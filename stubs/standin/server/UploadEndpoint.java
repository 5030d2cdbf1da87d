// Part of the stand-in cloud server: the avatar upload endpoint (the maker's "VFS" file server on port 32025).
// One kept-alive connection carries the app's PUT steps: /api/user/login, /api/user/start_upload,
// /api/user/uploading (blocks of "<hex size> <sha1>\r\n" + data, ended by "0\r\n", answered by nothing)
// and /api/user/stop_upload. Each checkSum is the account request signature over the step's fields.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

class UploadEndpoint {
    static final int PORT = 32025;
    static final int LOGIN_RESULT = 2;
    static final int START_UPLOAD_RESULT = 4;
    static final int STOP_UPLOAD_RESULT = 7;
    static final int DIR_AVATAR = 2;

    private final CloudServer server;
    private final FileEndpoint files;

    UploadEndpoint(CloudServer server, FileEndpoint files) throws IOException {
        this.server = server;
        this.files = files;
        ServerSocket socket = new ServerSocket(PORT, 50, InetAddress.getByName(CloudServer.host()));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread t = new Thread(() -> serve(client), "standin-upload-session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-upload");
        accept.setDaemon(true);
        accept.start();
    }

    /** The state of one connection: who logged in with which token, and the file being sent. */
    private static class Upload {
        CloudServer.Account account;
        String token;
        String fileHash;
        int fileSize;
        ByteArrayOutputStream data;
        boolean badBlock;
    }

    private void serve(Socket client) {
        Upload upload = new Upload();
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String header;
            while ((header = readHeader(in)) != null) {
                String[] lines = header.split("\r\n");
                String[] request = lines[0].trim().split("\\s+");
                String path = request.length > 1 ? request[1] : "";
                String token = "";
                int length = 0;
                for (String line : lines) {
                    int colon = line.indexOf(':');
                    String name = colon > 0 ? line.substring(0, colon).trim() : "";
                    if (name.equalsIgnoreCase("X-Auth-Token")) {
                        token = line.substring(colon + 1).trim();
                    } else if (name.equalsIgnoreCase("Content-Length")) {
                        length = Integer.parseInt(line.substring(colon + 1).trim());
                    }
                }
                if (Boolean.getBoolean("labapp.server.log")) {
                    System.out.println("upload <- PUT " + path);
                }
                if (path.equals("/api/user/uploading")) {
                    receiveBlocks(in, upload);
                    continue;
                }
                JSONObject body = new JSONObject(new String(in.readNBytes(length), StandardCharsets.UTF_8));
                JSONObject reply;
                synchronized (server) {
                    reply = step(path, token, body, upload);
                }
                if (Boolean.getBoolean("labapp.server.log")) {
                    System.out.println("upload -> " + reply);
                }
                byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: keep-alive\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(bytes);
                out.flush();
            }
        } catch (IOException | JSONException | RuntimeException e) {
            // the client went away or sent what this server does not speak
        }
    }

    private JSONObject step(String path, String token, JSONObject body, Upload upload) throws JSONException {
        String jid = body.optString("jid");
        switch (path) {
            case "/api/user/login": {
                CloudServer.Account account = server.account(jid);
                boolean ok = account != null && token.equals(account.state.get("uploadToken"))
                        && body.optString("checkSum").equals(AccountHandlers.sign(jid + token));
                upload.account = ok ? account : null;
                upload.token = ok ? token : null;
                return result(LOGIN_RESULT, ok ? "0" : "-4127");
            }
            case "/api/user/start_upload": {
                if (upload.account == null || !upload.account.name.equals(jid) || !token.equals(upload.token)) {
                    return result(START_UPLOAD_RESULT, "-4127");
                }
                String hash = body.optString("fileHash");
                int size = body.optInt("fileSize");
                if (!body.optString("checkSum").equals(AccountHandlers.sign(jid + token + hash + size))) {
                    return result(START_UPLOAD_RESULT, "-4147");
                }
                upload.fileHash = hash;
                upload.fileSize = size;
                upload.data = new ByteArrayOutputStream();
                upload.badBlock = false;
                return result(START_UPLOAD_RESULT, "0");
            }
            case "/api/user/stop_upload": {
                if (upload.account == null || upload.data == null || !upload.account.name.equals(jid)) {
                    return result(STOP_UPLOAD_RESULT, "-4132");
                }
                JSONObject des = body.optJSONObject("videoDes") == null ? new JSONObject() : body.getJSONObject("videoDes");
                String signed = body.optInt("dirType") + body.optString("contentType") + jid + upload.token
                        + des.optString("title") + des.optString("description") + des.optString("uploadLocation");
                if (!body.optString("checkSum").equals(AccountHandlers.sign(
                        new String(signed.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1)))) {
                    return result(STOP_UPLOAD_RESULT, "-4147");
                }
                byte[] data = upload.data.toByteArray();
                upload.data = null;
                if (upload.badBlock) {
                    return result(STOP_UPLOAD_RESULT, "-4131");
                }
                if (data.length != upload.fileSize || !sha1(data).equals(upload.fileHash)) {
                    return result(STOP_UPLOAD_RESULT, "-4129");
                }
                if (body.optInt("dirType") == DIR_AVATAR) {
                    files.put(UserHandlers.AVATAR_DIR + jid, data);
                    upload.account.profile.put("photo", UserHandlers.BUCKET + ":" + UserHandlers.AVATAR_DIR + jid);
                }
                return result(STOP_UPLOAD_RESULT, "0");
            }
            default:
                return result(0, "-4099");
        }
    }

    /** Reads the blocks of /api/user/uploading up to the "0" block, checking each block's SHA-1. */
    private static void receiveBlocks(InputStream in, Upload upload) throws IOException {
        while (true) {
            String line = readLine(in);
            if (line == null) {
                throw new IOException("closed");
            }
            String[] parts = line.trim().split("\\s+");
            int size = Integer.parseInt(parts[0], 16);
            if (size == 0) {
                return;
            }
            byte[] block = in.readNBytes(size);
            if (upload.data == null || parts.length < 2 || !sha1(block).equals(parts[1])) {
                upload.badBlock = true;
            }
            if (upload.data != null) {
                upload.data.write(block);
            }
        }
    }

    private static JSONObject result(int type, String res) throws JSONException {
        return new JSONObject().put("type", type).put("res", Integer.parseInt(res));
    }

    /** The HTTP header up to its blank line, or null at the end of the stream. */
    static String readHeader(InputStream in) throws IOException {
        StringBuilder header = new StringBuilder();
        int b;
        while ((b = in.read()) >= 0) {
            header.append((char) b);
            if (header.length() >= 4 && header.lastIndexOf("\r\n\r\n") == header.length() - 4) {
                return header.toString();
            }
        }
        return null;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') {
                return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return null;
    }

    static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
