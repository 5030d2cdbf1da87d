/*
 * Uses one static Smack XMPP TCP connection as a command channel to a server account. Most public
 * methods build a text command of the form cmd.<words>.{json}, log it, and send it as a chat
 * message body to svr@<service name>. They get the chat from initChat, which also attaches a
 * MessageListener for replies. login, reLogin, register and changePassword each rebuild and
 * connect the shared connection on a new thread, and the Flowable-returning ones report their
 * outcome as one emitted string. After login, the instance also acts as roster and stanza
 * listener. It turns roster entries and presence updates into the MyApplication monitor list,
 * stored preferences and RxBus events. The connection, the roster and USER_ID are static, so every
 * instance and the static helpers share them.
 */
package com.sysato.labapp.model.xmpp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.bean.UserInfoBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.event.LoginEvent;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.RosterGroup;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.json.JSONObject;

/**
 * Implements RosterListener for the entriesAdded, entriesUpdated, entriesDeleted and
 * presenceChanged callbacks, and StanzaListener for processPacket. login registers the instance
 * for both; reLogin registers only for roster events.
 */
public class XMPPService implements RosterListener, StanzaListener {
    /**
     * Standard XMPP client port, passed to the builder in initXMPPTCPConnection.
     */
    public static final int PORT = 5222;
    /**
     * Bare id of a controller account from the latest roster batch. entriesAdded empties it, then
     * sets it to the part before @ of each address starting with dc or d0, so the last such
     * address in the batch wins.
     */
    public static String USER_ID = "";
    /**
     * The single shared connection. initXMPPTCPConnection replaces it with a new, unconnected
     * object each time it runs. A reference captured earlier keeps pointing at the replaced
     * object, which is not disconnected by that replacement.
     */
    public static AbstractXMPPConnection mXMPPTCPConnection;
    /**
     * Assigned in login and reLogin from Roster.getInstanceFor. entriesAdded, refreshMonitor and
     * presenceChanged read it, so those callbacks depend on a login having run on the current
     * connection.
     */
    public static Roster roster;
    static PacketCollector packetCollector;

    /**
     * Type of the most recent presence seen by presenceChanged. It is overwritten by every
     * presence, whoever sent it.
     */
    public static Presence.Type presenceType;

    /**
     * Because the connection field is static, only the first instance built while it is null
     * creates a connection. That connection is created but not connected; later instances reuse
     * it.
     */
    @Inject
    public XMPPService() {
        if (mXMPPTCPConnection == null) {
            initXMPPTCPConnection();
        }

    }

    /**
     * TLS context rebuilt on each initXMPPTCPConnection call and handed to the builder as the
     * custom SSL context for the new connection.
     */
    private static SSLContext mSSLContext;

    /**
     * Wraps the platform's default X509 trust manager. Each of the three checks logs a line and
     * then delegates, so trust decisions are exactly those of the default manager.
     */
    private static class MyTrustManager implements X509TrustManager {
        private final X509TrustManager defaultTrustManager;

        /**
         * Initialising the factory with a null KeyStore loads the platform's default trust store,
         * and the first X509TrustManager found is kept. If none exists, the
         * GeneralSecurityException propagates into initXMPPTCPConnection, which rethrows it as a
         * RuntimeException.
         */
        MyTrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            if (found == null) {
                throw new GeneralSecurityException("No X509TrustManager available");
            }
            defaultTrustManager = found;
        }

