// Stand-in for Fragmentation (me.yokeyword, not served): only the members this app calls.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
