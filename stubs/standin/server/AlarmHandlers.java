// Part of the stand-in cloud server: alarm records, their queries and pushes.
package standin.server;

class AlarmHandlers {
    static void register(CloudServer server) {
    }
}
