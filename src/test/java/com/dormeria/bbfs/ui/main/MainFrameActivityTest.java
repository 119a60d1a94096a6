/*
 * Robolectric tests of the main frame, which holds one fragment per bottom tab and shows one while
 * hiding the others. setUp starts the server, sets a returning user and builds a fresh activity
 * into the shared main field. The tests check tab switching by click and by setNavigationTab, the
 * double back press that exits, the result code 102 that sends the user back to the birth-date
 * screen, and that a recreated activity does not add duplicate pages. assertShown checks
 * visibility through the fragment manager, using the PAGES order as the tab order.
 */
package com.dormeria.bbfs.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.babytip.BabyTipFragment;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.category.CategoryFragment;
import com.dormeria.bbfs.ui.collect.CollectFragment;
import com.dormeria.bbfs.ui.home.HomeFragment;
import com.dormeria.bbfs.ui.mine.MineFragment;
import com.dormeria.bbfs.ui.mine.SettingsActivity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFrameActivityTest {

    /**
     * PAGES lists the fragment classes in bottom-tab order, so index i is the page that tab i
     * shows. assertShown relies on this order.
     */
    private static final Class<?>[] PAGES = {HomeFragment.class, CategoryFragment.class, BabyTipFragment.class,
            CollectFragment.class, MineFragment.class};

    private MainFrameActivity main;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2025-08-08");
        main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
    }

    @Test
    public void eachTabShowsItsPageAndSetNavigationTabDoesTheSame() {
        assertShown(0);
        List<View> tabs = new ArrayList<>();
        AppTestSupport.tabsOf(main.findViewById(R.id.bottom_navigation_bar), tabs);
        assertEquals(5, tabs.size());
        // The order 1, 2, 3, 4, 0 visits every tab and ends back on home, so each step checks that
        // the page shown before it is hidden again.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            tabs.get(i).performClick();
            assertShown(i);
        }
        // THIRD selects the tab at index 2, the BabyTipFragment page.
        main.setNavigationTab(MainFrameActivity.THIRD);
        assertShown(2);
    }

    @Test
    public void backOnceShowsTheHintAndTwiceExits() {
        main.onBackPressed();
        assertEquals("再按一次退出萌宝宝辅食", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second press calls System.exit, which would stop the test JVM. The replacement
        // SecurityManager allows every permission check but turns checkExit into a
        // SecurityException that the test can catch and inspect.
        SecurityManager saved = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            // This line is reached only if the second press did not try to exit.
            fail("the second back within two seconds exits");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The saved manager is restored in finally, so later tests do not run with exits
            // blocked.
            System.setSecurityManager(saved);
        }
    }

    @Test
    public void switchedAccountWithoutBabyReopensTheBirthDate() {
        main.setNavigationTab(MainFrameActivity.FIFTH);
        main.findViewById(R.id.tv_setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // Result 102 from settings, as sent after a switch to an account without a baby, makes the
        // main frame finish and start BirthChooseActivity.
        shadowOf(main).receiveResult(settings, 102, null);
        assertTrue(main.isFinishing());
        AppTestSupport.follow(main, BirthChooseActivity.class);
    }

    /** Recreated (e.g. on rotation), the screen keeps one page of each tab, shows home and switches tabs. */
    @Test
    public void aRecreatedScreenKeepsOnePageOfEachTab() {
        // A controller of its own is needed because recreate works on the controller rather than
        // on the activity.
        ActivityController<MainFrameActivity> controller = Robolectric.buildActivity(MainFrameActivity.class).setup();
        controller.get().setNavigationTab(MainFrameActivity.FOURTH);
        main = controller.recreate().get();
        // Five fragments means one per tab; if restored pages were added again, there would be
        // ten.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
        // Home is shown after recreation even though the fourth tab was selected before it.
        assertShown(0);
        List<View> tabs = new ArrayList<>();
        AppTestSupport.tabsOf(main.findViewById(R.id.bottom_navigation_bar), tabs);
        tabs.get(3).performClick();
        assertShown(3);
    }

    private void assertShown(int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (int i = 0; i < PAGES.length; i++) {
                if (PAGES[i].isInstance(f)) {
                    // The fragment's class name is the assertion message. A page must be hidden
                    // exactly when its index differs from position; for example, position 2 leaves
                    // only BabyTipFragment visible.
                    assertEquals(PAGES[i].getSimpleName(), i != position, f.isHidden());
                }
            }
        }
    }
}
