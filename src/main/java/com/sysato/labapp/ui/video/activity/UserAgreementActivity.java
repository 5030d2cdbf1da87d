/*
 * Supplies a fixed layout and sets the main toolbar's title from the agreement string resource. It
 * keeps no state and handles no events of its own.
 */
package com.sysato.labapp.ui.video.activity;

import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;

/**
 * Shows the user agreement.
 */
public class UserAgreementActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.view_user_agreement_activity;
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.user_agreement_title));
    }
}
