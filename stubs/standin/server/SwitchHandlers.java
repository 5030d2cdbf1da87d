// Part of the stand-in cloud server: multi-switches and power monitors.
package standin.server;

class SwitchHandlers {
    static void register(CloudServer server) {
    }
}
