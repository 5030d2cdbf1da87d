// Stand-in for Fragmentation (me.yokeyword, not served): only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Pops the top back-stack fragment when there is one, else finishes the activity.
     */
    public void onBackPressedSupport() {
        // The fragments are never asked first, unlike Fragmentation, which lets the top fragment's
        // onBackPressedSupport handle the press before popping or finishing.
        super.onBackPressed();
    }

    /**
     * Adds every fragment to the container, showing only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            if (!fragment.isAdded()) {
                ft.add(containerId, fragment, fragment.getClass().getName());
            }
            if (i == showPosition) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    /**
     * Shows the given fragment and hides every other fragment of this activity.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /**
     * Shows showFragment and hides hideFragment; with a null hideFragment all others are hidden.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = fm.beginTransaction();
        if (show.isAdded()) {
            ft.show(show);
        }
        if (hideFragment == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != null && fragment != show && fragment.isAdded()
                        && fragment instanceof ISupportFragment) {
                    ft.hide(fragment);
                }
            }
        } else {
            Fragment hide = (Fragment) hideFragment;
            if (hide.isAdded()) {
                ft.hide(hide);
            }
        }
        commit(fm, ft);
    }

    private void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        if (!fm.isDestroyed()) {
            fm.executePendingTransactions();
        }
    }
}
