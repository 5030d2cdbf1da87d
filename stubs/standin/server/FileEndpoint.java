// Part of the stand-in cloud server: a small HTTP file endpoint in place of Aliyun OSS. It plays the app's bucket
// under its own domain DOMAIN, which the real OSS SDK takes as the bucket's CNAME: it asks GET and HEAD of /key,
// signed "OSS keyId:…" with a key handed out by cmd.oss.query.sts.; plain links (video thumbnails) get the same
// files. The name reaches this endpoint the way a phone's network would route it: the JVM's proxy selector sends
// http://DOMAIN/… here (no other name or address is touched).
package standin.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONObject;

/**
 * Serves stored byte arrays over keep-alive HTTP on PORT. serve() parses each request header, and
 * respond() answers with the object named by the path, resized by an image/resize process if one
 * is given. The constructor also installs a default ProxySelector that routes only DOMAIN through
 * this port.
 */
class FileEndpoint {
    static final int PORT = 32026;
    static final String DOMAIN = "oss.example";

    /** The bucket's objects by key. */
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    final Map<String, Long> modified = new ConcurrentHashMap<>();
    private final CloudServer server;

    FileEndpoint(CloudServer server) throws IOException {
        this.server = server;
        ServerSocket socket = new ServerSocket(PORT, 50, InetAddress.getByName(CloudServer.host()));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread t = new Thread(() -> serve(client), "standin-files-session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-files");
        accept.setDaemon(true);
        accept.start();
        final ProxySelector system = ProxySelector.getDefault();
        final List<Proxy> here = Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(CloudServer.host(), PORT)));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (DOMAIN.equalsIgnoreCase(uri.getHost())) {
                    return here;
                }
                return system == null ? Collections.singletonList(Proxy.NO_PROXY) : system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (system != null) {
                    system.connectFailed(uri, address, e);
                }
            }
        });
    }

    void put(String key, byte[] data) {
        objects.put(key, data);
        modified.put(key, System.currentTimeMillis());
    }

    /** Writes a tutorial file of the catalogue: a one-page PDF, or a video with its thumbnail. */
    void putDocument(JSONObject f) {
        String key = f.optString("key");
        if (f.optInt("fileType") == 0) {
            put(key + ".png", picture(320, 180, new Color(0x00, 0xae, 0xff)));
            put(key + ".mp4", new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
                    0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        } else {
            put(key, pdf(f.optString("fileTitle"), f.optString("fileDescription")));
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String header;
            while ((header = UploadEndpoint.readHeader(in)) != null) {
                String[] lines = header.split("\r\n");
                String[] request = lines[0].trim().split("\\s+");
                String auth = "";
                int length = 0;
                // Range headers are never read, so a ranged GET gets the whole object with 200,
                // where OSS answers 206.
                for (String line : lines) {
                    int colon = line.indexOf(':');
                    if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Authorization")) {
                        auth = line.substring(colon + 1).trim();
                    } else if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                        length = Integer.parseInt(line.substring(colon + 1).trim());
                    }
                }
                // The body is read and dropped, and every method but HEAD is answered like GET. A
                // PUT or DELETE therefore changes nothing here, unlike OSS.
                in.readNBytes(length);
                respond(out, request[0], request.length > 1 ? request[1] : "/", auth);
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private void respond(OutputStream out, String method, String target, String auth) throws IOException {
        int host = target.startsWith("http://") ? target.indexOf('/', 7) : 0;
        String path = host < 0 ? "/" : target.substring(host);
        String process = null;
        int query = path.indexOf('?');
        if (query >= 0) {
            for (String p : path.substring(query + 1).split("&")) {
                if (p.startsWith("x-oss-process=")) {
                    process = URLDecoder.decode(p.substring("x-oss-process=".length()), "UTF-8");
                }
            }
            path = path.substring(0, query);
        }
        String key = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8").substring(1);
        if (Boolean.getBoolean("labapp.server.log")) {
            System.out.println("files <- " + method + " " + target);
        }
        if (key.startsWith(UserHandlers.AVATAR_DIR) && !validKey(auth)) {
            error(out, method, 403, "InvalidAccessKeyId", "The OSS access key id you provided does not exist.");
            return;
        }
        byte[] data = objects.get(key);
        if (data == null) {
            error(out, method, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        if (process != null && process.startsWith("image/resize")) {
            data = resize(data, process);
        }
        String type = key.endsWith(".pdf") ? "application/pdf" : key.endsWith(".mp4") ? "video/mp4"
                : key.endsWith(".png") || key.startsWith(UserHandlers.AVATAR_DIR) ? "image/png" : "application/octet-stream";
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The ETag is the hex of Arrays.hashCode, not the content's MD5 that OSS gives for an
        // object uploaded in one piece.
        String head = "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + data.length
                + "\r\nETag: \"" + Integer.toHexString(java.util.Arrays.hashCode(data)).toUpperCase(Locale.US) + "\""
                + "\r\nLast-Modified: " + http.format(new Date(modified.getOrDefault(key, 0L)))
                + "\r\nDate: " + http.format(new Date()) + "\r\nx-oss-request-id: " + Long.toHexString(System.nanoTime())
                + "\r\nConnection: keep-alive\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!method.equals("HEAD")) {
            out.write(data);
        }
        out.flush();
    }

    /** An OSS authorization "OSS keyId:signature" whose key id the server handed out with cmd.oss.query.sts. */
    private boolean validKey(String auth) {
        if (!auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return false;
        }
        // Only the key id is compared with those handed out. The signature is never verified,
        // whereas OSS rejects a wrong one with SignatureDoesNotMatch.
        String keyId = auth.substring(4, auth.indexOf(':')).trim();
        for (CloudServer.Account a : server.accounts.values()) {
            if (keyId.equals(a.state.get("ossKeyId"))) {
                return true;
            }
        }
        return false;
    }

    private void error(OutputStream out, String method, int status, String code, String message) throws IOException {
        String id = Long.toHexString(System.nanoTime());
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + id + "</RequestId><HostId>" + CloudServer.host() + "</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + (status == 403 ? " Forbidden" : " Not Found") + "\r\nContent-Type: application/xml"
                + "\r\nContent-Length: " + (method.equals("HEAD") ? 0 : body.length) + "\r\nx-oss-request-id: " + id
                + "\r\nConnection: keep-alive\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!method.equals("HEAD")) {
            out.write(body);
        }
        out.flush();
    }

    /** The image scaled to fit within w_ x h_ (m_lfit); a picture that cannot be read is served as it is. */
    static byte[] resize(byte[] data, String process) {
        try {
            int w = 0;
            int h = 0;
            // Only w_ and h_ are read, so every m_ mode acts like lfit, and the output is always
            // PNG, while OSS keeps the source format.
            for (String p : process.split(",")) {
                if (p.startsWith("w_")) {
                    w = Integer.parseInt(p.substring(2));
                } else if (p.startsWith("h_")) {
                    h = Integer.parseInt(p.substring(2));
                }
            }
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null || w <= 0 || h <= 0 || (image.getWidth() <= w && image.getHeight() <= h)) {
                return data;
            }
            double scale = Math.min((double) w / image.getWidth(), (double) h / image.getHeight());
            int sw = Math.max(1, (int) Math.round(image.getWidth() * scale));
            int sh = Math.max(1, (int) Math.round(image.getHeight() * scale));
            BufferedImage scaled = new BufferedImage(sw, sh, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = scaled.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, sw, sh, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(scaled, "png", out);
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return data;
        }
    }

    static byte[] picture(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillPolygon(new int[]{width * 2 / 5, width * 2 / 5, width * 3 / 5}, new int[]{height / 3, height * 2 / 3, height / 2}, 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A plain one-page PDF (A4) showing the title and a line of text. */
    static byte[] pdf(String title, String text) {
        String content = "BT /F1 20 Tf 72 760 Td (" + pdfText(title) + ") Tj /F1 12 Tf 0 -30 Td (" + pdfText(text) + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