        /**
         * A CertificateException from the default manager propagates unchanged after the log line,
         * rejecting the client chain.
         */
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            Logger.i("checkClientTrusted:"+s);
            defaultTrustManager.checkClientTrusted(x509Certificates, s);
        }

        /**
         * Called during the TLS handshake for the server's chain. If the default manager rejects
         * it, the CertificateException aborts the handshake and connect fails.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            Logger.i("checkServerTrusted:"+s);
            defaultTrustManager.checkServerTrusted(x509Certificates, s);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            Logger.i("getAcceptedIssuers");
            return defaultTrustManager.getAcceptedIssuers();
        }
    }

    /**
     * Builds a fresh, unconnected connection, stores it in the static field and returns it. The
     * previous connection is not disconnected here. Callers must still call connect and login. If
     * the TLS context cannot be built, a RuntimeException is thrown before the field is touched,
     * so the old value stays.
     */
    public static AbstractXMPPConnection initXMPPTCPConnection() {
        // Turns off Smack's process-wide debug flag, which affects every connection, not just this
        // one.
        SmackConfiguration.DEBUG = false;
        try {
            // The SSLContext is initialised before the builder receives it. Passing null for key
            // managers and the random source selects the provider defaults, and the only
            // customisation is the delegating trust manager.
            mSSLContext = SSLContext.getInstance("TLS");
            mSSLContext.init(null, new TrustManager[]{new MyTrustManager()}, null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("connecting failed", e);
        }
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration
                .builder();
        // The socket host comes from the labapp.server.host system property, with the built-in
        // address used when it is unset. The XMPP domain is set separately, so the address dialled
        // and the domain used in JIDs can differ.
        builder.setHost(System.getProperty("labapp.server.host", "203.0.113.10"));//公网服务器域名或IP

        // getServiceName later returns this domain. initChat and DeleteMointor address the server
        // account as svr@ plus this value.
        builder.setServiceName("xmpp.example");//公网服务器服务器名
        builder.setPort(PORT);//端口号TCP：5222
        builder.setCompressionEnabled(false);
        // 15 * 1000 gives a connect timeout of 15000 milliseconds.
        builder.setConnectTimeout(15 * 1000);
        builder.setDebuggerEnabled(false);
        // With sendPresence on, Smack sends an initial available presence after login.
        // entriesAdded sends another one after handling the roster.
        builder.setSendPresence(true);
        // SecurityMode.required makes connect fail when TLS cannot be negotiated, instead of
        // continuing without encryption.
        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        builder.setCustomSSLContext(mSSLContext);//SSL/TLS使用
        // 允许使用PLAIN方式进行SASL验证
        SASLAuthentication.unBlacklistSASLMechanism("PLAIN");

        mXMPPTCPConnection = new XMPPTCPConnection(builder.build());
        return mXMPPTCPConnection;
    }


    /**
     * Holds the chat most recently created by initChat or DeleteMointor. Every send creates and
     * stores a new one, so it does not persist between commands.
     */
    Chat mChat;


    /**
     * Pattern shared by most senders: initChat is called for the null test and again for the send.
     * When the network check fails, the first call shows a toast and returns null, so nothing is
     * sent. Only NotConnectedException is caught here, so the null test is what stops an offline
     * call from throwing NullPointerException to the caller.
     */
    public void queryALiYun() {
        try {
            if (initChat() != null) {
                initChat().sendMessage("cmd.oss.query.sts.");
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a fixed command with no JSON part. Nothing comes back from this method; any reply
     * reaches the listener that initChat attached.
     */
    public void queryUserHead() {
        try {
            if (initChat() != null) {
                initChat().sendMessage("cmd.search.user.photo.dir.");
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询文件信息
     *
     * @param filetype
     * @param offset
     * @param count
     * @param parmKey
     * @param resKey
     */
    public void QuestPublicInfoByNickName(int filetype, int offset, int count, int parmKey, int resKey) {
        // Numbers are appended as decimal text. For example, filetype 1, offset 0, count 20,
        // parmKey 3 and resKey 4 produce
        // cmd.search.file.info.{"fileType":1,"offset":0,"count":20,"parmKey":3,"resKey":4}.
        String cmd = "cmd.search.file.info.{\"fileType\":" + filetype + ",\"offset\":" + offset + ",\"count\":" + count + ",\"parmKey\":" + parmKey + ",\"resKey\":" + resKey + "}";
        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询教程
     *
     * @param filetype
     * @param keyword
     * @param offset
     * @param count
     * @param parmKey
     * @param resKey
     */
    public void QueryTutorial(int filetype, String keyword, int offset, int count, int parmKey, int resKey) {
        // Uses the same verb as QuestPublicInfoByNickName, adding a quoted keyword and a fixed
        // appID of 2. keyword is placed between quotes without escaping, so it must not contain a
        // double quote or backslash for the payload to stay valid JSON.
        String cmd = "cmd.search.file.info.{" + "\"fileType\":" + filetype +
                ",\"keyword\":\""+ keyword +"\""+
                ",\"offset\":" + offset +
                ",\"count\":" + count +
                ",\"parmKey\":" + parmKey +
                ",\"resKey\":" + resKey +
                ",\"appID\":2}";

        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }



    /**
     * deviceType, parmKey and resKey are unquoted numbers, and appID is fixed at 2 as in
     * QueryTutorial. For example, deviceType 3 with keys 0 and 1 gives
     * {"appID":2,"deviceType":3,"parmKey":0,"resKey":1}.
     */
    public void QuerySupportDevice(int deviceType, int parmKey, int resKey) {
        String cmd ="cmd.search.support.device.list.{"+
                "\"appID\":2,\"deviceType\":"+ deviceType +",\"parmKey\":"+
                parmKey +",\"resKey\":"+ resKey+"}";
        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The USER_ID parameter shadows the static field of the same name. The id sent is the caller's
     * argument, not the value entriesAdded stored.
     */
    public void QueryUserInfo(String USER_ID, int parmKey, int resKey) {
        String cmd = "cmd.search.user.info.{" + "\"userID\":" + "\"" + USER_ID + "\"" + ",\"parmKey\":" + parmKey + ",\"resKey\":" + resKey +"}";
        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * tag is quoted verbatim, so a tag containing a double quote or backslash produces invalid
     * JSON.
     */
    public void AddUserLabel(String tag) {
        String cmd ="cmd.add.user.tag.{"+
                "\"tag\":\""+ tag +"\""+"}";

        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a fixed command with no JSON part to request the current user's tags. There is no
     * local result; the caller learns the answer only from messages delivered to the chat
     * listener.
     */
    public void SearchUserLabel() {
        String cmd ="cmd.search.user.tag.";

        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * tags is placed between square brackets as given, so the caller supplies already-formatted
     * array items. For example, "a","b" yields "tags":["a","b"], and an empty string sends an
     * empty array.
     */
    public void DelUserLabel(String tags) {
        String cmd ="cmd.del.user.tag.{"+
                "\"tags\":["+ tags +"]"+"}";

        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 新消息查询
     */
    public void CheckIsReadMsg(String types) {
        // types is spliced into the arr array unchanged. For example, 1,2 gives {"arr":[1,2]}, and
        // an empty string gives an empty array.
        String cmd ="cmd.exist.unread.msg.{"+
                "\"arr\":["+ types +"]}";

        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }
    /**
     * 上报评论内容
     */
    public void ReportComment(int vid,int cid,int type,String detail) {
        // detail is quoted without escaping, unlike the comment text in QuestAddComment. Free text
        // containing a double quote, backslash or raw line break therefore makes the payload
        // invalid JSON.
        String cmd ="cmd.tip.off.comment.{"+
                "\"vid\":"+ vid +",\"cid\":"+ cid +",\"type\":"+ type +",\"detail\":\""+ detail +"\"}";

        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除视频图片
     * @param vid
     */
    public void DeletImgOrVideo(int vid){
        // There is no null test here. If initChat returns null, the resulting NullPointerException
        // is caught by the catch of Exception, so an offline call only prints a stack trace after
        // the toast.
        String cmd="cmd.delete.video.info.{\"vid\":"+vid+"}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *上报视频或图片内容
     */
    public void ReportVideo(int vid,int type,String detail){
        // Same structure and quoting limits as ReportComment, but keyed on vid alone, with no cid.
        String cmd="cmd.tip.off.video.{\"vid\":"+vid+",\"type\":"+type+",\"detail\":\""+detail+"\"}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询视频动态
     *
     * @param channelID  频道号
     * @param isDigest   是否精华
     * @param offset     偏移
     * @param count      个数
     */
    public void SearchVideoInfo(int channelID,int isDigest,int offset,int count,int parmKey,int resKey){
        // All six values are numbers, so no quoting is involved. For example, channelID 1,
        // isDigest 0, offset 20 and count 10, with keys 0 and 0, give
        // {"channelID":1,"isDigest":0,"offset":20,"count":10,"parmKey":0,"resKey":0}.
        String cmd="cmd.search.video.info.{"+
                "\"channelID\":"+channelID+
                ",\"isDigest\":"+isDigest+
                ",\"offset\":"+offset+
                ",\"count\":"+count+
                ",\"parmKey\":"+parmKey+
                ",\"resKey\":"+resKey+"}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }
    /**
     * 根据用户ID查询指定的视频动态
     *
     * @param userId
     * @param channelId
     * @param isDigest
     * @param offset
     * @param count
     * @param parmKey
     * @param resKey
     * @return 发送的指令
     */
    public String QueryDianBoSpInformation(String userId, int channelId, int isDigest, int offset, int count, int parmKey, int resKey) {

        // Same verb as SearchVideoInfo with a quoted userID in front. The command string is
        // returned even when the send failed, because the catch only prints the trace, so the
        // return value does not confirm delivery.
        String cmd = "cmd.search.video.info.{\"userID\":\"" + userId
                + "\",\"channelID\":" + channelId + ",\"isDigest\":" + isDigest
                + ",\"offset\":" + offset + ",\"count\":" + count
                + ",\"parmKey\":" + parmKey + ",\"resKey\":" + resKey
                + "}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cmd;
    }


    /**
     *根据视频id 获取留言
     */
    public void QueryDbSpLiuyanInformationByNickname(int vid){
        // Requests comments by video id only. QueryDbSpLiuyanInformation sends the same verb with
        // a userID added.
        String cmd="cmd.search.video.comment.{"+
                "\"vid\":" + vid +
                "}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据评论id删除评论
     *
     * @param vid
     * @param cid
     */
    public void deleteComment(int vid,int cid) {

        // There is no null guard. An offline call ends in a caught NullPointerException after the
        // toast, and nothing is sent.
        String cmd = "cmd.delete.video.comment.{" +
                "\"vid\":"+ vid
                +",\"cid\":"+cid+
                "}"
                ;
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据用户ID和视频id 获取留言
     *
     * @param uid
     * @param vid
     */
    public void QueryDbSpLiuyanInformation(String uid, int vid) {
        // userID is quoted and placed before vid. Otherwise the payload matches
        // QueryDbSpLiuyanInformationByNickname.
        String cmd = "cmd.search.video.comment.{"+
                "\"userID\":\""+uid+"\","+
                "\"vid\":" + vid +
                "}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加评论
     * @param vid
     * @param comment
     * @param rcid
     * @param repalyuserid
     */
    public void QuestAddComment(int vid,String comment,int rcid,String repalyuserid){
        // JSONObject.quote escapes comment and adds the surrounding quotes, so text with quotes,
        // backslashes or newlines stays valid. repalyuserid gets no escaping and goes out under
        // the key replayUserID; rcid is an unquoted number.
        String cmd="cmd.add.video.comment.{"+
                "\"vid\":"+vid+","+
                "\"comment\":"+JSONObject.quote(comment)+","+
                "\"rcid\":"+rcid+","+
                "\"replayUserID\":\""+repalyuserid+"\"}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询收藏视频
     * @param offset
     * @param count
     * @param parmKey
     * @param resKey
     */
    public void QueryFavoriteAllVideoIndfo(int offset,int count,int parmKey,int resKey){
        // Numeric paging and key fields only. For example, offset 0, count 10 and keys 1 and 2
        // give {"offset":0,"count":10,"parmKey":1,"resKey":2}.
        String cmd="cmd.search.favorite.{\"offset\":"+offset+",\"count\":"+count+",\"parmKey\":"+parmKey+",\"resKey\":"+resKey+"}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 粉丝查询
     */
    public void SearchFans(String userid,int offset,int count) {
        // userid selects whose fans are listed and is quoted. offset and count are unquoted
        // numbers used for paging.
        String cmd = "cmd.search.fan.{" +
                "\"userID\":\"" + userid + "\"" +
                ",\"offset\":" + offset +
                ",\"count\":" + count +
                "}";
        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加点赞
     * @param userid
     * @param vid
     */
    public void QuestAddLike(String userid,int vid) {
        // QuestCancelLike sends the cancel verb with the same two fields, so the pair forms an
        // add/cancel toggle keyed on userID and vid.
        String cmd = "cmd.add.video.like.{" +
                "\"userID\":\"" + userid + "\","+
                "\"vid\":"+vid+
                "}";
        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消点赞
     * @param userid
     * @param vid
     */
    public void QuestCancelLike(String userid,int vid){
        // Mirror of QuestAddLike with the cancel verb. The payload shape is identical, for example
        // {"userID":"u1","vid":5}.
        String cmd = "cmd.cancel.video.like.{" +
                "\"userID\":\"" + userid + "\","+
                "\"vid\":"+vid+
                "}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加收藏
     * @param vid
     */
    public void QuestAddShoucang(int vid){
        // Only vid is sent; the user is not named in the payload. cancelShoucang sends the
        // matching delete verb with the same field.
        String cmd = "cmd.add.favorite.{" +
                "\"vid\":"+vid+
                "}";
        Logger.i("cmd:" + cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消收藏
     * @param vid
     */
    public void cancelShoucang(int vid){
        // Uses the delete.favorite verb, pairing with QuestAddShoucang on the same vid field.
        String cmd = "cmd.delete.favorite.{" +
                "\"vid\":"+vid+
                "}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注用户
     */
    public void FoucusOnUser(String userid){
        // The follow target is named by a quoted userID. CancelFoucusOnUser and
        // CheckAttentionState use the same single-field payload with other verbs.
        String cmd = "cmd.follow.user.{"+"\"userID\":\""+userid+"\""+"}";
        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消关注用户
     * @param userid
     */
    public void CancelFoucusOnUser(String userid){
        // Same payload as FoucusOnUser; only the verb differs.
        String cmd = "cmd.cancel.follow.{"+"\"userID\":\""+userid+"\""+"}";
        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询关注状态
     */
    public void CheckAttentionState(String userid){
        // Same single-field payload; the follow state itself arrives only in a later chat message.
        String cmd="cmd.check.follow.{"+"\"userID\":\""+userid+"\""+"}";
        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注用户查询
     */
    public void SearchAttentionUser(String userid,int offset,int count){
        // userID is quoted, and offset and count are unquoted paging numbers, matching SearchFans.
        String cmd="cmd.search.follower.{" +
                "\"userID\":\""+userid+"\"," +
                "\"offset\":"+offset+"," +
                "\"count\":"+count+"}";
        Logger.i("cmd:"+cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据视频Id查询
     */
    public void SearchVideoByVid(int vid,int parmKey,int resKey){
        // vid with parmKey and resKey, all unquoted. For example, vid 7 with keys 0 and 1 gives
        // {"vid":7,"parmKey":0,"resKey":1}.
        String cmd="cmd.search.video.by.id.{" +
                "\"vid\":"+vid+"," +
                "\"parmKey\":"+parmKey+"," +
                "\"resKey\":"+resKey+"}";
        Logger.i("cmd:"+cmd);

        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息查询
     */
    public void SearchMessage(int type,int offset,int count){
        // type, offset and count are unquoted numbers. DeleteMessage and ReadMsg later act on
        // single message ids.
        String cmd="cmd.search.msg.{" +
                "\"type\":"+type+"," +
                "\"offset\":"+offset+"," +
                "\"count\":"+count+"}";

        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关键词搜索视频
     */
    public void SearchVideoInfoByKeyword(int type,String userID,int channelID,String keyword,int offset,int count,int parmKey,int resKey){
        // Eight fields in fixed order; userID and keyword are quoted without escaping.
        // NMSearchVideoInfoByKeyword sends the same verb without userID.
        String cmd="cmd.keyword.search.video.{" +
                "\"type\":"+type+"," +
                "\"userID\":\""+userID+"\"," +
                "\"channelID\":"+channelID+"," +
                "\"keyword\":\""+keyword+"\"," +
                "\"offset\":"+offset+"," +
                "\"count\":"+count+"," +
                "\"parmKey\":"+parmKey+"," +
                "\"resKey\":"+resKey+"}";
        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关键词搜索对应用户
     */
    public void SearchUserInfoByKeyword(String keyword,int offset,int count){
        // keyword is quoted without escaping, so a double quote in the search text breaks the
        // JSON.
        String cmd="cmd.keyword.search.user.{" +
                "\"keyword\":\""+keyword+"\"," +
                "\"offset\":"+offset+"," +
                "\"count\":"+count+"}";

        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关键词搜索视频
     */
    public void NMSearchVideoInfoByKeyword( int type,int channelID,String keyword,int offset,int count,int parmKey,int resKey){
        // Same verb and fields as SearchVideoInfoByKeyword except that userID is left out
        // entirely, not sent empty.
        String cmd="cmd.keyword.search.video.{" +
                "\"type\":"+type+"," +
                "\"channelID\":"+channelID+"," +
                "\"keyword\":\""+keyword+"\"," +
                "\"offset\":"+offset+"," +
                "\"count\":"+count+"," +
                "\"parmKey\":"+parmKey+"," +
                "\"resKey\":"+resKey+"}";

        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除单条消息
     */
    public void DeleteMessage(int id){
        // Deletes one message by its numeric id.
        String cmd="cmd.delete.msg.{" +
                "\"id\":"+id+"}";
        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }
    /**
     * 标记消息已读
     */
    public void ReadMsg(int id){
        // Marks one message by numeric id, using the same payload shape as DeleteMessage.
        String cmd="cmd.read.msg.{" +
                "\"id\":"+id+"}";
        Logger.i("cmd:"+cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送服务地址查询指令
     */
    public void QueryServiceAddress(String cmd) {
        // Sends cmd exactly as given, with no prefix and no JSON added, so the caller builds the
        // full command text.
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户信息
     *
     * @param userInfoModel
     */
    public void SetUserInfo(UserInfoBean userInfoModel) {
        // Each string getter is quoted without escaping, and sex is inserted unquoted, so getSex
        // must give a number. A null getter result turns into the four letters null between
        // quotes, a string rather than a JSON null.
        String cmd = "cmd.update.user.info.{" +
                "\"nickname\":\"" + userInfoModel.getNickname() + "\",\"sex\":" +
                userInfoModel.getSex() + ",\"country\":\"" + userInfoModel.getCountry() + "\",\"province\":\"" + userInfoModel.getProvince() + "\""
                + ",\"city\":\"" +
                userInfoModel.getCity() + "\",\"location\":\"" + userInfoModel.getLocation() + "\",\"signature\":\"" + userInfoModel.getSignature() + "\"" +
                ",\"phone\":\"" + userInfoModel.getPhone() + "\",\"photo\":\"" + userInfoModel.getPhoto() + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 上传日志
     *
     * @param mode
     * @param autoInterval
     */
    public void UpLoadMonitorLog(int mode, int autoInterval, int autoHour, int autoMin) {
        // controllerID comes from AppUtils.getControllerID rather than a parameter, as in the
        // controller commands further on. mode, autoInterval, autoHour and autoMin are unquoted
        // numbers.
        String cmd = "cmd.upload.controller.log.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"mode\":" + mode + ",\"autoInterval\":" +
                autoInterval + ",\"autoHour\":" + autoHour + ",\"autoMin\":" + autoMin + "}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询已添加的设备
     *
     * @param deviceType
     */
    public void QueryAddedEquiment(int deviceType, int parmKey, int resKey) {
        // The catch covers any Exception, not only NotConnectedException, so a failure other than
        // disconnection is also only printed.
        String cmd = "cmd.search.added.device.list.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"deviceType\":" + deviceType + "," +
                "\"parmKey\":" + parmKey + "," +
                "\"resKey\":" + resKey + "}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends just the controllerID. The sensor list comes back, if at all, through the chat
     * listener.
     */
    public void QueryHomeSensor() {
        String cmd = "cmd.search.home.sensor.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null guard. The unit's name and nickname are nested in a sensorUnit object
     * beside controllerID.
     */
    public void SetSensorUnitNickName(String name, String nickname) {
        String cmd = "cmd.set.sensorunit.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensorUnit\":{\"name\":\"" + name + "\"," +
                "\"nickname\":\"" + nickname + "\"}}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询传感器别名
     */
    public void getSensorNick(String sensors) {
        // sensors is spliced into an array as given, so the caller passes formatted items such as
        // "a","b".
        String cmd = "cmd.search.sensor.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensors\":[" + sensors + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for one sensor unit's version by its quoted name. UpdateSensorVersion sends the
     * matching update verb.
     */
    public void QuerySensorVersion(String name) {
        String cmd = "cmd.search.sensorunit.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," + "\"name\":\"" + name + "\"" + "}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hwVer and sVer are sent as quoted strings, not numbers, in the order name, hwVer, sVer.
     */
    public void UpdateSensorVersion(String name, String hwVer, String sVer) {
        String cmd = "cmd.update.sensorunit.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"," +
                "\"hwVer\":\"" + hwVer + "\"," +
                "\"sVer\":\"" + sVer + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除传感器单元：
     *
     * @param name
     */
    public void DeleteSensorUnit(String name) {
        // Removes a sensor unit by quoted name within the current controller.
        String cmd = "cmd.del.sensorunit.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 传感器添加分组
     *
     * @param group
     * @param sensor
     */
    public void AddSensorToGroup(String group, String sensor) {
        // group is quoted, and sensor supplies the array items. RemoveSensorFromGroup sends the
        // same shape with the rm verb.
        String cmd = "cmd.add.sensor.group.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"group\":\"" + group + "\"," +
                "\"sensors\":[" + sensor + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 传感器从分组中删除
     *
     * @param group
     * @param sensor
     */
    public void RemoveSensorFromGroup(String group, String sensor) {
        // Mirror of AddSensorToGroup with the rm.sensor.group verb.
        String cmd = "cmd.rm.sensor.group.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"group\":\"" + group + "\"," +
                "\"sensors\":[" + sensor + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询传感器实时信息
     *
     * @param names
     */
    public void searchSensorLiveState(String names) {
        // names fills the sensors array as given. Unlike the neighbouring sensor methods, this one
        // keeps the null test before sending.
        String cmd = "cmd.search.sensor.live-state.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensors\":[" + names + "]}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-element sensors array for a single sensor. beginTime and endTime are quoted
     * strings, passed in whatever format the caller uses.
     */
    public void searchSensorHistoryState(String name, String beginTime, String endTime) {
        String cmd = "cmd.search.sensor.history-state.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensors\":[" + "{" +
                "\"name\":\"" + name + "\"," +
                "\"beginTime\":\"" + beginTime + "\"," +
                "\"endTime\":\"" + endTime + "\"}]}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sensor fills the array unchanged, so the order of the items inside it is the order the
     * server receives.
     */
    public void SortHomeSensor(String sensor) {
        String cmd = "cmd.sort.home.sensor.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensors\":[" + sensor + "]}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询传感器单元：
     *
     * @param name
     * @param unitType
     * @param parmKey
     * @param resKey
     */
    public void QuerySensorUnit(String name, int unitType, int parmKey, int resKey) {
        // name is quoted; unitType, parmKey and resKey are unquoted numbers.
        String cmd = "cmd.search.sensorunit.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"," +
                "\"unitType\":" + unitType + "," +
                "\"parmKey\":" + parmKey + "," +
                "\"resKey\":" + resKey + "}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identifies a sensor by its unit name plus its own name, both quoted.
     */
    public void QuerySensor(String sensorUnitName, String sensorName, int parmKey, int resKey) {
        String cmd = "cmd.search.sensor.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensorUnitName\":\"" + sensorUnitName + "\"," +
                "\"sensorName\":\"" + sensorName + "\"," +
                "\"parmKey\":" + parmKey + "," +
                "\"resKey\":" + resKey + "}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置传感器报警开关
     *
     * @param name
     * @param isAlarm
     */
    public void SetSensorAlarmState(String name, int isAlarm) {
        // A one-element sensors array carries name and isAlarm. isAlarm is sent as an unquoted
        // number.
        String cmd = "cmd.set.sensor.alarm.switch.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensors\":[{\"name\":\"" + name + "\",\"isAlarm\":" + isAlarm + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same one-element array shape as SetSensorAlarmState, carrying a quoted nickname instead of
     * isAlarm.
     */
    public void SetSensorNickName(String name, String nickname) {
        String cmd = "cmd.set.sensor.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensors\":[{\"name\":\"" + name + "\",\"nickname\":\"" + nickname + "\"}]}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PHSensorTarget, ConductSensorTarget and OrpSensorTarget all send cmd.cal.sensor and differ
     * only in the measurement keys. A double is printed by Java's string conversion, so a PHnumber
     * of 7 appears as "ph":7.0.
     */
    public void PHSensorTarget(String name, int type, int index, double PHnumber) {
        String cmd = "cmd.cal.sensor.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensor\":{\"name\":\"" + name + "\",\"type\":" + type + ",\"index\":" + index + ",\"ph\":" + PHnumber + "}}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same calibration verb with an ec value. For example, ec 1.413 appears as "ec":1.413.
     */
    public void ConductSensorTarget(String name, int type, int index, double ec) {
        String cmd = "cmd.cal.sensor.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensor\":{\"name\":\"" + name + "\",\"type\":" + type + ",\"index\":" + index + ",\"ec\":" + ec + "}}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same calibration verb carrying both temp and atm doubles after type and index.
     */
    public void OrpSensorTarget(String name, int type, int index, double temp, double atm) {
        String cmd = "cmd.cal.sensor.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensor\":{\"name\":\"" + name + "\",\"type\":" + type + ",\"index\":" + index + ",\"temp\":" + temp + ",\"atm\":" + atm + "}}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the abort verb for calibration, naming the sensor only.
     */
    public void StopSensorCali(String name) {
        String cmd = "cmd.abort.cal.sensor.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * low and high are unquoted doubles. For example, low 6.5 and high 8 give
     * "low":6.5,"high":8.0.
     */
    public void SensorAlertValueSet(String name, double low, double high) {
        String cmd = "cmd.set.sensor.threshold.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"sensors\":[{\"name\":\"" + name + "\",\"low\":" + low + ",\"high\":" + high + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            if (initChat() != null) {
                initChat().sendMessage(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nickname change for a titration pump, nested in a titrationPump object. There is no null
     * guard, like most titration methods that follow.
     */
    public void setTratitionPumpNickName(String name, String nickname) {
        String cmd = "cmd.set.titration-pump.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"titrationPump\":{\"name\":\"" + name + "\",\"nickname\":\"" + nickname + "\"}}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hwVer and sVer are quoted strings in the same shape as the sensor and controller version
     * updates.
     */
    public void updateTitrationPumpVer(String name, String hwVer, String sVer) {
        String cmd = "cmd.update.titration-pump.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"," +
                "\"hwVer\":\"" + hwVer + "\"," +
                "\"sVer\":\"" + sVer + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the stored nickname of one pump by quoted name.
     */
    public void QueryTitrationPumpNickName(String name) {
        String cmd = "cmd.search.titration-pump.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both pump and channel names are quoted, followed by parmKey and resKey as numbers.
     */
    public void titrationPumpChannel(String titrationPumpName, String channelName, int parmKey, int resKey) {
        String cmd = "cmd.search.titration-pump.channel.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"titrationPumpName\":\"" + titrationPumpName + "\"," +
                "\"channelName\":\"" + channelName + "\"," +
                "\"parmKey\":" + parmKey + "," +
                "\"resKey\":" + resKey + "}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * channels is inserted with no surrounding brackets, unlike the other channel methods, so the
     * caller passes a complete JSON value such as [{"name":"c1"}].
     */
    public void titrationSurplusvolume(String channels) {
        String cmd = "cmd.search.titration-pump.channel-container-surplus-volume.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":" + channels + "}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-element channels array. The int automodeswitchstate goes under the key
     * autoModeSwitchState.
     */
    public void SetPumpChAuMoSwState(String name, int automodeswitchstate) {
        String cmd = "cmd.set.titration-pump.channel-auto-mode-switch.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + "{\"name\":\"" + name + "\"," +
                "\"autoModeSwitchState\":" + automodeswitchstate + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dayvalue is an unquoted double under dayValue. For example, 2.5 stays 2.5 and 3 becomes 3.0.
     */
    public void channelDayvalueSet(String name, double dayvalue) {
        String cmd = "cmd.set.titration-pump.channel.dayvalue.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[{\"name\":\"" + name + "\",\"dayValue\":" + dayvalue + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The OffTime parameter is sent under the key closeTime. Both times are quoted strings.
     */
    public void titrationPumpChannelStartOffTime(String channelsName, String startTime, String OffTime) {
        String cmd = "cmd.set.titration-pump.channel-start-off-time.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + "{\"name\":\"" + channelsName + "\",\"startTime\":\"" + startTime + "\"," +
                "\"closeTime\":\"" + OffTime + "\"" + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * volume is an unquoted double in a one-element channels array.
     */
    public void TitrationChannelVolumeSet(String name, double volume) {
        String cmd = "cmd.set.titration-pump.channel-container-volume" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[{\"name\":\"" + name + "\",\"volume\":" + volume + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * workTimes is an unquoted int in a one-element channels array.
     */
    public void titrationPumpChannelWorkTimes(String channelsName, int workTimes) {
        String cmd = "cmd.set.titration-pump.channel-work-times" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + "{\"name\":\"" + channelsName + "\"," +
                "\"workTimes\":" + workTimes + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * workMode is an unquoted int, in the same shape as titrationPumpChannelWorkTimes.
     */
    public void titrationPumpChannelWorkMode(String channelsName, int workMode) {
        String cmd = "cmd.set.titration-pump.channel-work-mode" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + "{\"name\":\"" + channelsName + "\"," +
                "\"workMode\":" + workMode + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * weekWorkMode is a String and is quoted, unlike the numeric workMode in the previous method.
     */
    public void titrationPumpChannelWeekWorkMode(String channelsName, String weekWorkMode) {
        String cmd = "cmd.set.titration-pump.channel-week-work-mode" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + "{\"name\":\"" + channelsName + "\"," +
                "\"weekWorkMode\":\"" + weekWorkMode + "\"}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isusecutom is sent as the unquoted number isUseCustom.
     */
    public void SetTitrationPump_IsUse_Custom(String name, int isusecutom) {
        String cmd = "cmd.set.titration-pump.channel-is-use-custom" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[{\"name\":\"" + name + "\"," +
                "\"isUseCustom\":" + isusecutom + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * switchState is sent as an unquoted int for one channel.
     */
    public void titrationPumpChannelsSwitchState(String channelsName, int switchState) {
        String cmd = "cmd.set.titration-pump.channel-switch.state" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[{\"name\":\"" + channelsName + "\"," +
                "\"switchState\":" + switchState + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter supplies the whole content of the channels array, so each channel's fields are
     * formatted by the caller.
     */
    public void titrationPumpChannelPreventChemTime(String cahnnelPreventChemTimes) {
        String cmd = "cmd.set.titration-pump.channel-prevent-chem-time" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + cahnnelPreventChemTimes + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * titrationManualCheck, titrationManualDose and titrationManualAddLiquid share this verb. They
     * differ in the fields sent: time here, vol in the next, state and time in the third.
     */
    public void titrationManualCheck(String name, int time) {
        String cmd = "cmd.set.titration-pump.channel.manual.dose" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"" +
                ",\"time\":" + time + "}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * vol is an unquoted double. For example, 10 is sent as "vol":10.0.
     */
    public void titrationManualDose(String name, double vol) {
        String cmd = "cmd.set.titration-pump.channel.manual.dose" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"" +
                ",\"vol\":" + vol + "}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单独设置蠕动泵每10ml时长
     *
     * @param channelsName
     * @param controlQuantity10mlTime
     */
    public void titrationPumpChannel10mlQuantityTime(String channelsName, String controlQuantity10mlTime) {
        // The inserted newline sits between JSON tokens, so the payload stays valid.
        // controlQuantity10mlTime is a String placed unquoted, so it must already be numeric text
        // such as 12.5.
        String cmd = "cmd.set.titration-pump.channel-control-10ml-quantity-time" + ".{\"controllerID\":\"" + AppUtils.getControllerID() + "\"," + "\n" +
                "\"channels\":[{\"name\":\"" + channelsName + "\"," + "\"controlQuantity10mlTime\":" + controlQuantity10mlTime + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds state before time. time is a long, so large millisecond-style values print in full
     * without a decimal point.
     */
    public void titrationManualAddLiquid(String name, int state, long time) {
        String cmd = "cmd.set.titration-pump.channel.manual.dose" + ".{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"" +
                ",\"state\":" + state + "" +
                ",\"time\":" + time + "}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one pump's version by quoted name.
     */
    public void searchTitrationVer(String name) {
        String cmd = "cmd.search.titration-pump.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a titration pump by name within the current controller.
     */
    public void DeleteTitrationPump(String name) {
        String cmd = "cmd.del.titration-pump.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * customParams is placed unquoted as the value of customParams, so it must already be valid
     * JSON, for example an object or array.
     */
    public void SetChannelCustom_Params(String name, String customParams) {
        String cmd = "cmd.set.titration-pump.channel-custom-params.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + "{\"name\":\"" + name + "\"," +
                "\"customParams\":" + customParams + "}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a channel nickname; the channel name and nickname are both quoted.
     */
    public void setTrtaionPumpChannelNickName(String name, String nickname) {
        String cmd = "cmd.set.titration-pump.channel-nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + "{\"name\":\"" + name + "\"," +
                "\"nickname\":\"" + nickname + "\"}]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * channels fills the array as given. The reply describing manual dosing state arrives through
     * the chat listener.
     */
    public void searchTitrationChannelManualLiquid(String channels) {
        String cmd = "cmd.search.titration-pump.channel.manual.dose.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the manual.mix verb with the same state and time layout as titrationManualAddLiquid.
     */
    public void titrationChannelManualStirring(String name, int state, long time) {
        String cmd = "cmd.set.titration-pump.channel.manual.mix.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"name\":\"" + name + "\"" +
                ",\"state\":" + state + "" +
                ",\"time\":" + time + "}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Query counterpart of titrationChannelManualStirring, taking preformatted channel items.
     */
    public void searchChannelManualStirring(String channels) {
        String cmd = "cmd.search.titration-pump.channel.manual.mix.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * channels supplies formatted channel objects. The same pattern follows for dir, bfswitch,
     * bftime, mixswitch and mixperiod, which differ only in the verb.
     */
    public void setChannelPWM(String channels) {
        String cmd = "cmd.set.titration-pump.channel.pwm.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as setChannelPWM with the channel.dir verb.
     */
    public void setChanneltitrationDirection(String channels) {
        String cmd = "cmd.set.titration-pump.channel.dir.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape with the channel.bfswitch verb.
     */
    public void setChannelSuckbackSiwtch(String channels) {
        String cmd = "cmd.set.titration-pump.channel.bfswitch.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape with the channel.bftime verb.
     */
    public void setSuckbackTime(String channels) {
        String cmd = "cmd.set.titration-pump.channel.bftime.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape with the channel.mixswitch verb.
     */
    public void setAutoStirringSwitch(String channels) {
        String cmd = "cmd.set.titration-pump.channel.mixswitch.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape with the channel.mixperiod verb.
     */
    public void setInadvanceStirring(String channels) {
        String cmd = "cmd.set.titration-pump.channel.mixperiod.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * parmKey comes before the channels array. channels is inserted as formatted items.
     */
    public void searchChannelSwitchParam(int parmKey, String channels) {
        String cmd = "cmd.search.titration-pump.channel.switch.parms.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"parmKey\":" + parmKey + "," +
                "\"channels\":[" + channels + "]}";
        Logger.i("cmd:" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * login registers this listener with a null filter, so it receives every incoming stanza. It
     * only logs the stanza XML and id and changes no state.
     */
    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        Logger.i("PacketListener监听：" + packet.toXML() + "---" + packet.getStanzaId() + "--");
    }


    /**
     * Runs when the roster delivers entries. It adds controller entries to the monitor list,
     * records the main account and sceneIndex, resets USER_ID from the addresses, sends presence,
     * reports the push token, and finally posts a refresh event.
     */
    @Override
    public void entriesAdded(Collection<String> addresses) {
        Logger.i("entriesAdded ");

        // When no monitor is held yet, the stored dcontroller id is cleared. Only a no= group of
        // value 1 or -1 in this batch can set it again.
        if (MyApplication.getMonitorInfoBeanList().size() == 0) {
            SharedPreferencesUtil.setUserId(MyApplication.getInstance(), "dcontroller", "");
        }

        try {
            // Names starting with dc or d0 are treated as controllers. A null name, or one shorter
            // than two characters, throws; the catch below then ends processing of the remaining
            // entries for this call.
            for (int i = 0; i < roster.getEntries().toArray().length; i++) {
                RosterEntry entry = (RosterEntry) roster.getEntries().toArray()[i];
                if (entry.getName().substring(0, 2).equals("dc") || entry.getName().substring(0, 2).equals("d0")) {
                    MonitorInfoBean monitorInfoBean = new MonitorInfoBean();
                    String monitorname = "";
                    int monitorScene = 0;
                    int monitorno = 0;
                    monitorInfoBean.setMoitorId(entry.getName());

                    // Group names carry key=value text. For example, nick=Tank sets the name to
                    // Tank, scene=3 sets the scene to 3, and no=1 sets the number to 1. nick= is
                    // tested first, so a group containing both nick= and scene= is read as a
                    // nickname. A non-numeric scene= or no= value throws NumberFormatException
                    // into the outer catch.
                    for (int j = 0; j < entry.getGroups().size(); j++) {//初始化监控名称
                        String groupName = entry.getGroups().get(j).getName();
                        Logger.i("getGroups：" + groupName);
                        if (groupName.contains("nick=")) {
                            monitorname = groupName.split("nick=")[1];
                        } else if (groupName.contains("scene=")) {
                            monitorScene = Integer.parseInt(groupName.split("scene=")[1]);
                        } else if (groupName.contains("no=")) {
                            monitorno = Integer.parseInt(groupName.split("no=")[1]);
                            // A no of 1 or -1 marks the main account, whose entry name is stored
                            // under dcontroller. If several entries match, the last one processed
                            // overwrites the earlier ones.
                            if (monitorno == 1 || monitorno == -1) {//通过no节点，记录主账户

                                SharedPreferencesUtil.setUserId(MyApplication.getInstance(), "dcontroller", entry.getName());
                            }
                        }
                    }

                    monitorInfoBean.setName(monitorname);
                    monitorInfoBean.setScene(monitorScene);
                    monitorInfoBean.setNo(monitorno);

                    // Duplicate check by monitor id. A monitor already in the list keeps its
                    // existing bean, so a new nick or scene from this batch is not copied into it.
                    boolean isHave = false;
                    for (int t = 0; t < MyApplication.getMonitorInfoBeanList().size(); t++) {
                        if (monitorInfoBean.getMoitorId().equals(MyApplication.getMonitorInfoBeanList().get(t).getMoitorId())) {
                            isHave = true;
                            break;
                        } else isHave = false;
                    }
                    if (!isHave) {//内存中没有监控
                        MyApplication.addMonitorInfoBeanList(monitorInfoBean);
                    }
                }
            }

            // The first monitor in list order whose no is 1 or -1 sets sceneIndex. If none
            // matches, sceneIndex keeps its previous value.
            for (int i = 0; i < MyApplication.getMonitorInfoBeanList().size(); i++) {
                int no = MyApplication.getMonitorInfoBeanList().get(i).getNo();
                if (no == 1 || no == -1) { //记录主账户场景的位置
                    MyApplication.sceneIndex = i;
                    break;
                }
            }
        } catch (Exception E) {
            Logger.i("yichang:" + E.getMessage());
        }

        // Cleared before the loop, so a batch with no controller address leaves USER_ID empty.
        USER_ID = "";

        for (String entry : addresses) {
            Logger.i("entriesAdded " + entry);

            Presence presences;
            if (entry.substring(0, 2).equals("dc") || entry.substring(0, 2).equals("d0")) {
                USER_ID = entry.split("@")[0];
            }
            // For the server account, the presence is only looked up and logged; nothing is
            // stored.
            if (entry.substring(0, 4).equals("svr@")) {
                presences = roster.getPresence(entry + "");
                Logger.i("str-presences.TYPE3:" + entry + "," + presences.getType());
            }
        }

        // An explicit available presence is sent after the roster is processed. A send failure is
        // only printed, and the token upload and event still follow.
        Presence presence = new Presence(Presence.Type.available);
        try {
            mXMPPTCPConnection.sendPacket(presence);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        Logger.i("hhahaha:--" + MyApplication.getMonitorInfoBeanList().size());
        // The push client id stored under cid is reported with mobileType 2 and appID 2 through
        // UploadToken.
        String token = SharedPreferencesUtil.getClientId(MyApplication.getInstance(), "cid");
        UploadToken(2, token, 2);

        // Posted last, after the list and sceneIndex are updated, so a subscriber reading
        // MyApplication's monitor list sees the entries from this batch.
        RxBus.getDefault().post(new LoginEvent("login_result", "monitor_refresh"));//初始化监控
    }

    /**
     * token is quoted verbatim. There is no null guard, so offline this ends in a caught
     * NullPointerException after the toast.
     */
    public void UploadToken(int mobileType, String token, int appID) {
        String cmd = "cmd.auth.report.token.{" +
                "\"mobileType\":" + mobileType + "," +
                "\"token\":\"" + token + "\"," +
                "\"appID\":" + appID + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a fixed test command with no JSON part.
     */
    public void PushTest() {
        String cmd = "cmd.test.push.";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AuthCertification(String accountID, String uuid) {
        // uuid is sent under the key md5Vaule. The full command, value included, still goes out in
        // the message body; only the log line leaves it out.
        String cmd = "cmd.auth.certification.{" +
                "\"accountID\":\"" + accountID + "\",\"md5Vaule\":\"" + uuid + "\"" + "}";
        // 不记录认证值
        Logger.i("cmd==cmd.auth.certification. accountID=" + accountID);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * deviceSN goes under sn and deviceType under model, both quoted.
     */
    public void verifyDevice(String deviceSN, String deviceType) {
        String cmd = "cmd.verify.device.{" +
                "\"sn\":\"" + deviceSN + "\",\"model\":\"" + deviceType + "\"" + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AddPowerMonitor(String name, String nickname, int switchState, int channelCount, int initMode, int addr485) {
        // This overload sends addr485 and no channelDetail; the other overload sends channelDetail
        // as a quoted string and no addr485. lang comes from AppUtils.getCurrentLanguage in both.
        String cmd = "cmd.add.power-monitor.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"powerMonitor\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchState + ","
                + "\"channelCount\":" + channelCount + ","
                + "\"initMode\":" + initMode + ","
                + "\"addr485\":" + addr485 + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void AddPowerMonitor(String name, String nickname, int switchState, int channelCount,
                                String channelDetail, int initMode) {
        // Same verb as the other AddPowerMonitor. channelDetail is quoted and placed before
        // initMode.
        String cmd = "cmd.add.power-monitor.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"powerMonitor\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchState + ","
                + "\"channelCount\":" + channelCount + ","
                + "\"channelDetail\":\"" + channelDetail + "\","
                + "\"initMode\":" + initMode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * name is quoted, followed by parmKey and resKey as numbers.
     */
    public void SearchPowerMonitor(String name, int parmKey, int resKey) {
        String cmd = "cmd.search.power-monitor.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\","
                + "\"parmKey\":" + parmKey + ","
                + "\"resKey\":" + resKey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identifies a channel by unitName and chanName, both quoted.
     */
    public void SearchPowerMonitorChannel(String unitName, String chanName, int parmKey, int resKey) {
        String cmd = "cmd.search.power-monitor.channel.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"unitName\":\"" + unitName + "\","
                + "\"chanName\":\"" + chanName + "\","
                + "\"parmKey\":" + parmKey + ","
                + "\"resKey\":" + resKey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * chans fills the array as given; the same pattern is used by ClearPowerMonitorChannel.
     */
    public void SearchPowerMonitorChannelLive(String chans) {
        String cmd = "cmd.search.power-monitor.channel.live.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"chans\":[" + chans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the clear.power-monitor.channel.sum verb for the listed channels.
     */
    public void ClearPowerMonitorChannel(String chans) {
        String cmd = "cmd.clear.power-monitor.channel.sum.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"chans\":[" + chans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one power monitor by quoted name.
     */
    public void DeletePowerMonitor(String name) {
        String cmd = "cmd.del.power-monitor.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\"" + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nickname change nested in a powerMonitor object.
     */
    public void SetPowerMonitorNickname(String name, String nickname) {
        String cmd = "cmd.set.power-monitor.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"powerMonitor\":{\"name\":\""
                + name + "\",\"nickname\":\"" + nickname + "\"}" + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as SearchPowerMonitorChannel with the mutil-switch verb.
     */
    public void mutilSwitchChannel(String unitName, String chanName, int parmKey, int resKey) {
        String cmd = "cmd.search.mutil-switch.channel.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"unitName\":\""
                + unitName + "\",\"chanName\":\"" + chanName + "\",\"parmKey\":" + parmKey
                + ",\"resKey\":" + resKey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * names fills the channels array as given.
     */
    public void searchMutiSwitchChannelLive(String names) {
        String cmd = "cmd.search.mutil-switch.channel.live.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"channels\":["
                + names + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * switchstate is sent under the key state as an unquoted int.
     */
    public void mutiSwitchManualControl(String name, int switchstate) {
        String cmd = "cmd.set.mutil-switch.channel.manual.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\""
                + name + "\",\"state\":" + switchstate + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * workmode is placed unquoted as the value of customWorkModeSet, so it must already be JSON
     * text. The verb uses mutil-switch_bg rather than mutil-switch.
     */
    public void setScenCusteWorkmodePara(String name, String workmode) {
        String cmd = "cmd.set.mutil-switch_bg.channel.cust-workmode-para.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"channels\":[{\"name\":\""
                + name + "\",\"customWorkModeSet\":" + workmode + "}]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one switch unit's version by quoted name.
     */
    public void QueryMutiSwitchVersion(String name) {
        String cmd = "cmd.search.mutil-switch.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\""
                + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hwVersiom and swVersiom are sent as quoted hwVer and sVer.
     */
    public void UpdateMutiSwitchVersion(String name, String hwVersiom, String swVeriom) {
        String cmd = "cmd.update.mutil-switch.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"hwVer\":\"" + hwVersiom + "\","
                + "\"sVer\":\"" + swVeriom + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-element channels array holding only the name, under the mutil-switch_bg verb.
     */
    public void mutilSwitchChannelAutoWorkmodePara(String name) {
        String cmd = "cmd.search.mutil-switch_bg.channel.auto-workmode-para.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"channels\":[{\"name\":\"" + name + "\"}]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sensorWorkmode is placed unquoted as sensorWorkModeSet, so it must already be JSON text.
     */
    public void SetMutiSwitchChannelSensorWorkmode(String name, String sensorWorkmode) {
        String cmd = "cmd.set.mutil-switch.channel.sensor-workmode-para.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"channels\":[{\"name\":\"" + name + "\",\"sensorWorkModeSet\":"
                + sensorWorkmode + "}]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * workode is an unquoted int under workMode.
     */
    public void SetMutiSwitchChannelWorkmode(String name, int workode) {
        String cmd = "cmd.set.mutil-switch.channel.workmode.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"channels\":[{\"name\":\"" + name + "\",\"workMode\":"
                + workode + "}]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * switchState is an unquoted int for one channel.
     */
    public void mutilSwitchChannelSwitch(String name, int switchState) {
        String cmd = "cmd.set.mutil-switch.channel.switch.state.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"channels\":[{\"name\":\"" + name + "\",\"switchState\":"
                + switchState + "}]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * unitType is the only filter besides controllerID.
     */
    public void QuerySensorList(int unitType) {
        String cmd = "cmd.search.sensor.list.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"unitType\":"
                + unitType + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * names fills the sensors array; setSensorCoeff sends the same shape with the set verb.
     */
    public void searchSensorCoeff(String names) {
        String cmd = "cmd.search.sensor.coeff.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"sensors\":["
                + names + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of searchSensorCoeff; each item carries whatever coefficient fields the caller
     * formatted.
     */
    public void setSensorCoeff(String names) {
        String cmd = "cmd.set.sensor.coeff.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"sensors\":["
                + names + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isClearPlan is sent as the number isClear ahead of the plans array, whose items the caller
     * formats.
     */
    public void AddMutiSwitchChannelPlan(String chanName, int isClearPlan, String plans) {
        String cmd = "cmd.add.mutil-switch.channel.plan.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chanName\":\"" + chanName + "\","
                + "\"isClear\":" + isClearPlan + ","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests plans for one channel by quoted chanName.
     */
    public void SearchMutiSwitchChannelPlan(String channame) {
        String cmd = "cmd.search.mutil-switch.channel.plan.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chanName\":\"" + channame + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as AddMutiSwitchChannelPlan without isClear, under the set verb.
     */
    public void ModifyMutiSwitchChannelPlan(String channame, String plans) {
        String cmd = "cmd.set.mutil-switch.channel.plan.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chanName\":\"" + channame + "\","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout under the del verb. plans identifies which plans to remove.
     */
    public void DeleteMutiSwitchChannelPlan(String channame, String plans) {
        String cmd = "cmd.del.mutil-switch.channel.plan.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chanName\":\"" + channame + "\","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a whole switch unit by name.
     */
    public void DeleteMutiSwitch(String name) {
        String cmd = "cmd.del.mutil-switch.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-element channels array with a quoted nickname.
     */
    public void setMutiSwitichChannelNickName(String name, String nickname) {
        String cmd = "cmd.set.mutil-switch.channel.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"channels\":[{\"name\":\"" + name + "\",\"nickname\":\"" + nickname + "\"}]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cycleDays is an unquoted int for one channel.
     */
    public void SetSwitchChannelCycleDays(String name, int cycleDays) {
        String cmd = "cmd.set.mutil-switch.channel.cycle.days.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"channels\":[{\"name\":\"" + name + "\",\"cycleDays\":" + cycleDays + "}]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nickname change nested in a mutilPowerSwitch object.
     */
    public void setMutiSwitichNickName(String name, String nickname) {
        String cmd = "cmd.set.mutil-switch.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"mutilPowerSwitch\":{\"name\":\"" + name + "\",\"nickname\":\"" + nickname + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared entry point for almost every sender. It checks the network, then creates a chat to
     * the server account on the shared connection.
     */
    public Chat initChat() {
        // With no network it shows a toast and returns null. Callers either test for null first or
        // let the NullPointerException fall into their catch of Exception.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.network_is_not_available));
            return null;
        } else {
            ChatManager chatManager = ChatManager.getInstanceFor(mXMPPTCPConnection);
            String servicename = mXMPPTCPConnection.getServiceName();
            // Each call creates a new Chat to svr@ plus the service name and attaches a fresh
            // MessageListener. The chat is stored in mChat and returned; replies are handled by
            // those listeners.
            mChat = chatManager.createChat("svr@" + servicename);
            mChat.addMessageListener(new MessageListener());
            return mChat;
        }
    }

    /**
     * lang comes from AppUtils.getCurrentLanguage. switchState, channelCount and initMode are
     * unquoted numbers inside the titrationPump object.
     */
    public void AddTitrationPump(String name, String nickname, int switchstate, int channelcount, int mode) {
        String cmd = "cmd.add.titration-pump.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"titrationPump\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchstate + ","
                + "\"channelCount\":" + channelcount + ","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The channel object names its parent pump through titrationPumpName.
     */
    public void AddTitrationPumpChannel(String name, String titrationPumpName, String nickname, int mode) {
        String cmd = "cmd.add.titration-pump.channel.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"channel\":{\"name\":\"" + name + "\","
                + "\"titrationPumpName\":\"" + titrationPumpName + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same field layout as AddTitrationPump under a wavePumpUnit object.
     */
    public void AddWavePumpUnit(String name, String nickname, int switchstate, int channelcount, int mode) {
        String cmd = "cmd.add.wave-pumpunit.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"wavePumpUnit\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchstate + ","
                + "\"channelCount\":" + channelcount + ","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chanel parameter is sent as the wavePump nickname. Unlike the unit adds around it, no
     * lang field is included.
     */
    public void AddWavePump(String name, String wavepumpunitname, String chanel, int mode) {
        String cmd = "cmd.add.wave-pump.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"wavePump\":{\"name\":\"" + name + "\","
                + "\"wavePumpUnitName\":\"" + wavepumpunitname + "\","
                + "\"nickname\":\"" + chanel + "\","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * channelname is sent as the quoted channelDetail. chanelcount becomes channelCount.
     */
    public void AddRainForestMutiSwtich(String name, String nickname, int switchstate, int chanelcount, String channelname, int mode) {
        String cmd = "cmd.add.mutil-switch.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"mutilPowerSwitch\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchstate + ","
                + "\"channelCount\":" + chanelcount + ","
                + "\"channelDetail\":\"" + channelname + "\","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a light unit. AddMaxSpect sends the same verb with gatewayMac as an extra field.
     */
    public void AddLightModular(String name, String nickname, int switchstate, int chanelcount, int mode) {
        String cmd = "cmd.add.light.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"light\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchstate + ","
                + "\"channelCount\":" + chanelcount + ","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same verb and fields as AddLightModular, plus a quoted gatewayMac after initMode.
     */
    public void AddMaxSpect(String name, String nickname, int switchstate, int chanelcount, int mode, String gateway) {
        String cmd = "cmd.add.light.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"light\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchstate + ","
                + "\"channelCount\":" + chanelcount + ","
                + "\"initMode\":" + mode + ","
                + "\"gatewayMac\":\"" + gateway + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * traename is sent as lightName, naming the parent light of the new channel.
     */
    public void AddLightModularChannel(String name, String traename, String nickname, int mode) {
        String cmd = "cmd.add.light.channel.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"channel\":{\"name\":\"" + name + "\","
                + "\"lightName\":\"" + traename + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a sensor unit. type and channelCount are numbers, and channelname is the quoted
     * channelDetail.
     */
    public void AddRainForestSensorUnit(String name, String nickname, int switchstate, int type, int chanelcount, String channelname, int mode) {
        String cmd = "cmd.add.sensorunit.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"sensorUnit\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchstate + ","
                + "\"type\":" + type + ","
                + "\"channelCount\":" + chanelcount + ","
                + "\"channelDetail\":\"" + channelname + "\","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void QuerySensorHistoryAlertInfo(String controllerID, int alarmLevel, int alarmType, int unitType, int chanType,
                                            int offset, int count, int parmKey, int resKey) {
        // Pages history alarms filtered by level, type, unit type and channel type. The overload
        // below adds begin and end. controllerID is a parameter here, not
        // AppUtils.getControllerID.
        String cmd = "cmd.search.history-alarm.count.{" +
                "\"controllerID\":" + "\"" + controllerID + "\"" + "," +
                "\"alarmLevel\":" + alarmLevel + "," +
                "\"alarmType\":" + alarmType + "," +
                "\"unitType\":" + unitType + "," +
                "\"chanType\":" + chanType + "," +
                "\"offset\":" + offset + "," +
                "\"count\":" + count + "," +
                "\"parmKey\":" + parmKey + "," +
                "\"resKey\":" + resKey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void QuerySensorHistoryAlertInfo(String controllerID, int alarmLevel, int alarmType, int unitType, int chanType,
                                            int offset, int count, int parmKey, int resKey, String startTime, String endTime) {
        // Same fields as the shorter overload, plus quoted begin and end strings at the end.
        String cmd = "cmd.search.history-alarm.count.{" +
                "\"controllerID\":" + "\"" + controllerID + "\"" + "," +
                "\"alarmLevel\":" + alarmLevel + "," +
                "\"alarmType\":" + alarmType + "," +
                "\"unitType\":" + unitType + "," +
                "\"chanType\":" + chanType + "," +
                "\"offset\":" + offset + "," +
                "\"count\":" + count + "," +
                "\"parmKey\":" + parmKey + "," +
                "\"resKey\":" + resKey + "," +
                "\"begin\":\"" + startTime + "\",\"end\":\"" + endTime + "\"}";

        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetSensorState(String name, int switchstate) {
        // One-element sensors array with switchState as an unquoted int.
        String cmd = "cmd.set.sensor.switch.state.{" +
                "\"controllerID\":" + "\"" + AppUtils.getControllerID() + "\"" + "," +
                "\"sensors\":[{\"name\":\"" + name + "\"," +
                "\"switchState\":" + switchstate + "}]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetRainforestUnitNick(String name, String nickname) {
        // Nickname change for a vivarium unit nested in a unit object.
        String cmd = "cmd.set.vivarium.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"unit\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SearchRainforestUnitVersion(String name) {
        // Requests a vivarium unit's version by name.
        String cmd = "cmd.search.vivarium.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void UpdateRainforestUnitVersion(String name, String hwVersion, String swVersion) {
        // hwVersion and swVersion are sent as quoted hwVer and sVer.
        String cmd = "cmd.update.vivarium.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\","
                + "\"hwVer\":\"" + hwVersion + "\","
                + "\"sVer\":\"" + swVersion + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void DeleteRainforestUnit(String name) {
        // Deletes a vivarium unit by name.
        String cmd = "cmd.del.vivarium.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AddChangeWater(String name, String nickname, int switchstate, int initmode) {
        // Adds an awc unit with language, switchState and initMode nested in a unit object.
        String cmd = "cmd.add.awc.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"unit\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchstate + ","
                + "\"initMode\":" + initmode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void DelChangeWater(String name) {
        // Deletes an awc unit by name.
        String cmd = "cmd.del.awc.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SearchChangeWater(String name, int parmkey, int reskey) {
        // parmkey and reskey go out as parmKey and resKey.
        String cmd = "cmd.search.awc.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\","
                + "\"parmKey\":" + parmkey + ","
                + "\"resKey\":" + reskey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ReportChangeWaterState(int uid, int rts, String tmie) {
        // Unlike the other awc commands, no controllerID is included. tmie is sent under the key
        // time as a quoted string.
        String cmd = "cmd.report.awc.rtstate.indb.{"
                + "\"uid\":" + uid + ","
                + "\"rts\":" + rts + ","
                + "\"time\":\"" + tmie + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetChangeWaterNick(String name, String nickname) {
        // Nickname change nested in a unit object.
        String cmd = "cmd.set.awc.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"unit\":{"
                + "\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetChangeWaterSwitch(String name, int switchstate) {
        // switchstate is an unquoted int inside the unit object.
        String cmd = "cmd.set.awc.switch.state.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"unit\":{"
                + "\"name\":\"" + name + "\","
                + "\"switchState\":" + switchstate + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetChangeWaterParam(int reskey, String unit) {
        // unit is wrapped in braces as given, so the caller supplies object members without the
        // outer braces. For example, "name":"a" becomes "unit":{"name":"a"}.
        String cmd = "cmd.set.awc.workparms.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"resKey\":" + reskey + ",\"unit\":{"
                + unit + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AddChangeWaterPlan(String name, int isclear, String plans) {
        // isclear is sent as isClear before the plans array. The unit is named by unitName rather
        // than name.
        String cmd = "cmd.add.awc.plan.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"unitName\":\"" + name + "\","
                + "\"isClear\":" + isclear + ","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SearchChangeWaterPlan(String name) {
        // Requests plans for one awc unit by unitName.
        String cmd = "cmd.search.awc.plan.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"unitName\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetChangeWaterPlan(String name, String plans) {
        // Same layout as AddChangeWaterPlan without isClear.
        String cmd = "cmd.set.awc.plan.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"unitName\":\"" + name + "\","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void DelChangeWaterPlan(String name, String plans) {
        // Same layout under the del verb. plans names the plans to remove.
        String cmd = "cmd.del.awc.plan.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"unitName\":\"" + name + "\","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ReadChangeWaterParam(String name, int parmkey) {
        // parmkey selects which live parameters are requested.
        String cmd = "cmd.search.awc.liveparms.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"parmKey\":" + parmkey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ManualChangeWaterPump(String name, String pumps) {
        // pumps fills an array as given, so each pump's state is formatted by the caller.
        String cmd = "cmd.set.awc.pump.manual.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"pumps\":[" + pumps + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SearchChangeWaterVer(String name) {
        // Requests an awc unit's version by name.
        String cmd = "cmd.search.awc.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void UpdateChangeWaterVer(String name, String hwVersion, String swVersion) {
        // hwVersion and swVersion are quoted as hwVer and sVer.
        String cmd = "cmd.update.awc.version.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"hwVer\":\"" + hwVersion + "\","
                + "\"sVer\":\"" + swVersion + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SearchMaxElampRuninfo(String name, int parmKey, int resKey) {
        // name is quoted, and parmKey and resKey are numbers.
        String cmd = "cmd.search.maxspect.elamp.runinfo.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"parmKey\":" + parmKey + ","
                + "\"resKey\":" + resKey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetMaxElampRunmode(String name, int mode) {
        // mode is an unquoted int under runmode inside an elamp object.
        String cmd = "cmd.set.maxspect.elamp.runmode.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"elamp\":{\"name\":\"" + name + "\","
                + "\"runmode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SearchMaxTeInfo(String name, int parmKey, int resKey) {
        // Same shape as SearchMaxElampRuninfo under the te.info verb.
        String cmd = "cmd.search.maxspect.te.info.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"parmKey\":" + parmKey + ","
                + "\"resKey\":" + resKey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SearchMMC(int parmKey, int resKey) {
        // Only controllerID and the two keys are sent.
        String cmd = "cmd.search.maxspect.mmc.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"parmKey\":" + parmKey + ","
                + "\"resKey\":" + resKey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetMMCNickname(String mac, String nickname) {
        // The mmc is identified by a quoted mac, not a name.
        String cmd = "cmd.set.maxspect.mmc.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"mmc\":{\"mac\":\"" + mac + "\",\"nickname\":\"" + nickname + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLightModarNickName(String name, String nickaname) {
        // Nickname change nested in a light object.
        String cmd = "cmd.set.light.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"light\":{\"name\":\"" + name + "\",\"nickname\":\"" + nickaname + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetMaxElampAutoDemo(String name, int totalhr, int totalmain, int totalscond, int currenhr, int currenmain, int currensecond) {
        // The six ints go out as totalHr, totalMin, totalSec, currentHr, currentMin and
        // currentSec, with no range check.
        String cmd = "cmd.set.maxspect.elamp.autodemo.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"elamp\":{\"name\":\"" + name + "\","
                + "\"totalHr\":" + totalhr + ","
                + "\"totalMin\":" + totalmain + ","
                + "\"totalSec\":" + totalscond + ","
                + "\"currentHr\":" + currenhr + ","
                + "\"currentMin\":" + currenmain + ","
                + "\"currentSec\":" + currensecond + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ExitElampAutoDemo(String name) {
        // Leaves auto demo for the named elamp; the name sits at top level, not in an elamp
        // object.
        String cmd = "cmd.exit.maxspect.elamp.autodemo.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\""
                + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetMaxElampMainmanual(String name, String mainmanual) {
        // mainmanual is quoted under mainlamp, so its content is sent as one string.
        String cmd = "cmd.set.maxspect.elamp.mainmanual.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"elamp\":{\"name\":\"" + name + "\","
                + "\"mainlamp\":\"" + mainmanual + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetMaxElampAtmanual(String name, int atlist, String rgbValues) {
        // atlist goes under atmode as a number, and rgbValues is a quoted string under atrgb.
        String cmd = "cmd.set.maxspect.elamp.atmanual.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"elamp\":{\"name\":\"" + name + "\","
                + "\"atmode\":" + atlist + ","
                + "\"atrgb\":\"" + rgbValues + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AddMaxElampAuto(String name, String plans) {
        // plans fills an array as given. DelMaxElampAuto, SetMaxElampAuto and ClearMaxElampAuto
        // use the same name-based layout.
        String cmd = "cmd.add.maxspect.elamp.auto.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void DelMaxElampAuto(String name, String plans) {
        // Same layout as AddMaxElampAuto with the del verb.
        String cmd = "cmd.del.maxspect.elamp.auto.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void DeleteLightModuar(String name) {
        // Deletes a light unit by name.
        String cmd = "cmd.del.light.self.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\",\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetMaxElampAuto(String name, String plans) {
        // Same layout with the set verb; plans carries the replacement items.
        String cmd = "cmd.set.maxspect.elamp.auto.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"plans\":[" + plans + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ClearMaxElampAuto(String name) {
        // Clears auto plans for one elamp and carries no plans array.
        String cmd = "cmd.clear.maxspect.elamp.auto.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ReadAlarm(int id) {

        // Marks one history alarm as read by numeric id.
        String cmd = "cmd.read.history-alarm.{" +
                "\"id\":" + id + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ReadAllAlarm(String controllerID, int unitType, String startTime, String endTime) {
        // The unitType parameter is sent under the key chanType, with quoted begin and end bounds.
        String cmd = "cmd.read.all.history-alarm.{" +
                "\"controllerID\":\"" + controllerID + "\"" + "," +
                "\"chanType\":" + unitType + "," +
                "\"begin\":\"" + startTime + "\"," +
                "\"end\":\"" + endTime + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void ReadAllAlarm(String controllerID, int unitType) {
        // Same as the four-argument overload without begin and end, so no time range is sent.
        String cmd = "cmd.read.all.history-alarm.{" +
                "\"controllerID\":\"" + controllerID + "\"" + "," +
                "\"chanType\":" + unitType + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据时间删除对应信息
     */
    public void DeleteHistoryAlarmByTime(String controllerID, int chanType, String startTime, String endTime) {

        // Same field layout as the ranged ReadAllAlarm, but with the del verb.
        String cmd = "cmd.del.all.history-alarm.{" +
                "\"controllerID\":\"" + controllerID + "\"" + "," +
                "\"chanType\":" + chanType + "," +
                "\"begin\":\"" + startTime + "\"," +
                "\"end\":\"" + endTime + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void DeleteHistoryAlarm(int id) {
        // Deletes one history alarm by numeric id.
        String cmd = "cmd.del.history-alarm.{" +
                "\"id\":" + id + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void CheckSensorState(String names) {
        // names goes into a single quoted name field, not an array.
        String cmd = "cmd.check.sensor.rtstate.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"" + "," +
                "\"name\":\"" + names + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AddMointor(String code, int scene, String scenename) {
        // controllerID is taken from the code argument rather than AppUtils.getControllerID, with
        // scene as a number and scenename as nick.
        String cmd = "cmd.auth.apply.owner.{" +
                "\"controllerID\":\"" + code + "\"," +
                "\"scene\":" + scene + "," +
                "\"nick\":\"" + scenename + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * xmpp移除监控
     */
    public void DeleteMointor(String monitorname) {
        // Builds the chat directly instead of through initChat, so there is no network check and
        // no MessageListener is attached. The body is set on a Message object. Any failure,
        // including a null connection, is logged through android.util.Log and printed.
        String cmd = "cmd.auth.remove.owner.{" +
                "\"controllerID\":\"" + monitorname + "\"" + "}";
        Logger.i("cmd==" + cmd);
        try {
            ChatManager chatManager = ChatManager.getInstanceFor(mXMPPTCPConnection);
            String servicename = mXMPPTCPConnection.getServiceName();
            mChat = chatManager.createChat("svr@" + servicename);
            Message message = new Message();
            message.setBody(cmd);
            mChat.sendMessage(message);
        } catch (Exception e) {
            Log.i("XMPPService", "NotConnectedException:" + e);
            e.printStackTrace();
        }
    }

    /**
     * 上报位置
     *
     * @param longitude : 经度
     * @param latitude  : 纬度
     */
    public void uploadMoitorLocation(int coordtype, double longitude, double latitude) {
        // coordtype is an int; longitude and latitude are unquoted doubles printed by Java's
        // string conversion.
        String cmd = "cmd.report.controller.location.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\"," +
                "\"coordtype\":" + coordtype + "," +
                "\"longitude\":" + longitude + "," +
                "\"latitude\":" + latitude + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询场景
     */
    public void QuerySceneInfo() {

        // Fixed command with no JSON part.
        String cmd = "cmd.search.controller.scene.";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void searchHoistoryVer(int modular, String unitname) {
        // modular is sent as type and unitname as a quoted name.
        String cmd = "cmd.search.version.history.{"
                + "\"type\":" + modular + ","
                + "\"name\":\"" + unitname + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置音频输出模式
     */
    public void setAudioOutputMode(int modelink) {
        // modelink is sent as the unquoted mode.
        String cmd = "cmd.set.controller.audio.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"mode\":" + modelink + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间同步
     */
    public void MointerTimeSet(int year, int month, int day, int hour, int minute, int second, int whichday) {

        // Keys are year, month, day, hour, min, second and week, with whichday going into week.
        // Values are sent as given with no range check.
        String cmd = "cmd.set.system.time.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"time\":{"
                + "\"year\":" + year + ","
                + "\"month\":" + month + ","
                + "\"day\":" + day + ","
                + "\"hour\":" + hour + ","
                + "\"min\":" + minute + ","
                + "\"second\":" + second + ","
                + "\"week\":" + whichday + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 连接WiFi
     */
    public void ConnectInternetByWifi(String name, String pwd) {
        // routerPWD is part of the body that is sent; only the log line leaves it out.
        String cmd = "cmd.set.controller.linkrouter.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"routerName\":\"" + name + "\","
                + "\"routerPWD\":\"" + pwd + "\"}";
        // 不记录路由器密码
        Logger.i("cmd==cmd.set.controller.linkrouter. routerName=" + name);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置智控器主机昵称
     */
    public void SetMonitorNick(String controllerID, String scenename) {
        // controllerID is a parameter here, so any controller can be renamed, not only the current
        // one.
        String cmd = "cmd.set.controller.nick.{"
                + "\"controllerID\":\"" + controllerID + "\","
                + "\"nick\":\"" + scenename + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询监控版本
     */
    public void QueryMonitorVersion(String controllerID) {
        // Requests a version for the controllerID passed in.
        String cmd = "cmd.search.controller.version.{"
                + "\"controllerID\":\"" + controllerID + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询音频输出模式
     */
    public void getAudioOutputMode() {
        // Query counterpart of setAudioOutputMode for the current controller.
        String cmd = "cmd.search.controller.audio.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新监控版本
     *
     * @param controllerID
     * @param hwVersiom
     * @param swVersiom
     */
    public void UpdateMointorVersion(String controllerID, String hwVersiom, String swVersiom) {
        // hwVersiom and swVersiom are quoted hwVer and sVer for the given controller.
        String cmd = "cmd.update.controller.version.{"
                + "\"controllerID\":\"" + controllerID + "\","
                + "\"hwVer\":\"" + hwVersiom + "\","
                + "\"sVer\":\"" + swVersiom + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报场景
     *
     * @param commonsScene : 多个公共场景之前用逗号隔开
     */
    public void SetCommonScene(String commonsScene) {
        // commonsScene is placed between square brackets unchanged. For example, 1,2 gives
        // {"arr":[1,2]}.
        String cmd = "cmd.set.common.controller.{\"arr\":[" + commonsScene + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增加云端宠物数据
     *
     * @param kind : 种类
     * @param name : 名字
     * @param sex  : 性别
     * @param home : 产地
     * @param age  : 出生日期
     * @param path
     */
    public void addScenePet(int kind, String name, int sex, String home, String age, String path) {
        // kind and sex are numbers. home goes under place, age under birth, and path under ct, all
        // quoted.
        String cmd = "cmd.add.scene.pet.{"
                + "\"type\":" + kind + ","
                + "\"name\":\"" + name + "\","
                + "\"sex\":" + sex + ","
                + "\"place\":\"" + home + "\","
                + "\"birth\":\"" + age + "\","
                + "\"ct\":\"" + path + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteScenePet(int id) {
        // Deletes a pet record by numeric id.
        String cmd = "cmd.del.scene.pet.{"
                + "\"id\":" + id + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询用户宠物信息
     */
    public void searchScenePet(String scenename) {
        // The scenename parameter is sent under the key userID.
        String cmd = "cmd.search.scene.pet.{"
                + "\"userID\":\"" + scenename + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改宠物信息
     *
     * @param kind : 种类
     * @param name : 名字
     * @param sex  : 性别
     * @param home : 产地
     * @param age  : 出生日期
     */
    public void setScenePet(int id, int kind, String name, int sex, String home, String age) {
        // Same fields as addScenePet with id first and without ct, so the path is not updated
        // here.
        String cmd = "cmd.set.scene.pet.{"
                + "\"id\":" + id + ","
                + "\"type\":" + kind + ","
                + "\"name\":\"" + name + "\","
                + "\"sex\":" + sex + ","
                + "\"place\":\"" + home + "\","
                + "\"birth\":\"" + age + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加云水泵
     *
     * @param name
     * @param nickname
     * @param switchstate
     * @param cannel
     * @param mode
     */
    public void addYunPump(String name, String nickname, int switchstate, int cannel, int mode) {
        // Adds a yun-pump unit with language, switch state, channel count and init mode in a unit
        // object.
        String cmd = "cmd.add.yun-pump.self.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"lang\":\"" + AppUtils.getCurrentLanguage() + "\","
                + "\"unit\":{\"name\":\"" + name + "\","
                + "\"nickname\":\"" + nickname + "\","
                + "\"switchState\":" + switchstate + ","
                + "\"channelCount\":" + cannel + ","
                + "\"initMode\":" + mode + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除云水泵
     *
     * @param name
     */
    public void delYunPump(String name) {

        // Deletes a yun-pump unit by name.
        String cmd = "cmd.del.yun-pump.self.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询云水泵
     *
     * @param name
     * @param parmKey
     * @param resKey
     */
    public void searchYunPump(String name, int parmKey, int resKey) {
        // name is quoted, and parmKey and resKey are numbers.
        String cmd = "cmd.search.yun-pump.self.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"parmKey\":" + parmKey + ","
                + "\"resKey\":" + resKey + "}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 云水泵别名设置
     *
     * @param name
     * @param nickname
     */
    public void setYunPumpNick(String name, String nickname) {
        // Nickname change nested in a unit object.
        String cmd = "cmd.set.yun-pump.nickname.{" +
                "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"unit\":{\"name\":\"" + name + "\",\"nickname\":\"" + nickname + "\"}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 云水泵开关设置
     *
     * @param name
     * @param swithstate
     */
    public void setYunPumpSwitchState(String name, int swithstate) {

        // swithstate is an unquoted int under switchState.
        String cmd = "cmd.set.yun-pump.switch.state.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"unit\":{"
                + "\"name\":\"" + name + "\","
                + "\"switchState\":" + swithstate + "}}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询水泵通道
     *
     * @param Pumpname
     * @param Chancelname
     */
    public void searchYunPumpChannel(String Pumpname, String Chancelname, int parmkey, int reskey) {
        // Pumpname is sent as unitName and Chancelname as chanName.
        String cmd = "cmd.search.yun-pump.channel.self.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"unitName\":\"" + Pumpname + "\","
                + "\"chanName\":\"" + Chancelname + "\","
                + "\"parmKey\":" + parmkey + ","
                + "\"resKey\":" + reskey + "}";

        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置水泵通道别名
     *
     * @param channels 通道集合
     */
    public void setYunPumpChannelNick(String channels) {
        // channels fills the chans array as given; the same pattern follows for switch state, dir,
        // coeff and workparm.
        String cmd = "cmd.set.yun-pump.channel.nickname.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chans\":["
                + channels + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置水泵通道状态
     *
     * @param channels
     */
    public void setYunPumpChannelSwitchState(String channels) {
        // Same chans layout with the channel.switch.state verb.
        String cmd = "cmd.set.yun-pump.channel.switch.state.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chans\":["
                + channels + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 通道方向设置
     *
     * @param channels
     */
    public void setYunPumpChannelDir(String channels) {
        // Same chans layout with the channel.dir verb.
        String cmd = "cmd.set.yun-pump.channel.dir.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chans\":["
                + channels + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通道系数设置
     *
     * @param channels
     */
    public void setYunPumpChannelCoeff(String channels) {
        // Same chans layout with the channel.coeff verb.
        String cmd = "cmd.set.yun-pump.channel.coeff.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chans\":["
                + channels + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setYunPumpChannelWorkMode(int modleindex, String channels) {

        // modleindex is sent under the key parmKey, ahead of the chans array.
        String cmd = "cmd.set.yun-pump.channel.workmode.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"parmKey\":" + modleindex + ","
                + "\"chans\":["
                + channels + "]}";

        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置通道工作参数
     *
     * @param channels
     */
    public void setYunPumpChannelWorkParm(String channels) {
        // Same chans layout with the channel.workparm verb.
        String cmd = "cmd.set.yun-pump.channel.workparm.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chans\":["
                + channels + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通道手动控制
     *
     * @param name
     * @param state
     * @param speed
     * @param times
     */
    public void setYunPumpChannelManual(String name, int state, double speed, int times) {
        // speed is an unquoted double, and times goes under the key time. For example, speed 50 is
        // sent as 50.0.
        String cmd = "cmd.set.yun-pump.channel.manual.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"state\":" + state + ","
                + "\"speed\":" + speed + ","
                + "\"time\":" + times + "}";
        Logger.i("cmd==" + cmd);

        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询水泵通道手动状态
     *
     * @param channels
     */
    public void searchYunPumpChannelManual(String channels) {
        // Query counterpart of setYunPumpChannelManual for the listed channels.
        String cmd = "cmd.search.yun-pump.channel.manual.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chans\":["
                + channels + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 单个通道寿命修改
     *
     * @param name
     * @param life
     */
    public void setYunPumpChannelTubeLife(String name, long life) {
        // life is a long and is printed without a decimal point.
        String cmd = "cmd.set.yun-pump.channel.tube.life.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"life\":" + life + "}";
        Logger.i("cmd==" + cmd);

        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工时清零
     *
     * @param name
     */
    public void setYunPumpChannelWorkhourZero(String name) {
        // Uses the zero verb to reset tube work hours for one channel.
        String cmd = "cmd.zero.yun-pump.channel.tube.workhours.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询通道泵管参数
     *
     * @param channels
     */
    public void searchYunPumpChannelWorkParm(String channels) {

        // Requests tube parameters using the tubeparm verb for the listed channels.
        String cmd = "cmd.search.yun-pump.channel.tubeparm.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"chans\":["
                + channels + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 设置通道模式运行状态
     *
     * @param name
     * @param state
     * @param isclear
     */
    public void setYunPumpChannelModeRun(String name, int state, int isclear) {
        // state and isclear are unquoted ints; isclear goes under isClear.
        String cmd = "cmd.set.yun-pump.channel.moderun.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"state\":" + state + ","
                + "\"isClear\":" + isclear + "}";
        Logger.i("cmd==" + cmd);

        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置显示屏标题
     *
     * @param title
     */
    public void setMonitorTitle(String title) {
        // title is quoted without escaping.
        String cmd = "cmd.set.controller.display.title.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"title\":\"" + title + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实时参数查询
     *
     * @param tag
     * @param channels
     */
    public void searchYunPumpChannelRtParm(int tag, String channels) {

        // tag is sent under parmKey before the chans array.
        String cmd = "cmd.search.yun-pump.channel.rtparm.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"parmKey\":" + tag + ","
                + "\"chans\":["
                + channels + "]}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工作次数清零
     *
     * @param name
     */
    public void setYunPumpChannelWorktimesZero(String name) {

        // Uses the zero verb with totaltimes, resetting the work count for one channel.
        String cmd = "cmd.zero.yun-pump.channel.totaltimes.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 云水泵版本查询
     *
     * @param name
     */
    public void searchYunPumpChannelVer(String name) {
        // Requests the yun-pump version by name.
        String cmd = "cmd.search.yun-pump.version.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 云水泵版本更新
     *
     * @param name
     * @param hv
     * @param sv
     */
    public void updateYunPumpChannelVer(String name, String hv, String sv) {

        // hv and sv are quoted as hwVer and sVer.
        String cmd = "cmd.update.yun-pump.version.{"
                + "\"controllerID\":\"" + AppUtils.getControllerID() + "\","
                + "\"name\":\"" + name + "\","
                + "\"hwVer\":\"" + hv + "\","
                + "\"sVer\":\"" + sv + "\"}";
        Logger.i("cmd==" + cmd);
        try {
            initChat().sendMessage(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds monitor beans from the roster like entriesAdded but leaves the dcontroller
     * preference alone. Only beans added in this call get the online flag, and only when
     * isNetNotify is true; monitors already listed are not updated.
     */
    void refreshMonitor(boolean isNetNotify) {
        try {
            for (int i = 0; i < roster.getEntries().toArray().length; i++) {
                RosterEntry entry = (RosterEntry) roster.getEntries().toArray()[i];
                if (entry.getName().substring(0, 2).equals("dc") || entry.getName().substring(0, 2).equals("d0")) {
                    MonitorInfoBean monitorInfoBean = new MonitorInfoBean();


                    String monitorname = "";
                    int monitorScene = 0;
                    int monitorno = 0;
                    monitorInfoBean.setMoitorId(entry.getName());
                    for (int j = 0; j < entry.getGroups().size(); j++) {//初始化监控名称
                        String groupName = entry.getGroups().get(j).getName();
                        Logger.i("getGroups：" + groupName);
                        if (groupName.contains("nick=")) {
                            monitorname = groupName.split("nick=")[1];
                        } else if (groupName.contains("scene=")) {
                            monitorScene = Integer.parseInt(groupName.split("scene=")[1]);
                        } else if (groupName.contains("no=")) {
                            monitorno = Integer.parseInt(groupName.split("no=")[1]);
                        }
                    }

                    monitorInfoBean.setName(monitorname);
                    monitorInfoBean.setScene(monitorScene);
                    monitorInfoBean.setNo(monitorno);

                    boolean isHave = false;
                    for (int t = 0; t < MyApplication.getMonitorInfoBeanList().size(); t++) {
                        if (monitorInfoBean.getMoitorId().equals(MyApplication.getMonitorInfoBeanList().get(t).getMoitorId())) {
                            isHave = true;
                            break;
                        } else isHave = false;
                    }
                    if (!isHave) {//内存中没有监控
                        Logger.i("添加新场景：" + monitorInfoBean.getMoitorId() + monitorInfoBean.getNo() + "-" + monitorInfoBean.getScene() + "-" + monitorInfoBean.getName());

                        if (isNetNotify) {
                            monitorInfoBean.setOnLine(true);
                        }
                        MyApplication.addMonitorInfoBeanList(monitorInfoBean);
                    }
                }
            }

            for (int i = 0; i < MyApplication.getMonitorInfoBeanList().size(); i++) {
                int no = MyApplication.getMonitorInfoBeanList().get(i).getNo();
                if (no == 1 || no == -1) { //记录主账户场景的位置
                    MyApplication.sceneIndex = i;
                    break;
                }
            }


            // Logs the first monitor. With an empty list, get(0) throws, and the catch absorbs it
            // after the list work is already done.
            Logger.i("添加新场景：" + MyApplication.getMonitorInfoBeanList().get(0).isOnLine() + "-" + MyApplication.getMonitorInfoBeanList().get(0).getNo() + "-" + MyApplication.getMonitorInfoBeanList().get(0).getScene());

        } catch (Exception E) {
            Logger.i("yichang:" + E.getMessage());
        }
    }

    /**
     * Every roster update triggers refreshMonitor with false, so new entries are added without
     * being marked online.
     */
    @Override
    public void entriesUpdated(Collection<String> addresses) {
        Logger.i("entriesUpdated " + addresses);
        refreshMonitor(false);
    }

    /**
     * Deleted roster entries are only logged; their beans remain in the MyApplication list.
     */
    @Override
    public void entriesDeleted(Collection<String> addresses) {
        Logger.i("entriesDeleted ");
    }

    /**
     * Tracks controller online state from presence and drives the add-monitor and login events.
     */
    @Override
    public void presenceChanged(Presence presence) {
        String entryName = presence.getFrom();

        presenceType = presence.getType();

        Logger.i("presenceChanged " + entryName + " " + presence + " " + presence.getType() + " " + presence.getMode() + " " + presence.isAvailable());
        // Only presences from controller addresses starting with d0 or dc whose mode prints as
        // chat are handled here.
        if ((entryName.substring(0, 2).equals("d0") || entryName.substring(0, 2).equals("dc")) && presence.getMode().toString().equals("chat")) {

            Logger.i("智控器状态：" + presence.isAvailable());
            final String monitorname = entryName.split("@")[0];
            Logger.i("   roster.getPresence(monitorname).setType(Presence.Type.available);:" + roster.getPresence(monitorname).isAvailable());
            List<MonitorInfoBean> monitorInfoBeanList = MyApplication.getMonitorInfoBeanList();
            boolean isCanFindMonitor = false;
            // Every bean whose id matches gets the new availability. There is no break, so
            // duplicate ids are all updated.
            for (int i = 0; i < monitorInfoBeanList.size(); i++) {
                if (monitorname.equals(monitorInfoBeanList.get(i).getMoitorId())) {//已有该监控，更新上线/离线状态
                    isCanFindMonitor = true;
                    boolean isOnline = presence.isAvailable();
                    monitorInfoBeanList.get(i).setOnLine(isOnline);
                    Logger.i("设置上线/离线:" + isOnline + "--" + monitorInfoBeanList.get(i).getMoitorId());
                }
            }
            // An unlisted controller triggers refreshMonitor(true). That adds the roster
            // controllers not yet listed and marks them online, even when this presence is
            // unavailable.
            if (!isCanFindMonitor) {//没有监控
                refreshMonitor(true);
            }

            Logger.i(" monitorListBean_SIZE:" + monitorInfoBeanList.size());

            // Stores the availability of the latest controller presence, whichever controller it
            // came from.
            SharedPreferencesUtil.setBoolean(BaseActivity.mActivity, "monitor_is_online", presence.isAvailable());

            // This local USER_ID shadows the static field and holds the main-account id stored by
            // entriesAdded.
            String USER_ID = SharedPreferencesUtil.getUserId(BaseActivity.mActivity, "dcontroller");
            String controllerName = "";
            if (entryName.contains("@")) {
                controllerName = entryName.split("@")[0];
            }

            // Example with a stored id of dc01: a presence from dc02 posts add_monitor_success
            // whatever its availability. dc01 coming online posts add_monitor_success when
            // isAddAct is set, otherwise monitor_is_online. dc01 going offline posts nothing. With
            // no stored id, any controller coming online posts add_monitor_success.
            if (!TextUtils.isEmpty(USER_ID)) {//存在主账户
                if (!controllerName.equals(USER_ID)) {//不是当前智控器账户
                    RxBus.getDefault().post(new ChatEvent("cmd.auth.apply.owner.result.", "add_monitor_success"));
                } else {  //与主账户相同
                    if (presence.isAvailable()) { //智控器已经上线

                        if (MyApplication.isAddAct) {//从添加界面打开的场景
                            RxBus.getDefault().post(new ChatEvent("cmd.auth.apply.owner.result.", "add_monitor_success"));
                        } else { // 当前登陆账户场景
                            RxBus.getDefault().post(new LoginEvent("login_result", "monitor_is_online"));
                        }
                    }
                }
            } else {//不存在主账户,仅在上线时通知
                if (presence.isAvailable()) {
                    RxBus.getDefault().post(new ChatEvent("cmd.auth.apply.owner.result.", "add_monitor_success"));
                }
            }
        }

        // Availability of the server account is only logged.
        if (entryName.substring(0, 4).equals("svr@") && presence.getType().equals(Presence.Type.available)) {
            Logger.i("presenceChanged-登录成功");
        }
    }

    /**
     * Lazily builds a connection when the field is null. The returned connection may not be
     * connected yet.
     */
    public static AbstractXMPPConnection getXMPPTCPConnection() {
        if (mXMPPTCPConnection == null) {
            return initXMPPTCPConnection();
        }
        return mXMPPTCPConnection;
    }

    /**
     * The connection checked here is never null, because getXMPPTCPConnection builds one on
     * demand. A freshly built connection reports false.
     */
    public boolean isConnected() {

        return getXMPPTCPConnection().isConnected();
    }

    /**
     * When subscribed, starts a thread that rebuilds and connects the shared connection, then
     * creates the account through AccountManagerModify with phone as an extra attribute. One
     * string is emitted for the outcome, and the Flowable is not completed.
     */
    public Flowable register(final Activity activity, final String account, final String password, final String phone) {
        Flowable flowable = Flowable.create(new FlowableOnSubscribe() {
            @Override
            public void subscribe(final FlowableEmitter emitter) throws Exception {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mXMPPTCPConnection = null;
                            initXMPPTCPConnection();
                            if (!mXMPPTCPConnection.isConnected())
                                mXMPPTCPConnection.connect();
                        } catch (Exception e) {
                            // After a connect failure, the connection is replaced by a fresh
                            // unconnected one. The isConnected test below is then false, and
                            // register_failed is emitted.
                            e.printStackTrace();
                            mXMPPTCPConnection.disconnect();
                            mXMPPTCPConnection = null;
                            initXMPPTCPConnection();
                        }
                        Logger.i("XMPPService connected=" + mXMPPTCPConnection.isConnected());
                        if (mXMPPTCPConnection.isConnected()) {
                            try {
                                Map<String, String> attributes = new HashMap<String, String>();
                                AccountManager accountManager = AccountManager.getInstance(mXMPPTCPConnection);
                                // supportsAccountCreation asks the server whether in-band account
                                // registration is offered on this connection.
                                if (accountManager.supportsAccountCreation()) {

                                    attributes.put("phone", phone);

                                    AccountManagerModify accountManagerModify = AccountManagerModify.getInstance(mXMPPTCPConnection);
                                    accountManagerModify.createAccount(account, password, attributes, activity);


                                    emitter.onNext(activity.getString(R.string.register_success));
                                } else {
                                    emitter.onNext(activity.getString(R.string.register_success));
                                    Logger.i("服务端不能注册");
                                }
                            } catch (SmackException.NoResponseException e) {
                                Logger.i("注册失败NoResponseException");
                                emitter.onNext(activity.getString(R.string.register_failed));
                            } catch (SmackException.NotConnectedException e) {
                                Logger.i("注册失败NotConnectedException");
                                emitter.onNext(activity.getString(R.string.register_failed));
                            } catch (XMPPException.XMPPErrorException e) {
                                Logger.i("错误码：" + e.toString() + "\n"
                                        + e.getXMPPError().toXML().toString() + "\n"
                                        + e.getXMPPError().getDescriptiveText() + "\n"
                                        + e.getXMPPError().getConditionText());
                                // The error stanza's XML is emitted in place of a localized
                                // message, so subscribers receive raw XML for server-side errors.
                                if (e.getXMPPError().toXML().toString() != null) {

                                    emitter.onNext(e.getXMPPError().toXML().toString());
                                } else {

                                    emitter.onNext(activity.getString(R.string.register_failed));
                                }
                            }
                        } else {
                            Logger.i("connect failed");
                            emitter.onNext(activity.getString(R.string.register_failed));
                        }
                    }
                }).start();


            }
        }, BackpressureStrategy.BUFFER);
        return flowable;
    }

    /**
     * Uses the same rebuild-and-connect steps as register. On success it emits one string: the
     * localized success text, an equals sign, then the result returned by
     * AccountManagerModify.changePassword.
     */
    public Flowable changePassword(final String username, final String newPassword, final String phone, final String md5Value) {
        Flowable flowable = Flowable.create(new FlowableOnSubscribe() {
            @Override
            public void subscribe(final FlowableEmitter emitter) throws Exception {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mXMPPTCPConnection = null;
                        initXMPPTCPConnection();
                        try {
                            if (!mXMPPTCPConnection.isConnected()) mXMPPTCPConnection.connect();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mXMPPTCPConnection.disconnect();
                            mXMPPTCPConnection = null;
                            initXMPPTCPConnection();
                        }
                        if (mXMPPTCPConnection.isConnected()) {
                            try {
                                AccountManagerModify accountManagerModify = AccountManagerModify.getInstance(mXMPPTCPConnection);
                                String result = accountManagerModify.changePassword(username, newPassword, phone, md5Value);
                                emitter.onNext(MyApplication.getInstance().getString(R.string.change_pwd_success) + "=" + result);
                            } catch (SmackException.NoResponseException e) {
                                Logger.i("NoResponseException");
                                emitter.onNext(MyApplication.getInstance().getString(R.string.change_pwd_failed));
                            } catch (SmackException.NotConnectedException e) {
                                Logger.i("NotConnectedException");
                                emitter.onNext(MyApplication.getInstance().getString(R.string.change_pwd_failed));
                            } catch (XMPPException.XMPPErrorException e) {
                                Logger.i("错误码：" + e.toString() + "\n"
                                        + e.getXMPPError().toXML().toString() + "\n"
                                        + e.getXMPPError().getDescriptiveText() + "\n"
                                        + e.getXMPPError().getConditionText());
                                if (e.getXMPPError().toXML().toString() != null) {

                                    emitter.onNext(e.getXMPPError().toXML().toString());
                                } else {

                                    emitter.onNext(MyApplication.getInstance().getString(R.string.erro_username_or_pwd));
                                }


                            }

                        } else {
                            // When the connection is not connected, it is rebuilt once more before
                            // the failure text is emitted.
                            initXMPPTCPConnection();
                            Logger.i("connect failed");
                            emitter.onNext(MyApplication.getInstance().getString(R.string.change_pwd_failed));

                        }
                    }
                }).start();
            }
        }, BackpressureStrategy.BUFFER);

        return flowable;
    }

    /**
     * On subscribe, a thread connects, logs in and wires listeners. Exactly one localized string
     * is emitted on each path, and the Flowable is neither completed nor errored.
     */
    public Flowable<String> login(final Activity activity, final String userName, final String password) {
        Flowable<String> flowable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An authenticated connection is disconnected and dropped.
                            // initXMPPTCPConnection then runs in either case, so every login
                            // starts from a fresh connection.
                            if (mXMPPTCPConnection != null && mXMPPTCPConnection.isAuthenticated()) {
                                Logger.i("isAuthenticated:" + mXMPPTCPConnection.isAuthenticated());
                                mXMPPTCPConnection.disconnect();
                                mXMPPTCPConnection = null;
                            }
                            initXMPPTCPConnection();
                            if (!mXMPPTCPConnection.isConnected()) {
                                Logger.i("!mXMPPTCPConnection.isConnected():");
                                mXMPPTCPConnection.connect();
                            }
                        } catch (Exception e) {
                            // A connect failure emits net_error and returns, leaving a fresh
                            // unconnected connection in the field for later calls.
                            emitter.onNext(activity.getString(R.string.net_error));
                            Logger.i("connect exception  检查网络" + e);
                            e.printStackTrace();
                            if (mXMPPTCPConnection != null) {
                                mXMPPTCPConnection.disconnect();
                            }
                            mXMPPTCPConnection = null;
                            initXMPPTCPConnection();
                            return;
                        }

                        if (mXMPPTCPConnection.isConnected()) {
                            Logger.i("XMPPService connected=" + mXMPPTCPConnection.isConnected());
                            try {
                                // The roster listener is added before login, so the roster loaded
                                // after authentication reaches entriesAdded. Each login registers
                                // this instance on the new connection's roster.
                                roster = Roster.getInstanceFor(mXMPPTCPConnection);

                                Logger.i("start addRosterListener");
                                roster.addRosterListener(XMPPService.this);
                                if (!mXMPPTCPConnection.isAuthenticated()) {
                                    mXMPPTCPConnection.login(userName, password);
                                }


                                Logger.i("XMPPService login " + mXMPPTCPConnection.isAuthenticated());
                                SharedPreferencesUtil.setString(activity, "userName", userName);
                                SharedPreferencesUtil.setString(activity, "password", password);

                                // The connection listener, the stanza listener with a null filter
                                // (which matches all stanzas) and the reconnect service are set up
                                // only after a successful login.
                                mXMPPTCPConnection.addConnectionListener(new XMPPConnectionListener(activity));
                                mXMPPTCPConnection.addAsyncStanzaListener(XMPPService.this, null);
                                activity.startService(new Intent(activity, ReconnectService.class));
                                // Emitted before is_kick_off and isLogout are reset to false.
                                emitter.onNext(activity.getString(R.string.login_success));
                                SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_kick_off", false);
                                SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "isLogout",false);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.i("登录异常返回值：" + e);
                                // Any failure after connecting, including one during login itself,
                                // is reported as login_account_pwd_error.
                                emitter.onNext(activity.getString(R.string.login_account_pwd_error));
                            }

                        } else {
                            Logger.i("connect failed");
                            emitter.onNext(activity.getString(R.string.connect_failed));
                        }

                    }
                }).start();
            }
        }, BackpressureStrategy.BUFFER);
        return flowable;
    }

    /**
     * Static version of login with no emitter. Outcomes are only logged, so callers get no result.
     */
    public static void reLogin(final Activity activity, final String userName, final String password) {
        Logger.i("RELOGIN发送");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mXMPPTCPConnection != null && mXMPPTCPConnection.isAuthenticated()) {
                        Logger.i("isAuthenticated:" + mXMPPTCPConnection.isAuthenticated());
                        mXMPPTCPConnection.disconnect();
                        mXMPPTCPConnection = null;
                    }
                    initXMPPTCPConnection();
                    if (!mXMPPTCPConnection.isConnected()) {
                        Logger.i("!mXMPPTCPConnection.isConnected():");
                        mXMPPTCPConnection.connect();
                    }
                } catch (Exception e) {
                    Logger.i("connect exception  检查网络" + e);
                    e.printStackTrace();
                    if (mXMPPTCPConnection != null) {
                        mXMPPTCPConnection.disconnect();
                    }
                    mXMPPTCPConnection = null;
                    initXMPPTCPConnection();
                    return;
                }

                if (mXMPPTCPConnection.isConnected()) {
                    Logger.i("XMPPService connected=" + mXMPPTCPConnection.isConnected());
                    try {
                        roster = Roster.getInstanceFor(mXMPPTCPConnection);
                        Logger.i("start addRosterListener");
                        // In a static context there is no this, so the instance from the app
                        // component is registered. Unlike login, no stanza listener is added.
                        roster.addRosterListener(MyApplication.getAppComponent().getXMPPService());
                        if (!mXMPPTCPConnection.isAuthenticated()) {
                            mXMPPTCPConnection.login(userName, password);
                        }


                        Logger.i("XMPPService login " + mXMPPTCPConnection.isAuthenticated());
                        SharedPreferencesUtil.setString(activity, "userName", userName);
                        SharedPreferencesUtil.setString(activity, "password", password);

                        mXMPPTCPConnection.addConnectionListener(new XMPPConnectionListener(activity));
                        activity.startService(new Intent(activity, ReconnectService.class));
                        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_kick_off", false);
                        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "isLogout",false);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.i("登录异常返回值：" + e);
                    }

                } else {
                    Logger.i("connect failed");
                }

            }
        }).start();
    }

    /**
     * 当前登录账户是否登录成功
     *
     * @return
     */
    public static boolean isAuthenticated() {
        // Returns false when no connection exists, instead of throwing.
        return mXMPPTCPConnection != null ? mXMPPTCPConnection.isAuthenticated() : false;
    }

    /**
     * Disconnects but leaves the object in the static field. isAuthenticated afterwards checks
     * that same object, and the next login builds a new one.
     */
    public static void logout() {
        if (mXMPPTCPConnection != null) {
            mXMPPTCPConnection.disconnect();
        }
    }
}
