// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): fragment stack and tab switching on the support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    /** start(f, SINGLETOP) does nothing when a fragment of f's class is already on top. */
    private static final int SINGLETOP = 1;

    private int mContainerId;

    /** Adds the root fragment to the container; it is the first back-stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mContainerId = containerId;
        Fragment f = (Fragment) toFragment;
        String tag = f.getClass().getName();
        commit(getSupportFragmentManager().beginTransaction().add(containerId, f, tag).addToBackStack(tag));
    }

    /** Adds all fragments to the container, shows the one at showPosition and hides the rest. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mContainerId = containerId;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = (Fragment) toFragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        commit(ft);
    }

    /** The fragment of this class that the FragmentManager holds (e.g. restored with the activity), or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Shows the given fragment and hides the others of its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != show && f.getId() == show.getId()) {
                ft.hide(f);
            }
        }
        commit(ft.show(show));
    }

    /** Adds the fragment on top of the current one (which is hidden) as a new back-stack entry. */
    public void start(ISupportFragment toFragment, int launchMode) {
        Fragment f = (Fragment) toFragment;
        Fragment top = getTopFragment();
        if (launchMode == SINGLETOP && top != null && top.getClass() == f.getClass()) {
            return;
        }
        String tag = f.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (top != null) {
            ft.hide(top);
        }
        commit(ft.add(mContainerId, f, tag).addToBackStack(tag));
    }

    /** Pops the top fragment; the one below it shows again. */
    public void pop() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Pops while more than the root is on the back stack, else leaves the screen. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private Fragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getId() == mContainerId) {
                return fragments.get(i);
            }
        }
        return null;
    }

    private void commit(FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }
}
