// Stand-in for the maker's cloud server (an XMPP server that commands the user's devices): a plain
// XMPP server on 127.0.0.1 speaking only what the app's Smack 4.1 client needs, with its state in memory.
package standin.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs an in-memory XMPP server for the app's client. A daemon thread accepts sockets on XMPP_PORT
 * and gives each one a Session. The Session negotiates STARTTLS, SASL and resource binding, then
 * turns chat bodies sent to svr@ into calls of the Handler registered with on() for the command
 * name, and replies with replyName followed by the handler's JSON. Binding, unbinding and status
 * changes push roster items and presence to the account's current session, and handlers and
 * console commands run under the server's lock.
 */
public class CloudServer {
    public static final String SERVICE = "xmpp.example";
    public static final int XMPP_PORT = 5222;

    /** A request handler: gets the account and the request's JSON ({} when it had none), returns the reply JSON or null for none. */
    public interface Handler {
        Object handle(Account account, JSONObject request) throws JSONException;
    }

    /** A controller bound to a user; its roster name is "d" + sn. */
    public static class Controller {
        public final String sn;
        public String nick;
        public int scene;
        public int no;
        public boolean online = true;
        public final JSONObject data = new JSONObject();

        Controller(String sn, String nick, int scene, int no) {
            this.sn = sn;
            this.nick = nick;
            this.scene = scene;
            this.no = no;
        }

        public String id() {
            return "d" + sn;
        }
    }

    /** A device added under a controller; name is the unit name (serial) that the app sends. */
    public static class Device {
        public final String name;
        public final int type;
        public final String controller;
        public String nickname;
        public String model;
        public boolean online = true;
        public final JSONObject data = new JSONObject();

        Device(String name, int type, String controller, String nickname, String model) {
            this.name = name;
            this.type = type;
            this.controller = controller;
            this.nickname = nickname;
            this.model = model;
        }
    }

    public static class Account {
        public final String name;
        public String password;
        public final String phone;
        public final JSONObject profile = new JSONObject();
        public final Map<String, Object> state = new ConcurrentHashMap<>();
        public final List<Controller> controllers = new CopyOnWriteArrayList<>();
        public final Map<String, Device> devices = Collections.synchronizedMap(new LinkedHashMap<>());
        volatile Session session;

        Account(String name, String password, String phone) {
            this.name = name;
            this.password = password;
            this.phone = phone;
        }
    }

    private static CloudServer instance;

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, Handler> handlers = new LinkedHashMap<>();
    final Map<String, String> replyNames = new ConcurrentHashMap<>();
    private final SSLContext ssl;
    private final ServerSocket serverSocket;

