// Part of the stand-in cloud server: the roster that it hands to a user, one entry per bound controller.
package standin.server;

class Roster {
    static String items(CloudServer.Account account) {
        StringBuilder s = new StringBuilder();
        for (CloudServer.Controller c : account.controllers) {
            s.append(item(c));
        }
        return s.toString();
    }

    static String item(CloudServer.Controller c) {
        return "<item jid='" + c.id() + "@" + CloudServer.SERVICE + "' name='" + c.id() + "' subscription='both'><group>nick="
                + XmlReader.escape(c.nick) + "</group><group>scene=" + c.scene + "</group><group>no=" + c.no + "</group></item>";
    }
}
