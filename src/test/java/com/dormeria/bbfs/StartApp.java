package com.dormeria.bbfs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.splash.SplashActivity;
import com.dormeria.bbfs.ui.splash.WelcomeActivity;
import com.dormeria.bbfs.widget.pickview.LoopView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the backend stand-in, then the launcher as a new user would go on from it
 * (welcome, birth date, the main frame and its five tabs), a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final String[] TABS = {"home", "category", "knowledge", "collect", "mine"};

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();

        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash, "01-splash");
        AppTestSupport.waitFor(splash::isFinishing);

        WelcomeActivity welcome = AppTestSupport.follow(splash, WelcomeActivity.class);
        shot(welcome, "02-welcome");
        welcome.findViewById(R.id.tv_start).performClick();

        final BirthChooseActivity birth = AppTestSupport.follow(welcome, BirthChooseActivity.class);
        // a baby born in August last year: the year wheel dragged up by one item a year
        LoopView year = birth.findViewById(R.id.picker_year);
        AppTestSupport.drag(year, 2018 - Calendar.getInstance().get(Calendar.YEAR) + 1);
        shot(birth, "03-birth");
        birth.findViewById(R.id.go_tv).performClick();
        AppTestSupport.waitFor(birth::isFinishing);

        MainFrameActivity main = AppTestSupport.follow(birth, MainFrameActivity.class);
        List<View> tabs = new ArrayList<>();
        AppTestSupport.tabsOf(main.findViewById(R.id.bottom_navigation_bar), tabs);
        assertTrue("five tabs on the bottom bar", tabs.size() == 5);
        for (int i = 0; i < TABS.length; i++) {
            tabs.get(i).performClick();
            shot(main, String.format("%02d-%s", i + 4, TABS[i]));
        }
    }

    /** Lets network answers and images arrive for a while, then draws the window into target/screens/NAME.png. */
    private static void shot(Activity activity, String name) throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
