// Stand-in for MobSMS (cn.smssdk; no public repository, and no SMS can be sent here): only the members this app uses.
package cn.smssdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the verification codes itself: each request draws a new 4-digit code for the number and
 * prints it as the phone would show the SMS (or the call). Handlers are called on the caller's
 * thread.
 */
public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, String> LAST_CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            if (!HANDLERS.contains(handler)) {
                HANDLERS.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            HANDLERS.remove(handler);
        }
    }

    public static void getVerificationCode(String country, String phone) {
        sendCode(EVENT_GET_VERIFICATION_CODE, "SMS to", country, phone);
    }

    public static void getVoiceVerifyCode(String country, String phone) {
        sendCode(EVENT_GET_VOICE_VERIFICATION_CODE, "Voice call to", country, phone);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String expected;
        synchronized (CODES) {
            expected = CODES.get(key(country, phone));
            if (expected != null && expected.equals(code)) {
                CODES.remove(key(country, phone));
            }
        }
        if (expected == null) {
            notifyHandlers(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    error(468, "no verification code was sent to this number"));
        } else if (!expected.equals(code)) {
            notifyHandlers(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "wrong code"));
        } else {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            notifyHandlers(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        }
    }

    /** The last code sent to this phone number, or null; this is what the phone would receive. */
    public static String lastCode(String phone) {
        synchronized (CODES) {
            return LAST_CODES.get(phone);
        }
    }

    private static void sendCode(int event, String channel, String country, String phone) {
        if (phone == null || !phone.matches("[0-9]{5,15}")) {
            notifyHandlers(event, RESULT_ERROR, error(603, "invalid phone number"));
            return;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (CODES) {
            CODES.put(key(country, phone), code);
            LAST_CODES.put(phone, code);
        }
        System.out.println(channel + " +" + country + " " + phone + ": code " + code);
        // Always Boolean.FALSE here; MobSMS puts true in this data when smart verification
        // accepted the number without a code, which this stub never reports.
        notifyHandlers(event, RESULT_COMPLETE, Boolean.FALSE);
    }

    private static String key(String country, String phone) {
        return country + " " + phone;
    }

    private static Throwable error(int status, String detail) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
            object.put("detail", detail);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Throwable(object.toString());
    }

    private static void notifyHandlers(int event, int result, Object data) {
        List<EventHandler> handlers;
        synchronized (HANDLERS) {
            handlers = new ArrayList<>(HANDLERS);
        }
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
