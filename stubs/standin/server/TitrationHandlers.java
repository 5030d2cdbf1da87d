// Part of the stand-in cloud server: titration (dosing) pumps.
package standin.server;

class TitrationHandlers {
    static void register(CloudServer server) {
    }
}
