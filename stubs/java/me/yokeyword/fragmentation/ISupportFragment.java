// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation): the fragment type SupportActivity handles.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
