// Part of the stand-in cloud server: the user's profile, avatar upload, files and pushes (the "me" tab, tutorials).
package standin.server;

class UserHandlers {
    static void register(CloudServer server) {
    }
}
