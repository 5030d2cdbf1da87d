// Part of the stand-in cloud server: lights.
package standin.server;

class LightHandlers {
    static void register(CloudServer server) {
    }
}
