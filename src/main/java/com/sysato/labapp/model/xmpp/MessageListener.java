/*
 * Splits each incoming chat message into a leading command and the rest. Alert commands go to
 * EventBus as AlertMsgEvent, and every message, alert or not, goes to RxBus as ChatEvent.
 */
package com.sysato.labapp.model.xmpp;

import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.AlertMsgEvent;
import com.sysato.labapp.model.event.ChatEvent;
import com.orhanobut.logger.Logger;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Message;

public class MessageListener implements ChatMessageListener {

    @Override
    public void processMessage(Chat chat, Message message) {
        String messageBody = message.getBody();
        // Text before the first "{" is the command, e.g. "cmd.notify.sensor.alarm.{"id":1}" gives
        // cmd "cmd.notify.sensor.alarm." and resultMsg "{"id":1}"; a body with no "{" gives the
        // whole body as cmd and an empty resultMsg.
        String[] messageBodySplit = message.getBody().split(Pattern.quote("{"));
        String cmd = messageBodySplit[0];
        String resultMsg = messageBody.replace(cmd, "");
        Logger.i("MessageListener:接口返回命令字=" + cmd);
        Logger.i("MessageListener:接口返回数据=" + message.getBody());

        if (cmd.equals("cmd.notify.user.logout")) {
            //单点登录
            EventBus.getDefault().post(new AlertMsgEvent(cmd, resultMsg));
        } else if (cmd.equals("cmd.notify.titration-pump.alarm.")) {
            //泵报警
            EventBus.getDefault().post(new AlertMsgEvent(cmd, resultMsg));
        } else if (cmd.equals("cmd.notify.mutil-switch.alarm.")) {
            //多路开关报警
            EventBus.getDefault().post(new AlertMsgEvent(cmd, resultMsg));
        } else if (cmd.equals("cmd.notify.sensor.alarm.")) {
            //传感器协议报警
            EventBus.getDefault().post(new AlertMsgEvent(cmd, resultMsg));
        } else if (cmd.equals("cmd.notify.controller.alarm.")) {
            //控制器协议报警
            EventBus.getDefault().post(new AlertMsgEvent(cmd, resultMsg));
        }
        // "not found user" has no "{", so here cmd is the whole body and resultMsg is empty.
        if (message.getBody().equals("not found user")) {
            EventBus.getDefault().post(new AlertMsgEvent(cmd, resultMsg));
        }
        RxBus.getDefault().post(new ChatEvent(cmd, resultMsg));
    }
}
