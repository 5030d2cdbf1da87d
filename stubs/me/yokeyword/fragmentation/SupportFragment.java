// Stand-in for Fragmentation (me.yokeyword, not served): only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
}
