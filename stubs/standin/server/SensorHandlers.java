// Part of the stand-in cloud server: sensor units: channels, readings, thresholds, calibration and groups.
package standin.server;

class SensorHandlers {
    static void register(CloudServer server) {
    }
}
