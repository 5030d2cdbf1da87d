// Stand-in for the Getui push SDK (com.igexin.sdk; vendor repository not reachable): only the members this app uses.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * No push server is reachable: initialize makes a client id for this process and hands it to the
 * registered intent service, and deliver() plays the server's part by handing a payload to it.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private String clientId;
    private Class<? extends GTIntentService> intentServiceClass;
    private boolean clientIdDelivered;
    private final Set<String> deliveredMessages = new HashSet<>();
    private int messageCount;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<? extends Service> userServiceClass) {
        // userServiceClass is not used here, whereas the Getui SDK starts that class as its push
        // service.
        this.context = applicationContext(context);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        deliverClientId();
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        if (this.context == null) {
            this.context = applicationContext(context);
        }
        if (serviceClass != intentServiceClass) {
            intentServiceClass = serviceClass;
            clientIdDelivered = false;
        }
        deliverClientId();
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        // Nothing is sent, and context and actionId are ignored. This only reports whether
        // deliver() handed out that task and message id. The Getui SDK reports the action to its
        // server.
        return clientId != null && deliveredMessages.contains(taskId + "/" + messageId);
    }

    /**
     * Delivers a pushed payload to the registered intent service, as the push server would; a null
     * context means the one the app initialized push with.
     */
    public static void deliver(Context context, byte[] payload) {
        GTTransmitMessage message;
        GTIntentService service;
        synchronized (INSTANCE) {
            if (INSTANCE.clientId == null || INSTANCE.intentServiceClass == null) {
                throw new IllegalStateException("Push is not initialized or no intent service is registered");
            }
            INSTANCE.messageCount++;
            String taskId = "task" + INSTANCE.messageCount;
            String messageId = UUID.randomUUID().toString().replace("-", "");
            message = new GTTransmitMessage(taskId, messageId, payload);
            INSTANCE.deliveredMessages.add(taskId + "/" + messageId);
            service = INSTANCE.newService(context == null ? INSTANCE.context : applicationContext(context));
        }
        service.onReceiveMessageData(service, message);
    }

    /** Delivers a payload from the push server to this phone: on the main thread, as a notification would arrive. */
    public static void push(final byte[] payload) {
        final Context context;
        synchronized (INSTANCE) {
            context = INSTANCE.context;
        }
        if (context == null) {
            throw new IllegalStateException("Push is not initialized");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(context, payload);
            }
        });
    }

    private void deliverClientId() {
        if (clientId == null || intentServiceClass == null || clientIdDelivered) {
            return;
        }
        clientIdDelivered = true;
        GTIntentService service = newService(context);
        service.onReceiveClientId(service, clientId);
    }

    private GTIntentService newService(Context base) {
        try {
            GTIntentService service = intentServiceClass.getDeclaredConstructor().newInstance();
            service.attach(base);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + intentServiceClass.getName(), e);
        }
    }

    private static Context applicationContext(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
