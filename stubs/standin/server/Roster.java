// Part of the stand-in cloud server: the roster that it hands to a user, one entry per bound controller.
package standin.server;

import java.util.List;
import java.util.Map;

class Roster {
    /** Controllers are kept under the account's "controllers" state as maps with sn, nick, scene and no. */
    @SuppressWarnings("unchecked")
    static String items(CloudServer.Account account) {
        StringBuilder s = new StringBuilder();
        Object list = account.state.get("controllers");
        if (list instanceof List) {
            for (Map<String, Object> c : (List<Map<String, Object>>) list) {
                String name = "d" + c.get("sn");
                s.append("<item jid='").append(name).append('@').append(CloudServer.SERVICE).append("' name='").append(name)
                        .append("' subscription='both'><group>nick=").append(XmlReader.escape(String.valueOf(c.get("nick"))))
                        .append("</group><group>scene=").append(c.get("scene")).append("</group><group>no=").append(c.get("no"))
                        .append("</group></item>");
            }
        }
        return s.toString();
    }
}
