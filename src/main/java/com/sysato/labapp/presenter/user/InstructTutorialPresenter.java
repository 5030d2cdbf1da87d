/*
 * Lists tutorial files for the view and downloads the ones the user picks from OSS object storage.
 * attachView reads the OSS settings from shared preferences, builds the client and subscribes to
 * ChatEvent on the RxBus. searchInstruct clears the state and sends a tutorial query over XMPP.
 * Replies with the file-info command are collected into fileList until totalCount is reached, then
 * filtered to Android entries, sorted by seqNo and shown. A HEAD request for each file then fills
 * in its size and a prepared GetObjectRequest, which loadFile needs, so a download can start only
 * after that file's HEAD reply; stopload cancels a task that loadFile recorded.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.google.gson.Gson;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.InstructTutorialContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.PublicInfoBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.DataCleanManager;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InstructTutorialPresenter extends RxPresenter<InstructTutorialContract.View> implements InstructTutorialContract.Presenter{
    /**
     * Files gathered from query replies; after the last reply it holds only Android entries in
     * seqNo order, and the indices given to loadFile, stopload and refreshIntem point into it.
     */
    List<PublicInfoBean.DetailBean.FilesBean> fileList = new ArrayList<>();
    List<PublicInfoBean.DetailBean.FilesBean> mList = new ArrayList<>();
    GetObjectRequest get;
    GetObjectResult getResult;
    String accessKeyId;
    /**
     * 阿里oss扩展秘钥
     */
    String accessKeySecret;
    /**
     * 阿里oss扩展 域名
     */
    String endpoint;
    /**
     * 现在bucket的名字
     */
    String dirpath;
    Gson gson;
    OSS oss;
    /**
     * Local download folder, set in registerEvent to the default path plus Tutorial/;
     * isInsideFolder checks each download target against it.
     */
    String filePath;
    public Handler messageHandler;
    /**
     * Number of HEAD replies that succeeded since the last searchInstruct; it is compared to
     * fileList.size() to tell when every size has arrived.
     */
    int count;
    int num = 1;
    /**
     * Running download for each file entry, added by loadFile and removed by stopload.
     */
    private final Map<PublicInfoBean.DetailBean.FilesBean, OSSAsyncTask> loadTasks = new HashMap<>();
    @Inject
    public InstructTutorialPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(InstructTutorialContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        filePath = AppUtils.getDefaultPath() + "Tutorial/";
        dirpath = SharedPreferencesUtil.getString(MyApplication.getInstance(),
                "dirPath", "demobucket20160825:Icon/");
        accessKeyId = SharedPreferencesUtil.getString(MyApplication.getInstance(),
                "accessKeyId", "");
        accessKeySecret = SharedPreferencesUtil.getString(MyApplication.getInstance(),
                "accessKeySecret", "");
        endpoint = SharedPreferencesUtil.getString(MyApplication.getInstance(),
                "endpoint", "");
        // The client is rebuilt on every registerEvent call, including the resubscribe from
        // onError.
        oss = AppUtils.initOss(endpoint,accessKeyId,accessKeySecret);
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After an error the subscription is set up again, which also reads the
                        // preferences again and rebuilds the OSS client.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd){
            case "cmd.search.file.info.result.":
                if (verify(resultMsg)){
                    PublicInfoBean bean = gson.fromJson(resultMsg,PublicInfoBean.class);
                    // Pages are appended only while fewer than totalCount items are held; for
                    // example, totalCount 25 with pages of 10, 10 and 5 gives 10, then 20, then
                    // 25.
                    if (fileList.size()<bean.getDetail().getTotalCount()){
                        fileList.addAll(bean.getDetail().getFiles());
                    }
                    // The filtering, sorting and size lookup run only when the held count equals
                    // totalCount exactly.
                    if (fileList.size() == bean.getDetail().getTotalCount()){
                        for (int i = 0;i<fileList.size();i ++){
                            // Entries whose description lacks Android are removed in place; i--
                            // makes the loop check the element that shifted into slot i instead of
                            // skipping it.
                            if (!fileList.get(i).getFileDescription().contains("Android")){
                                fileList.remove(i);
                                i--;
                            }
                        }
                        listsort();
                        mView.dismissProgress();
                        mView.refreshView(fileList);
                        // Head requests capture indices after listsort, so their callbacks update
                        // the item that was requested.
                        setFileSize();
                    }
                }else {
                    // A reply that fails verify only hides the progress and leaves fileList as it
                    // is.
                    mView.dismissProgress();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends one asynchronous HEAD request per file. fileUrl is split on ':' into the bucket name
     * and the object key, so "b:dir/a.pdf" gives bucket "b" and key "dir/a.pdf".
     */
    private void setFileSize() {
        for (int i = 0;i<fileList.size();i++){
            HeadObjectRequest head = new HeadObjectRequest(
                    fileList.get(i).getFileUrl().split(":")[0],
                    fileList.get(i).getFileUrl().split(":")[1]);
            // Copy of the loop index that the callback can capture, so each reply updates the
            // entry it was sent for.
            int finalI = i;
            oss.asyncHeadObject(head, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
                @Override
                public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
                    Log.d("headObject", "object Size: " + result.getMetadata().getContentLength());
                    Log.d("headObject", "object Content Type: " + result.getMetadata().getContentType());
                    // The download request is built here and stored on the entry so loadFile can
                    // reuse it later.
                    GetObjectRequest get = new GetObjectRequest(
                            fileList.get(finalI).getFileUrl().split(":")[0],
                            fileList.get(finalI).getFileUrl().split(":")[1]);
                    // The size is kept formatted for display in fileSize and raw in totalSize.
                    String sizeinfo = DataCleanManager.getFormatSize(result.getMetadata().getContentLength());
                    fileList.get(finalI).setFileSize(sizeinfo);
                    fileList.get(finalI).setTotalSize(result.getMetadata().getContentLength());
                    fileList.get(finalI).setGet(get);
                    mView.refreshIntem(finalI,fileList.get(finalI));
                    count++;
                    if (count == fileList.size()){
                        Logger.i("fileList.size"+fileList.get(0).getTotalSize());
                    }
                }

                @Override
                public void onFailure(HeadObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    /**
     * Sorts fileList ascending by seqNo. It runs before the view is refreshed with the list.
     */
    private void listsort() {
        //对fileList根据seqNo进行正序排列
        Comparator<PublicInfoBean.DetailBean.FilesBean> comparator1 = new Comparator<PublicInfoBean.DetailBean.FilesBean>() {
            @Override
            public int compare(PublicInfoBean.DetailBean.FilesBean o1, PublicInfoBean.DetailBean.FilesBean o2) {
                // If either getter throws, the exception is logged and the pair is compared with
                // whatever values were read, starting from 0.
                long index1 = 0;
                long index2 = 0;
                try {
                    index1 = o1.getSeqNo();
                    index2 = o2.getSeqNo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The long difference is cut to int; seqNo 3 against 7 gives -4, so 3 sorts first.
                return (int) (index1 - index2);
            }
        };
        Collections.sort(fileList, comparator1);
    }

    @Override
    public void searchInstruct(String keyword, int type) {
        // The list and the HEAD counter are reset before the query, so replies to this search
        // start from empty.
        fileList.clear();
        mList.clear();
        count = 0;
        mView.showCircleProgress(0, 3000);
        // The two calls differ only in the fifth argument: 0 when the current language is zh, 1
        // otherwise.
        if (AppUtils.getCurrentLanguage().equals("zh")){
            mXMPPService.QueryTutorial(type,keyword, 0, 10, 0, 0);
        }else {
            mXMPPService.QueryTutorial(type,keyword, 0, 10, 1, 0);
        }
    }

    @Override
    public List<PublicInfoBean.DetailBean.FilesBean> getList() {
        // Returns the live list, not a copy, so the view sees later changes to entries.
        return fileList;
    }

    @Override
    public void loadFile(final int i) {
        // The callbacks call fileList.get(i) when they run, so they act on whatever entry is at
        // index i at that time.
        GetObjectRequest get = fileList.get(i).getGet();
        OSSAsyncTask task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(final GetObjectRequest request, final GetObjectResult result) {
                // The target is filePath plus the file title; a title that resolves outside the
                // folder, such as one containing ../, is logged and the data is not written.
                File file = new File(filePath + fileList.get(i).getFileTitle());
                if (!isInsideFolder(file, filePath)) {
                    Logger.i("invalid file title:" + fileList.get(i).getFileTitle());
                    return;
                }
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                InputStream inputStream = result.getObjectContent();
                // Copies the object stream in 2048-byte chunks until read returns -1.
                byte[] buffer = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    // After a full copy the entry is marked finished: state is set to false and
                    // currentSize to totalSize, then its row is refreshed.
                    fileList.get(i).setState(false);
                    fileList.get(i).setCurrentSize(fileList.get(i).getTotalSize());
                    fileList.get(i).setTotalSize(fileList.get(i).getTotalSize());
                    mView.refreshIntem(i,fileList.get(i));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether or not the copy succeeded, each in its own
                    // try so that one failure does not skip the other close.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        Logger.i("clientExcepion:"+clientExcepion.getMessage());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
            }
        });
        // Recorded against the entry so that stopload can find the task from the index.
        loadTasks.put(fileList.get(i), task);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // waitUntilFinished blocks, so it runs on its own thread rather than on the
                // caller's.
                task.waitUntilFinished();
            }
        }).start();
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, against the folder plus a
     * trailing separator, so /x/Tutorial2/a does not match folder /x/Tutorial. Returns false if
     * either path cannot be resolved.
     */
    private static boolean isInsideFolder(File file, String folder) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void stopload(int i) {
        // Removing the record first means a second stopload for the same entry finds null and
        // returns.
        final OSSAsyncTask task = loadTasks.remove(fileList.get(i));
        if (task == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Cancel is called on a new thread, not on the caller's thread.
                task.cancel();
            }
        }).start();
    }
}
