/*
 * Runs the user-profile screen. When a view is attached, it subscribes to chat events on the
 * RxBus, loads stored settings, and asks the DataManager for the user's profile and for an upload
 * token. Each reply arrives as a ChatEvent command, and paraseData routes it: it fills the public
 * profile fields, stores the private key, or confirms a save and closes the activity. A cropped
 * avatar passed to setPicToView is saved to disk and then sent on a background thread over a raw
 * socket in four signed steps: LOGIN, START_UPLOAD, a chunked body, then STOP_UPLOAD. That upload
 * depends on Token and privkey from the upload-address reply, and on success the bitmap is posted
 * back through mHanler to refresh the header image.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.UserInfoContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.bean.UploadModel;
import com.sysato.labapp.model.bean.UserInfoBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its state in fields shared between the event callbacks, the UI calls and the upload
 * thread, so the order in which replies arrive decides what each method sees.
 */
public class UserInfoPresenter extends RxPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    /**
     * Created in initData and reused by every saveUserInfo call, so saveUserInfo needs attachView
     * to have run first.
     */
    UserInfoBean userInfoModel;
    /**
     * Last cropped avatar given to setPicToView; read later by setUploadResult and by the handler
     * to save and show it.
     */
    Bitmap bitmap;
    /**
     * The crop.png file written by setPicToView; its path becomes the upload source.
     */
    File cropFile;
    //记录地域信息的标识
    public  String locationMsg;

    /**
     * Filled from the profile reply by ParseJsonUserInfo; saveUserInfo sends country, province,
     * city, location and photo back unchanged.
     */
    public String country;
    public String province;
    public String city;
    public String location;
    public String photo;
    public String phone;
    public String nickname;
    public String signature;

    public String userName;
    public  String headurl;

    /**
     * Read from shared preferences in initData; the upload in this class does not use them.
     */
    public String accessKeyId;
    public String accessKeySecret;
    public String endpoint;
    public String USER_ID;
    /**
     * Token and privkey are set by the upload-address reply and feed every checksum in the upload,
     * so an upload started before that reply has no key.
     */
    public String Token;
    public String privkey;

    public String dirpath; //图片上传路径地址,图片路径的标识
    public String imagePath = "";
    public String phonePrefix;
    public String content;

    /**
     * A Handler built without a looper binds to the thread that creates the presenter, so messages
     * sent from the upload thread run handleMessage back on that thread.
     */
    Handler mHanler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is handled; setUploadResult sends that after saving the avatar, and a
            // null bitmap is skipped.
            if (msg.what == 0) {
                if (bitmap != null) {
                    mView.setHeadImg(bitmap);
                }
            }
        }
    };

    private  DataManager mDataManager;

    @Inject
    public UserInfoPresenter(DataManager mDataManager, XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService,mActivity);
        this.mDataManager = mDataManager;
    }



    @Override
    public void attachView(UserInfoContract.View view) {
        // The super call must come first so mView is set before registerEvent and initData call
        // into the view.
        super.attachView(view);
        registerEvent();
    }


    /**
     * Subscribes before initData sends its queries, so their replies cannot arrive before anyone
     * is listening.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("UserInfo-chatEvent:"+chatEvent.getCmd());
                        // Every ChatEvent is passed on; commands that paraseData does not list are
                        // dropped without effect.
                        paraseData(chatEvent.getCmd(),chatEvent.getResultMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a stream error it subscribes again by calling itself, which also
                        // reruns initData and sends both queries again.
                        registerEvent();
                    }
                })
        );
        initData();
    }

    /**
     * Dispatches on the exact command string, trailing dot included, so a reply whose name differs
     * at all falls through with no action.
     */
    private void paraseData(String cmd,String resultMsg){
        switch (cmd){
            case "cmd.search.user.info.result.":
                if(verify(resultMsg)) {
                    ParseJsonUserInfo(resultMsg);
                }
                break;
            case "cmd.upload.query.vrs-svr.result.":
                // parseUploadAddress yields at most one entry, so the loop sets Token and privkey
                // from that single map.
                List<Map<String, Object>> list = parseUploadAddress(resultMsg);
                for (int i = 0; i < list.size(); ++i) {
                    Token = (String) list.get(i).get("token");
                    privkey=(String) list.get(i).get("privKey");
                }

                // Keeps the latest private key under "privKey" in shared preferences.
                SharedPreferencesUtil.setString(MyApplication.getInstance(),"privKey", privkey);
                break;
            case "cmd.update.user.info.result.":
                if(verify(resultMsg)) {
                    Logger.i("PHOTO:"+photo);
                    mView.showMsg(MyApplication.getInstance().getString(R.string.save_success));
                    SharedPreferencesUtil.setString(MyApplication.getInstance(),"nickname", "" + nickname);
                    // A phone field containing "*" still shows the masked number from the profile,
                    // so the stored phone from the reply is kept. Otherwise the typed text is
                    // saved.
                    if(mView.getEditPhoneTxt().contains("*")) {
                        if(phone!=null&&!phone.equals("")) {
                            SharedPreferencesUtil.setString(MyApplication.getInstance(),"phone", "" +phone);
                        }
                    }else{
                        SharedPreferencesUtil.setString(MyApplication.getInstance(),"phone", "" + mView.getEditPhoneTxt());
                    }
                    // Reports RESULT_OK to the calling activity and closes this screen only after
                    // the server confirms the update.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity. finish();
                }
                break;


        }
    }

    /**
     * Requires all five keys. Any missing key throws JSONException and the method returns null
     * instead of a list. A non-numeric port throws NumberFormatException from parseInt, which this
     * catch does not handle.
     */
    public List<Map<String, Object>> parseUploadAddress(String jsonMsg) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        try {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            String state = jsonObject.getString("state");
            String ip = jsonObject.getString("ip");
            String port = jsonObject.getString("port");
            String token = jsonObject.getString("token");
            String privKey = jsonObject.getString("privKey");

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("state", state);
            map.put("ip", ip);
            map.put("port", Integer.parseInt(port));
            map.put("token", token);
            map.put("privKey", privKey);
            list.add(map);
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }

        return list;
    }
    /**
     * Any missing key stops parsing at that key and skips setUserInfo. Fields read before the
     * missing key keep their new values.
     */
    private void ParseJsonUserInfo(String resultMsg){
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            nickname = jsonObject.getString("nickname");
            int sex = jsonObject.getInt("sex");
            city=jsonObject.getString("city");
            location=jsonObject.getString("location");
            province=jsonObject.getString("province");
            photo=jsonObject.getString("photo");
             phone=jsonObject.getString("phone");
            country=jsonObject.getString("country");
            signature=jsonObject.getString("signature");
            //得到userid
            String userID=("" + jsonObject.getString("userID").charAt(0)).equals("u")? (jsonObject.getString("userID").substring(1, jsonObject.getString("userID").length())) : "" + jsonObject.getString("userID");
            Logger.i("country-province-city:"+country+","+province+","+city);
                // Cleared first so a reply without country or province shows an empty location
                // instead of an old one.
                locationMsg="";
                if(!TextUtils.isEmpty(country) && !TextUtils.isEmpty(province)){
                    // Drops the city when it equals the province to avoid repeating it. For
                    // example, country "CN", province "Beijing", city "Beijing" gives "CNBeijing",
                    // while province "Hubei" with city "Wuhan" gives "CNHubeiWuhan".
                    if(city.equals(province)) {
                        locationMsg = country + province;
                    }else{
                        locationMsg=country+province+city;
                    }
                }        /*显示领域地址，组成自 国家+省+城市*/
                mView.setUserInfo(userID, nickname, sex, locationMsg, phone,signature);
            } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initData() {
        // Makes sure the image folder exists, because crop.png and <userName>.png are later
        // written into it.
        AppUtils.makeRootDirectory(AppUtils.getDefaultPath()+"image/");
         // headurl comes from the launching intent and may be null, in which case no avatar is
         // loaded here.
         headurl= mActivity.getIntent().getStringExtra("headurl");
        userName= SharedPreferencesUtil.getString(MyApplication.getInstance(),"userName","");
        dirpath=SharedPreferencesUtil.getString(MyApplication.getInstance(),"dirPath","");
        accessKeyId=SharedPreferencesUtil.getString(MyApplication.getInstance(),"accessKeyId","");
        endpoint=SharedPreferencesUtil.getString(MyApplication.getInstance(),"endpoint","");
        accessKeySecret=SharedPreferencesUtil.getString(MyApplication.getInstance(),"accessKeySecret","");
        // The stored user name doubles as the jid and as part of every upload checksum.
        USER_ID=userName;
        userInfoModel = new UserInfoBean();
        mDataManager.querUserInfo(userName, AppUtils.changeBase("0011111110110",2),0);
        // The reply comes back as "cmd.upload.query.vrs-svr.result." and supplies Token and
        // privkey for the avatar upload.
        mDataManager.QueryServiceAddress("cmd.upload.query.vrs-svr.");
        //如果头像数据以URL的方式传输过来
        if (!TextUtils.isEmpty(headurl)) {
            // This local bitmap hides the field, so the field stays null and the handler will not
            // redraw this image.
            Bitmap bitmap = AppUtils.getDiskBitmap(headurl);
            mView.setHeadImg(bitmap);

        }
    }

    @Override
    public void saveUserInfo(String editname,int sex,String phone,String des) {
        String newphone;
        if(mView.getEditPhoneTxt().contains("*")) {
            newphone=phone;
        }else{
            newphone=""+mView.getEditPhoneTxt();
        }
        //验证手机号是否合法
        if (!AppUtils.isMobileNO(newphone)) {
            // An invalid number stops the save, and nothing is sent to the server.
            mView.showMsg(MyApplication.getInstance().getString(R.string.is_not_mobile_no));
        } else {
            // Fields the user cannot edit here come from the last profile reply. If that reply has
            // not arrived, they are sent as null.
            userInfoModel.setNickname(editname);
            userInfoModel.setSex(sex);
            userInfoModel.setCountry(country);
            userInfoModel.setProvince(province);
            userInfoModel.setCity(city);
            userInfoModel.setLocation(location);
            userInfoModel.setPhone(newphone);
            userInfoModel.setPhoto(photo);
            userInfoModel.setSignature(des);
            // The server's answer comes back as "cmd.update.user.info.result." and is handled in
            // paraseData.
            mDataManager.SetUserInfo(userInfoModel);
        }
    }


    // 保存裁剪后的头像
    @Override
    public void setPicToView(final Bitmap bitmap) {
        // A null bitmap does nothing. Inside this block bitmap is never null, so the file is
        // always written and the upload always started.
        if (bitmap != null) {
            this.bitmap = bitmap;
            //将裁剪后的文件输出存储
            cropFile = new File(AppUtils.getDefaultPath()+"image", "crop.png");
            if (bitmap == null) {
                Logger.i("1bitmap为空");
            } else {
                AppUtils.saveBitmap2file(bitmap,cropFile);
            }
            if (bitmap == null) {
                Logger.i("bitmap为空");
            } else {
                // Network I/O cannot run on Android's main thread, so each call starts a new
                // thread running mRunable. Earlier threads are not stopped.
                mThread = new Thread(mRunable);
                mThread.start();
                // Progress shown here is dismissed by setUploadResult or by the failure paths in
                // upload.
                mView.showCircleProgress(6,5000);
            }

        }

    }

    Thread mThread;
    /**
     * Builds the login checksum from USER_ID followed by Token. Each char is multiplied by 17 and
     * reduced mod 256, then privkey chars cast to bytes are appended, and the MD5 of that joined
     * array is taken. For example, '1' (49) gives 49*17 = 833, and 833 % 256 = 65.
     */
    Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            String mStr = USER_ID + Token;
            byte[] md = new byte[mStr.length()];
            for (int i = 0; i < mStr.length(); ++i)
            {
                md[i] = (byte)(((mStr.charAt(i)) * 17) % 256);
            }

            // Without a private key nothing is uploaded, and the progress indicator started by
            // setPicToView stays up.
            if (privkey != null && privkey.length() > 0)
            {
                byte[] key = new byte[privkey.length()];
                for (int j = 0; j < privkey.length(); ++j)
                {
                    key[j] = (byte)(privkey.charAt(j));
                }

                byte value[] = AppUtils.byteMerger(md, key);
                String md5value = AppUtils.Md5(value);

                try {
                    UploadModel mUploadModel = new UploadModel();
                    // The source path is set only when the crop file exists on disk.
                    if (cropFile != null && cropFile.exists())
                    {
                        mUploadModel.setVIDEOPATH(cropFile.getPath());
                    }
                    Logger.i("getTempImage().getPath():"+cropFile.getPath());
                    mUploadModel.setTOKEN(Token);
                    mUploadModel.setMD5VALUE(md5value);
                    mUploadModel.setUSER_ID(USER_ID);
                    mUploadModel.setPRIVKEY(privkey);
                    mUploadModel.setTITLE("");
                    mUploadModel.setDESCRIPTION("");
                    mUploadModel.setDIRTYPE(2);
                    mUploadModel.setCONTENTTYPE("");
                    // Runs the whole socket exchange on this worker thread. IOException and
                    // JSONException end up in these catch blocks after upload has closed its
                    // socket.
                    upload(mUploadModel);


                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Returns null when external storage is not mounted. Otherwise it returns temp.png in the
     * image folder, creating it empty if needed.
     */
    public File getTempImage() {
        File f = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            f = new File(AppUtils.getDefaultPath()+"image", "temp.png");
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return f;

    }
    /**
     * Sends LOGIN, START_UPLOAD, the chunked file body and STOP_UPLOAD in that order over one
     * keep-alive socket. Before each next step it reads a response header that gives a body
     * length.
     */
    public void upload(UploadModel mUploadModel) throws IOException, JSONException {
        Socket socket = new Socket();

        // The host comes from the "labapp.server.host" system property, with a built-in default,
        // on port 32025.
        SocketAddress remoteAddr=new InetSocketAddress(System.getProperty("labapp.server.host", "203.0.113.10"),32025);
        try {

            // Waits up to 600000 ms (ten minutes) to connect. A failed connect throws IOException,
            // which the outer catch logs before the socket is closed.
            socket.connect(remoteAddr, 600000);
            if (socket.isConnected()) {
                Logger.i("socked connected");
            } else {
                Logger.i("socked connect failed");
                mView.dismissProgress();
                mView.showMsg(MyApplication.getInstance().getString(R.string.upload_failed));
                mActivity.finish();
            }
            OutputStream out = socket.getOutputStream();
            InputStream in = socket.getInputStream();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "LOGIN");
            jsonObject.put("jid", mUploadModel.getUSER_ID());
            jsonObject.put("checkSum", mUploadModel.getMD5VALUE());
            Logger.i("login......" + mUploadModel.getUSER_ID());
            // Content-Length is the byte length of the JSON in the platform default charset, the
            // same encoding used when the request is written.
            String httpContent = String.format("PUT %s HTTP/1.1\r\nHost: %s:%d\r\nContent-Type: application/json\r\nAccept-Charset: utf-8\r\nX-Auth-Token: %s\r\nConnection: keep-alive\r\nContent-Length: %d\r\n\r\n%s",
                        "/api/user/login", System.getProperty("labapp.server.host", "203.0.113.10"), 32025, mUploadModel.getTOKEN(), jsonObject.toString().getBytes().length, jsonObject.toString());//写数据
            byte[] bobHeader = httpContent.getBytes();
            out.write(bobHeader);//发送数据
            out.flush();//更新缓冲区
            byte[] rbuffer = new byte[512];
            // recv_http_header reads the response header into a 512-byte buffer and returns the
            // body length. Zero or less is treated as failure.
            int rbodayCount = AppUtils.recv_http_header(in, rbuffer, 512);
            if (rbodayCount <= 0) {//错误则退出
                Logger.i("recieve login http failed");
                mView.showMsg(MyApplication.getInstance().getString(R.string.upload_failed));
            } else {

                // The LOGIN reply is only logged, and the upload continues whatever it says.
                byte[] rbuffer1 = recvBody(in, rbodayCount);//接收数据

                String responseJson = new String(rbuffer1);
                Logger.i("login responseJson: " + responseJson);


                //开始上传数据
                File file = new File(mUploadModel.getVIDEOPATH());
                // Hashes the whole file read into memory. The hash and size also go into the
                // START_UPLOAD checksum.
                String filehash = AppUtils.getSHA(AppUtils.getFileToByte(file));
                // A file longer than Integer.MAX_VALUE bytes makes parseInt throw
                // NumberFormatException.
                int filesize = Integer.parseInt(file.length() + "");
                // Uses the same scheme as the login checksum (times 17 mod 256, then privkey
                // appended, then MD5), but the input also includes fileHash and fileSize.
                String mStr = mUploadModel.getUSER_ID() + mUploadModel.getTOKEN() + filehash + filesize;
                byte[] md = new byte[mStr.length()];
                for (int i = 0; i < mStr.length(); ++i) {
                    md[i] = (byte) (((mStr.charAt(i)) * 17) % 256);
                }
                String privkey = mUploadModel.getPRIVKEY();
                byte[] key = new byte[privkey.length()];
                for (int j = 0; j < privkey.length(); ++j) {
                    key[j] = (byte) (privkey.charAt(j));
                }
                String md5_start_load = AppUtils.Md5(AppUtils.byteMerger(md, key));
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("type", "START_UPLOAD");
                jsonObject1.put("jid", mUploadModel.getUSER_ID());
                jsonObject1.put("fileHash", filehash);
                jsonObject1.put("fileSize", filesize);
                jsonObject1.put("checkSum", md5_start_load);
                String httpContent1 = String.format("PUT %s HTTP/1.1\r\nHost: %s:%d\r\nContent-Type: application/json\r\nAccept-Charset: utf-8\r\nX-Auth-Token: %s\r\nConnection: keep-alive\r\nContent-Length: %d\r\n\r\n%s",
                            " /api/user/start_upload", System.getProperty("labapp.server.host", "203.0.113.10"), 32025, mUploadModel.getTOKEN(), jsonObject1.toString().getBytes().length, jsonObject1.toString());//写数据
                byte[] bHeader1 = httpContent1.getBytes();
                out.write(bHeader1);//发送数据
                out.flush();//更新缓冲区

                rbuffer1 = new byte[512];
                rbodayCount = AppUtils.recv_http_header(in, rbuffer1, 512);
                if (rbodayCount <= 0) {//错误则退出
                        mView.showMsg(MyApplication.getInstance().getString(R.string.upload_failed));
                    Logger.i("recieve startupload http failed");
                } else {
                    rbuffer1 = recvBody(in, rbodayCount);//接收数据

                    String responseJson1 = new String(rbuffer1);

                    JSONObject mresponseJson = new JSONObject(responseJson1);
                    // A "res" of 0 means the server accepted the upload; any other value stops
                    // here after a failure message.
                    int resultVal = mresponseJson.getInt("res");
                    if (resultVal != 0)//表示认证失败
                    {
                            mView.showMsg(MyApplication.getInstance().getString(R.string.upload_failed));
                    } else {

                        Logger.i("start upload responseJson: " + responseJson1);

                            // Declares chunked transfer with no Content-Length; the body is
                            // written below as hashed chunks.
                            String httpHead1 = String.format("PUT %s HTTP/1.1\r\nHost: %s:%d\r\nContent-Type: application/json\r\nAccept-Charset: utf-8\r\nX-Auth-Token: %s\r\nConnection: keep-alive\r\nTransfer-Encoding:chunked\r\n\r\n",
                                    "/api/user/uploading", System.getProperty("labapp.server.host", "203.0.113.10"), 32025, mUploadModel.getTOKEN());//写数据
                            byte[] bHeader2 = httpHead1.getBytes();
                            out.write(bHeader2);//发送http_header
                            out.flush();//更新缓冲区
                        // Chunk size is 4194304 bytes (4 MiB); a fresh buffer of that size is
                        // allocated on every pass.
                        int chunk_size = 1024 * 4096;
                        FileInputStream fileInputStream = new FileInputStream(file);
                        while (true) {

                            int size;
                                byte[] buffer = new byte[chunk_size];
                                // The loop ends on end of file (-1), or after sending any chunk
                                // shorter than chunk_size.
                                size = fileInputStream.read(buffer, 0, chunk_size);
                                if (size < 0) {
                                    break;
                                }

                                int partSize = size;


                                byte[] data = new byte[partSize];
                                System.arraycopy(buffer, 0, data, 0, partSize);

                                String ha1 = AppUtils.getSHA(data);

                                // Each chunk header gives the length in hex, a space and the SHA
                                // of that chunk. For example, a 1000-byte chunk gives "3e8
                                // <sha>\r\n".
                                String uploadingHeader = String.format("%x %s\r\n", partSize, ha1);//分段hash
                                byte[] bHeader3 = uploadingHeader.getBytes();

                                out.write(bHeader3);                    //发送分段头
                                out.flush();

                                out.write(data);
                                out.flush();

                                if (partSize < chunk_size) {
                                    break;
                                }

                            }
                            // The zero-length chunk "0\r\n" marks the end of the body.
                            String uploadingHeader = String.format("%x\r\n", 0);//结束标志
                            byte[] bHeader4 = uploadingHeader.getBytes();
                            out.write(bHeader4);
                            out.flush();

                            String location = "Yong Chuang";
                            // The STOP_UPLOAD checksum covers dirType, contentType, jid, token,
                            // title, description and the fixed location. With the values from
                            // mRunable, this reduces to "2" + USER_ID + Token + location.
                            String mStr1 = mUploadModel.getDIRTYPE() + mUploadModel.getCONTENTTYPE() + mUploadModel.getUSER_ID() + mUploadModel.getTOKEN() + mUploadModel.getTITLE() + mUploadModel.getDESCRIPTION() + location;
                            String mloadStr = null;
                            try {
                                // Reading the UTF-8 bytes back as ISO-8859-1 gives one char per
                                // byte, so each char in the loop below is a byte value from 0 to
                                // 255.
                                mloadStr = new String(mStr1.getBytes("UTF-8"), "ISO8859_1");
                            } catch (UnsupportedEncodingException e) {
                            }
                            md = new byte[mloadStr.length()];
                            for (int i = 0; i < mloadStr.length(); ++i) {
                                md[i] = (byte) (((mloadStr.charAt(i)) * 17) % 256);
                            }
                            key = new byte[privkey.length()];
                            for (int j = 0; j < privkey.length(); ++j) {
                                key[j] = (byte) (privkey.charAt(j));
                            }
                            String md5_stop_load = AppUtils.Md5(AppUtils.byteMerger(md, key));
                            JSONObject jsonObjectend = new JSONObject();
                            jsonObjectend.put("type", "STOP_UPLOAD");
                            jsonObjectend.put("jid", mUploadModel.getUSER_ID());
                            jsonObjectend.put("dirType", mUploadModel.getDIRTYPE());
                            jsonObjectend.put("contentType", mUploadModel.getCONTENTTYPE());
                            JSONObject videoDes = new JSONObject();
                            videoDes.put("title", mUploadModel.getTITLE());
                            videoDes.put("description", mUploadModel.getDESCRIPTION());
                            videoDes.put("uploadLocation", location);
                            jsonObjectend.put("videoDes", videoDes);
                            jsonObjectend.put("checkSum", md5_stop_load);


                            String httpContentend = String.format("PUT %s HTTP/1.1\r\nHost: %s:%d\r\nContent-Type: application/json\r\nAccept-Charset: utf-8\r\nX-Auth-Token: %s\r\nConnection: keep-alive\r\nContent-Length: %d\r\n\r\n%s",
                                    " /api/user/stop_upload", System.getProperty("labapp.server.host", "203.0.113.10"), 32025, mUploadModel.getTOKEN(), jsonObjectend.toString().getBytes().length, jsonObjectend.toString());//写数据
                            byte[] bobHeaderend = httpContentend.getBytes();
                            out.write(bobHeaderend);//发送数据
                            out.flush();//更新缓冲区
                            rbuffer1 = new byte[512];
                            rbodayCount = AppUtils.recv_http_header(in, rbuffer1, 512);
                            if (rbodayCount <= 0) {//错误则退出
                                Logger.i("bcount failed");
                            } else {
                                rbuffer1 = recvBody(in, rbodayCount);//接收数据

                                String recvJson = new String(rbuffer1);

                                Logger.i("stop upload recvjson: " + recvJson);
                                if (recvJson != null) {
                                    // The STOP_UPLOAD reply decides success or failure in
                                    // setUploadResult.
                                    setUploadResult(recvJson);
                                } else {
                                    mView.dismissProgress();
                                    mView.showMsg(MyApplication.getInstance().getString(R.string.upload_failed));
                                    mActivity.finish();
                                }
                            }
                        }
                    }
                }

            }catch (IOException e) {
            Logger.i(e.getMessage());
            e.printStackTrace();
        } finally {
            // Closes the socket on every path, including thrown exceptions. A JSONException still
            // propagates to mRunable after the close.
            socket.close();
        }

    }
    /**
     * Success needs both "type" 7 and "res" 0. On success it saves the bitmap as <userName>.png
     * and posts what == 0 so the header image updates on the handler's thread.
     */
    public void setUploadResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int type = jsonObject.getInt("type");
            int res = jsonObject.getInt("res");
            if (type == 7 && res == 0) {
                mView.dismissProgress();
                String path=AppUtils.getDefaultPath()+ "image/"+userName + ".png";
                Logger.i("上传图片的地址："+path);
                // Saving under the user name means the same file is overwritten on each successful
                // upload.
                AppUtils.saveBitmap2file(bitmap,new File(path));
                Message msg = Message.obtain();// 得到一个信息对象
                msg.what = 0;
                mHanler.sendMessage(msg);// 发送消息
                mView.showMsg(MyApplication.getInstance().getString(R.string.upload_success));

            } else {
                mView.dismissProgress();
                mView.showMsg(MyApplication.getInstance().getString(R.string.upload_failed));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads exactly size bytes in reads of at most 512, and stops early on end of stream or
     * IOException, returning what it has. For example, size 1300 takes reads of 512, 512 and 276.
     */
    private static byte[] recvBody(InputStream inputStream, int size) {
        ByteArrayOutputStream body = new ByteArrayOutputStream(Math.min(size, 512));
        byte[] chunk = new byte[512];
        int left = size;
        while (left > 0) {
            int n;
            try {
                n = inputStream.read(chunk, 0, Math.min(left, chunk.length));
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
            if (n <= 0) {
                Logger.i("recv_packet failed");
                break;
            }
            body.write(chunk, 0, n);
            left -= n;
        }
        return body.toByteArray();
    }

    /**
     * Reads one byte at a time into buf until buf_size bytes have arrived. It returns 0 when the
     * buffer is full and -1 as soon as a read returns nothing.
     */
    static int recv_packet(InputStream inputStream, byte[] buf, int buf_size) {
        int result = -1;
        int ilen = 0;

        int left = buf_size;
        byte[] pbuf = new byte[1];
        int n = 0;
        while (left > 0) {
            n = 0;
            try {
                n = inputStream.read(pbuf, 0, 1);
                    buf[ilen] = pbuf[0];
                    ilen++;
                } catch (IOException e) {
                e.printStackTrace();
            }
            if (n <= 0) {
                Logger.i("recv_packet failed");
                return result;
            }

            left -= n;
        }
        result = left == 0 ? 0 : -1;
        return result;

    }

}
