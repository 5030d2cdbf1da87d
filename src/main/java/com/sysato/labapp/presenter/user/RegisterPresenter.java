/*
 * Handles account registration and password reset through XMPPService and turns the replies into
 * toasts or navigation. Each request shows progress, subscribes to the Flowable the service
 * returns and parses the reply string: the five characters after xml:lang='en'> are read as an
 * error code and mapped to a message, and other replies are shown as they are. attachView also
 * subscribes to ChatEvent on the RxBus, but paraseData has only a default case, so every command
 * falls through without action.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.RegisterContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * Holds the stream of the latest request; it is replaced on each register or resetPwd call.
     */
    Flowable<String> flowable;
    @Inject
    public RegisterPresenter(XMPPService mXMPPService,Activity mActivity) {
        super(mXMPPService,mActivity);

    }

    @Override
    public void attachView(RegisterContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("chatEvent:"+chatEvent.getCmd());
                        paraseData(chatEvent.getCmd(),chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After an error the ChatEvent subscription is set up again.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd){
            default:
                break;
        }
    }

    @Override
    public void register(Activity activity, String account, String pwd, String phone){
        mView.showCircleProgress(3,3000);
        flowable = mXMPPService.register(activity,account, pwd,phone);
        addSubscribe(flowable.compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String msg) {
                        Logger.i("error code:"+msg);
                        if (msg != null&&msg.contains("xml:lang='en'>")){
                                Logger.i("error s:");
                            try {
                                // result runs from the start of the marker up to </text>, so it
                                // still includes the marker. For "...xml:lang='en'>-4139
                                // user1</text>", errorcode is "-4139" and result is
                                // "xml:lang='en'>-4139 user1", whose second space-separated word
                                // is user1.
                                int strStartIndex = msg.indexOf("xml:lang='en'>");
                                int strEndIndex = msg.indexOf("</text>");
                                String result = msg.substring(strStartIndex, strEndIndex);
                                String errorcode = msg.split("xml:lang='en'>")[1].substring(0,5);
                                if (errorcode.equals("-4139")&&result.contains(" ")){
                                    ToastUtil.show("\"" + result.split(" ")[1]+"\""
                                            +MyApplication.getInstance().getString(R.string.have_register_name));
                                }else {
                                    ToastUtil.show(AppUtils.getErrorDescription(errorcode, MyApplication.getInstance()));
                                }
                            }catch (Exception e){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.parase_register_errcode_error));
                            }
                            // Progress is dismissed only in this error branch.
                            mView.dismissProgress();
                        }else {
                            ToastUtil.show(msg);
                        }
                        // A reply equal to the register_success string calls
                        // MyApplication.finishAll and then asks the view to go back to the login
                        // screen.
                        if (msg.equals(MyApplication.getInstance().getString(R.string.register_success))){
                            MyApplication.finishAll();
                            mView.backUserLoginAct();
                        }
                    }
                }));
    }

    @Override
    public void resetPwd(String username, String newPwd, String phone, String md5Value) {
        mView.showCircleProgress(8,3000);
        flowable = mXMPPService.changePassword(username, newPwd, phone, md5Value);
        addSubscribe(flowable.compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String msg) {
                        // Success needs both the change_pwd_success text and an '='; the text
                        // between the first and second '=' goes to resetPwdSuccess, so "...=abc"
                        // gives "abc".
                        if (msg.contains(MyApplication.getInstance().getString(R.string.change_pwd_success))&&msg.contains("=")){
                            mView.dismissProgress();
                            mView.resetPwdSuccess(msg.split("=")[1]);
                        }else if (msg != null&&msg.contains("xml:lang='en'>")){
                            Logger.i("error s:");
                            // The error code is parsed the same way as in register, but a parse
                            // failure here shows the wrong-username-or-password message instead.
                            try {
                                int strStartIndex = msg.indexOf("xml:lang='en'>");
                                int strEndIndex = msg.indexOf("</text>");
                                String result = msg.substring(strStartIndex, strEndIndex);
                                String errorcode = msg.split("xml:lang='en'>")[1].substring(0,5);
                                if (errorcode.equals("-4139")&&result.contains(" ")){
                                    ToastUtil.show("\"" + result.split(" ")[1]+"\""
                                            +MyApplication.getInstance().getString(R.string.have_register_name));
                                }else {
                                    ToastUtil.show(AppUtils.getErrorDescription(errorcode, MyApplication.getInstance()));
                                }
                            }catch (Exception e){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.erro_username_or_pwd));
                            }
                            mView.dismissProgress();
                        }else {
                            ToastUtil.show(msg);
                        }
                    }
                }));
    }
}
