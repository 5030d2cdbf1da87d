/*
 * Handles push callbacks delivered through GTIntentService. A pass-through message is acknowledged
 * to the push service, sets "is_first" in preferences, opens AlarmActivity and keeps its payload
 * text in a static buffer. A new client id is stored under "cid" for later reads; online state is
 * only logged.
 */
package com.sysato.labapp.model.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.ui.equipment.activity.AlarmActivity;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;

/**
 * 继承 GTIntentService, 接收各种事件处理结果, 完成相应功能
 */
public class DemoIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 第三方回执调用接口

        byte[] payload = msg.getPayload();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        // Acknowledges receipt using the message's task and message ids; the outcome is only
        // logged and never stops the alarm page from opening.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.i("rock", "第三方回执接口调用" + (result ? "成功" : "失败"));

        // 收到推送后打开报警页面
        Intent intent;
        intent = new Intent();
        intent.setClass(context, AlarmActivity.class);
        // The context here is a service rather than an Activity, and Android requires a new task
        // to start an activity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_first", true);
        Bundle bundle = new Bundle();
        intent.putExtra("is_getui_push", true);
        intent.putExtra("bundle", bundle);
        // The alarm page opens for every transmitted message, before the payload is looked at and
        // whether or not there is one.
        context.startActivity(intent);

        if (payload != null) {
            String data = new String(payload);
            Log.i("rock", "receiver payload : " + data);
            payloadData.append(data);
            payloadData.append("\n");
        }
    }

    /**
     * Static, so shared by all instances; each payload is appended with a trailing newline,
     * collecting every payload received while the process lives.
     */
    public static StringBuilder payloadData = new StringBuilder();

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.i("onReceiveClientId -> " + "clientid = " + clientid);
        SharedPreferencesUtil.setClientId(context, "cid", clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.i("NET状态：" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }


}
