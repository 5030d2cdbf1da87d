// Part of the stand-in cloud server: SP04 pumps.
package standin.server;

class Sp04Handlers {
    static void register(CloudServer server) {
    }
}
