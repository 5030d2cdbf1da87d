/*
 * Shows a fixed layout under the main toolbar: getLayout supplies the content, and
 * initEventAndData only sets the toolbar title from a string resource.
 */
package com.sysato.labapp.ui.user.activity;

import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;

/**
 * Shows the privacy statement.
 */
public class PrivacyClauseActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.view_privacy_clause_activity;
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.privacy_clause_title));
    }
}
