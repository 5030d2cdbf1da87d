// Part of the stand-in cloud server: reads an XMPP stream element by element.
package standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class XmlReader {
    static class Element {
        final String name;
        final Map<String, String> attrs = new HashMap<>();
        final List<Element> children = new ArrayList<>();
        String text = "";

        Element(String name) {
            this.name = name;
        }

        String attr(String key) {
            String v = attrs.get(key);
            return v == null ? "" : v;
        }

        Element child(String childName) {
            for (Element c : children) {
                if (c.name.equals(childName)) {
                    return c;
                }
            }
            return null;
        }
    }

    private final Reader in;

    XmlReader(InputStream stream) {
        in = new InputStreamReader(stream, StandardCharsets.UTF_8);
    }

    /** The next stream header ("stream"), stream end ("/stream") or whole top-level stanza; null at end of input. */
    Element next() throws IOException {
        Deque<Element> open = new ArrayDeque<>();
        StringBuilder text = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c != '<') {
                text.append((char) c);
                continue;
            }
            if (!open.isEmpty()) {
                open.peek().text += unescape(text.toString());
            }
            text.setLength(0);
            String tag = readTag();
            if (tag.startsWith("?") || tag.startsWith("!")) {
                continue;
            }
            if (tag.startsWith("/")) {
                if (open.isEmpty()) {
                    return new Element("/" + local(tag.substring(1).trim()));
                }
                Element done = open.pop();
                if (open.isEmpty()) {
                    return done;
                }
                continue;
            }
            boolean empty = tag.endsWith("/");
            Element e = parseStart(empty ? tag.substring(0, tag.length() - 1) : tag);
            if (e.name.equals("stream")) {
                return e;
            }
            if (!open.isEmpty()) {
                open.peek().children.add(e);
            }
            if (empty) {
                if (open.isEmpty()) {
                    return e;
                }
            } else {
                open.push(e);
            }
        }
        return null;
    }

    private String readTag() throws IOException {
        StringBuilder s = new StringBuilder();
        char quote = 0;
        int c;
        while ((c = in.read()) != -1) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = (char) c;
            } else if (c == '>') {
                break;
            }
            s.append((char) c);
        }
        return s.toString().trim();
    }

    private static Element parseStart(String tag) {
        int i = 0;
        while (i < tag.length() && !Character.isWhitespace(tag.charAt(i))) {
            i++;
        }
        Element e = new Element(local(tag.substring(0, i)));
        while (i < tag.length()) {
            int eq = tag.indexOf('=', i);
            if (eq < 0) {
                break;
            }
            String key = tag.substring(i, eq).trim();
            int q = eq + 1;
            while (Character.isWhitespace(tag.charAt(q))) {
                q++;
            }
            char quote = tag.charAt(q);
            int end = tag.indexOf(quote, q + 1);
            // Attribute values keep their tabs and line breaks as written, unlike a conforming XML
            // parser, which turns each of them into a space.
            e.attrs.put(key, unescape(tag.substring(q + 1, end)));
            i = end + 1;
        }
        return e;
    }

    private static String local(String name) {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    /**
     * Only the five named entities are decoded, and numeric character references such as &#38; or
     * &#x26; stay as written, unlike a conforming XML parser, which replaces them with their
     * characters.
     */
    static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
