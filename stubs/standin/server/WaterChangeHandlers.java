// Part of the stand-in cloud server: water changers (AWC).
package standin.server;

class WaterChangeHandlers {
    static void register(CloudServer server) {
    }
}
