/*
 * Presenter bound to ImageReaderContract that only keeps a DataManager and forwards the XMPP
 * service and Activity to RxPresenter; it adds no behaviour of its own.
 */
package com.sysato.labapp.presenter.video;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.video.ImageReaderContract;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import javax.inject.Inject;

public class ImageReaderPresenter extends RxPresenter<ImageReaderContract.View>
    implements ImageReaderContract.Presenter {

  private DataManager mDataManager;

  @Inject public ImageReaderPresenter(DataManager dataManager, XMPPService mXMPPService,
      Activity activity) {
    super(mXMPPService, activity);
    this.mDataManager = dataManager;
  }
}
