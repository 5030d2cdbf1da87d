// Part of the stand-in cloud server: home dashboard, scenes, onboarding (verify, bind, add devices) and controller settings.
package standin.server;

class HomeHandlers {
    static void register(CloudServer server) {
    }
}
