// Stand-in for MobSMS (cn.smssdk; no public repository, and no SMS can be sent here): only the members this app uses.
package cn.smssdk;

public abstract class EventHandler {

    /** result is SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR; on error data is a Throwable. */
    public abstract void afterEvent(int event, int result, Object data);
}