    private CloudServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] pass = System.getProperty("labapp.server.keystorePassword", "changeit").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("labapp.server.keystore", "target/standin-server.p12"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        serverSocket = new ServerSocket(XMPP_PORT, 50, InetAddress.getByName(host()));
        serverSocket.setReuseAddress(true);
        AccountHandlers.register(this);
        UserHandlers.register(this);
        HomeHandlers.register(this);
        AlarmHandlers.register(this);
        SensorHandlers.register(this);
        TitrationHandlers.register(this);
        SwitchHandlers.register(this);
        LightHandlers.register(this);
        WaterChangeHandlers.register(this);
        Sp04Handlers.register(this);
        UserHandlers.startEndpoints(this);
        Thread accept = new Thread(this::acceptLoop, "standin-xmpp");
        accept.setDaemon(true);
        accept.start();
    }

    /** The loopback address that the stand-in listens on; the app is pointed at it with the same property. */
    public static String host() {
        return System.getProperty("labapp.server.host", "127.0.0.1");
    }

    /** Starts the stand-in once per JVM and returns it. */
    public static synchronized CloudServer start() throws Exception {
        if (instance == null) {
            instance = new CloudServer();
        }
        return instance;
    }

    public static CloudServer get() {
        return instance;
    }

    /** Adds a handler for a request name such as "cmd.search.user.info."; its reply is named replyName. */
    public void on(String request, String replyName, Handler handler) {
        handlers.put(request, handler);
        replyNames.put(request, replyName);
    }

    public void on(String request, Handler handler) {
        on(request, request + "result.", handler);
    }

    public Account account(String name) {
        return accounts.get(name);
    }

    public synchronized Account createAccount(String name, String password, String phone) {
        if (accounts.containsKey(name)) {
            return null;
        }
        Account account = new Account(name, password, phone);
        accounts.put(name, account);
        return account;
    }

    /** A command of the launcher's console (acting on devices as the real world would). */
    public interface Console {
        String run(String[] args) throws Exception;
    }

    final Map<String, Console> consoles = new ConcurrentHashMap<>();

    public void onConsole(String name, Console console) {
        consoles.put(name, console);
    }

    /** Runs a console line such as "sensor-value d0123 S1 7.2"; returns what it did. */
    public String console(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Console c = consoles.get(words[0]);
        if (c == null) {
            return "unknown server command " + words[0] + "; known: " + consoles.keySet();
        }
        synchronized (this) {
            return c.run(java.util.Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Binds a controller to the account, with the roster push and presence that the app sees. */
    public synchronized Controller bindController(Account account, String sn, String nick, int scene) {
        Controller c = controller(account, "d" + sn);
        if (c == null) {
            c = new Controller(sn, nick, scene, account.controllers.isEmpty() ? 1 : account.controllers.size() + 1);
            account.controllers.add(c);
        }
        Session session = account.session;
        if (session != null) {
            session.rosterPush(Roster.item(c));
            session.presence(c);
        }
        return c;
    }

    public synchronized void unbindController(Account account, Controller c) {
        account.controllers.remove(c);
        account.devices.values().removeIf(d -> d.controller.equals(c.id()));
        Session session = account.session;
        if (session != null) {
            session.rosterPush("<item jid='" + c.id() + "@" + SERVICE + "' subscription='remove'/>");
        }
    }

    public synchronized void setOnline(Account account, Controller c, boolean online) {
        c.online = online;
        Session session = account.session;
        if (session != null) {
            session.presence(c);
        }
    }

    /** The controller with that roster name ("d" + sn), or null. */
    public Controller controller(Account account, String id) {
        for (Controller c : account.controllers) {
            if (c.id().equals(id)) {
                return c;
            }
        }
        return null;
    }

    public synchronized Device addDevice(Account account, String controller, String name, int type, String nickname, String model) {
        Device d = new Device(name, type, controller, nickname, model);
        account.devices.put(name, d);
        return d;
    }

    public Device device(Account account, String name) {
        return account.devices.get(name);
    }

    /** The account whose session is bound, found by account name. */
    public Account accountOf(String name) {
        return accounts.get(name);
    }

    /** A login of the account binds a new session (null: one the stand-in does not hold); the session it replaces is told so. */
    void takeSession(Account account, Session session) {
        Session old = account.session;
        account.session = session;
        if (old != null && old != session) {
            old.sendChat("cmd.notify.user.logout");
        }
    }

    /** Sends a chat message from svr to the account's current session, if it is online. */
    public void push(Account account, String body) {
        Session session = account.session;
        if (session != null) {
            session.sendChat(body);
        }
    }

    String dispatch(Account account, String body) {
        int brace = body.indexOf('{');
        String name = brace < 0 ? body : body.substring(0, brace);
        Handler handler = handlers.get(name);
        if (Boolean.getBoolean("labapp.server.log")) {
            System.out.println("svr <- " + body);
        }
        if (handler == null) {
            return "cmd.unknown.{\"state\":\"-1\",\"cmd\":" + JSONObject.quote(name) + "}";
        }
        try {
            JSONObject request = brace < 0 ? new JSONObject() : new JSONObject(body.substring(brace));
            Object reply = handler.handle(account, request);
            if (Boolean.getBoolean("labapp.server.log")) {
                System.out.println("svr -> " + replyNames.get(name) + reply);
            }
            return reply == null ? null : replyNames.get(name) + reply;
        } catch (JSONException e) {
            return replyNames.get(name) + "{\"state\":\"-1\"}";
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(new Session(this, socket), "standin-xmpp-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    SSLSocket startTls(Socket socket) throws IOException {
        SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(socket, "127.0.0.1", socket.getPort(), true);
        tls.setUseClientMode(false);
        tls.startHandshake();
        return tls;
    }

    /** One client connection: stream negotiation, then stanzas. */
    static class Session implements Runnable {
        private final CloudServer server;
        private Socket socket;
        private OutputStream out;
        private XmlReader reader;
        private Account account;
        private String resource = "Smack";
        private boolean tls;
        private int ids;

        Session(CloudServer server, Socket socket) {
            this.server = server;
            this.socket = socket;
        }

        String jid() {
            return account.name + "@" + SERVICE + "/" + resource;
        }

        @Override
        public void run() {
            try {
                out = socket.getOutputStream();
                reader = new XmlReader(socket.getInputStream());
                while (true) {
                    XmlReader.Element e = reader.next();
                    if (e == null) {
                        break;
                    }
                    handle(e);
                }
            } catch (Exception e) {
                // the client went away
            } finally {
                if (account != null && account.session == this) {
                    account.session = null;
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        private void handle(XmlReader.Element e) throws IOException {
            switch (e.name) {
                case "stream":
                    openStream();
                    break;
                case "starttls":
                    write("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
                    socket = server.startTls(socket);
                    out = socket.getOutputStream();
                    reader = new XmlReader(socket.getInputStream());
                    tls = true;
                    break;
                case "auth":
                    auth(e);
                    break;
                case "iq":
                    iq(e);
                    break;
                case "presence":
                    // Initial presence is neither stored nor forwarded. The server answers it with
                    // one presence per bound controller, whereas an XMPP server would pass the
                    // user's presence on to contacts and probe them.
                    if (account != null && e.attr("type").isEmpty() && e.attr("to").isEmpty()) {
                        for (Controller c : account.controllers) {
                            presence(c);
                        }
                    }
                    break;
                case "message":
                    message(e);
                    break;
                case "/stream":
                    write("</stream:stream>");
                    socket.close();
                    break;
                default:
                    break;
            }
        }

        private void openStream() throws IOException {
            StringBuilder s = new StringBuilder("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' from='"
                    + SERVICE + "' id='s" + System.nanoTime() + "' version='1.0' xml:lang='en'><stream:features>");
            if (!tls) {
                s.append("<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'><required/></starttls>");
            } else if (account == null) {
                s.append("<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>"
                        + "<register xmlns='http://jabber.org/features/iq-register'/>");
            } else {
                s.append("<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>");
            }
            write(s.append("</stream:features>").toString());
        }

        private void auth(XmlReader.Element e) throws IOException {
            // Only PLAIN is offered, and the mechanism attribute is not read. The decoded text is
            // split on NUL, the second field picks the account, and the third must equal its
            // password.
            String[] parts = new String(Base64.getDecoder().decode(e.text.trim()), StandardCharsets.UTF_8).split("\0", -1);
            String user = parts.length == 3 ? parts[1] : "";
            Account found = server.account(user);
            if (found == null || !found.password.equals(parts[2])) {
                write("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
                return;
            }
            account = found;
            write("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
        }

        private void iq(XmlReader.Element iq) throws IOException {
            String id = iq.attr("id");
            String type = iq.attr("type");
            XmlReader.Element query = iq.children.isEmpty() ? null : iq.children.get(0);
            String ns = query == null ? "" : query.attr("xmlns");
            if ("result".equals(type) || "error".equals(type)) {
                return;
            }
            if (ns.equals("urn:ietf:params:xml:ns:xmpp-bind")) {
                XmlReader.Element r = query.child("resource");
                if (r != null && !r.text.isEmpty()) {
                    resource = r.text;
                }
                server.takeSession(account, this);
                result(id, "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + jid() + "</jid></bind>");
            } else if (ns.equals("urn:ietf:params:xml:ns:xmpp-session")) {
                result(id, "");
            } else if (ns.equals("jabber:iq:roster") && "get".equals(type)) {
                result(id, "<query xmlns='jabber:iq:roster'>" + Roster.items(account) + "</query>");
            } else if (ns.equals("jabber:iq:register")) {
                StringBuilder fields = new StringBuilder();
                String error = "set".equals(type) ? AccountHandlers.register(server, query, fields) : null;
                if (error == null) {
                    result(id, "get".equals(type) ? "<query xmlns='jabber:iq:register'><username/><password/><phone/></query>"
                            : fields.length() == 0 ? "" : "<query xmlns='jabber:iq:register'>" + fields + "</query>");
                } else {
                    write("<iq type='error' id='" + id + "'><error type='cancel'><conflict xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/>"
                            + "<text xmlns='urn:ietf:params:xml:ns:xmpp-stanzas' xml:lang='en'>" + XmlReader.escape(error)
                            + "</text></error></iq>");
                }
            } else if (ns.equals("urn:xmpp:ping")) {
                result(id, "");
            } else {
                write("<iq type='error' id='" + id + "'><error type='cancel'>"
                        + "<service-unavailable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
            }
        }

        private void result(String id, String payload) throws IOException {
            write("<iq type='result' id='" + id + "'" + (account != null && account.session == this ? " to='" + jid() + "'" : "")
                    + ">" + payload + "</iq>");
        }

        private String thread;

        private void message(XmlReader.Element m) {
            XmlReader.Element body = m.child("body");
            XmlReader.Element th = m.child("thread");
            if (th != null) {
                thread = th.text;
            }
            // Only chats to svr@ are acted on. A message to any other address is dropped instead
            // of being routed to its recipient.
            if (account == null || body == null || !m.attr("to").startsWith("svr@")) {
                return;
            }
            String reply;
            synchronized (server) {
                reply = server.dispatch(account, body.text);
            }
            if (reply != null) {
                sendChat(reply);
            }
        }

        void rosterPush(String item) {
            try {
                write("<iq type='set' id='r" + (++ids) + "' to='" + jid() + "'><query xmlns='jabber:iq:roster'>" + item + "</query></iq>");
            } catch (IOException ignored) {
            }
        }

        /** A controller's presence; offline ones keep the show "chat" that the app looks for before it reads availability. */
        void presence(Controller c) {
            try {
                write("<presence from='" + c.id() + "@" + SERVICE + "/ctl' to='" + jid() + "'"
                        + (c.online ? "><show>chat</show></presence>" : " type='unavailable'><show>chat</show></presence>"));
            } catch (IOException ignored) {
            }
        }

        void sendChat(String body) {
            try {
                write("<message from='svr@" + SERVICE + "/server' to='" + jid() + "' type='chat' id='m" + (++ids) + "'><body>"
                        + XmlReader.escape(body) + "</body>" + (thread == null ? "" : "<thread>" + thread + "</thread>") + "</message>");
            } catch (IOException ignored) {
            }
        }

        synchronized void write(String xml) throws IOException {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }
}
