/*
 * Robolectric tests of the sign-in screen. They check that the agreement checkbox gates every
 * sign-in and that a sign-in stores the account through SpUtils and opens the main frame. They
 * also check that a switch of account started from the me tab reports a result code instead of
 * opening a screen, and that the two agreement links open WebPageActivity. Screens share state
 * only through SpUtils keys such as "UserUid", "isLogin", "uid" and "babyId". The steps inside a
 * test therefore run in order: for example, the birth-date screen posts the baby before the login
 * screen reads it.
 */
package com.dormeria.bbfs.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.home.WebPageActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void withTheAgreementUncheckedNoSignInStarts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the checkbox unchecked, the QQ button is tapped. The expected toast, the missing
        // "isLogin" flag and the absence of a started activity together show that the sign-in
        // never began.
        login.findViewById(R.id.qq_tv).performClick();

        assertEquals("请先勾选用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.getBoolean(Utils.getContext(), "isLogin", false));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signInAfterTheBirthDateKeepsTheBabyAndOpensTheMainScreen() {
        // a new user's anonymous uid, whose baby the birth-date screen posts
        SpUtils.putString(Utils.getContext(), "UserUid", "t1-" + System.nanoTime());
        // The birth-date screen posts the baby under the anonymous uid and then finishes. waitFor
        // polls isFinishing until that post is done.
        final BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        birth.findViewById(R.id.go_tv).performClick();
        AppTestSupport.waitFor(birth::isFinishing);

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.weixin_ll).performClick();
        AppTestSupport.waitFor(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtils.getBoolean(Utils.getContext(), "isLogin", false));
        assertEquals("林小溪", SpUtils.getString(Utils.getContext(), "name", ""));
        assertTrue(SpUtils.getString(Utils.getContext(), "iconurl", "").endsWith("img/avatar_weixin.png"));
        String uid = SpUtils.getString(Utils.getContext(), "uid", "");
        assertFalse(uid.isEmpty());
        // After sign-in, "UserUid" holds the signed-in account's uid instead of the anonymous one
        // written above.
        assertEquals(uid, SpUtils.getString(Utils.getContext(), "UserUid", ""));
        // The baby posted before sign-in is still reported: "hasBaby" is true and "babyId" is set.
        assertTrue(SpUtils.getBoolean(Utils.getContext(), "hasBaby", false));
        assertFalse(SpUtils.getString(Utils.getContext(), "babyId", "").isEmpty());
        // follow takes the activity that login started and expects it to be MainFrameActivity.
        AppTestSupport.follow(login, MainFrameActivity.class);
    }

    @Test
    public void switchingAccountAsksANewUidFirstAndAnswers101WithoutABaby() {
        // A known old value lets the test show that the switch asks for a new uid.
        SpUtils.putString(Utils.getContext(), "UserUid", "old-uid");
        // Both extras mark this login as an account switch started from the me tab, which makes it
        // return a result instead of opening the main frame.
        Intent intent = new Intent(Utils.getContext(), LoginActivity.class)
                .putExtra("isFromMine", true).putExtra("isExchange", true);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.weibo_tv).performClick();
        AppTestSupport.waitFor(login::isFinishing);

        assertNotEquals("old-uid", SpUtils.getString(Utils.getContext(), "UserUid", ""));
        assertEquals("周暖暖", SpUtils.getString(Utils.getContext(), "name", ""));
        // the account's baby (if another run gave it one) is kept; without one the caller gets 101
        boolean hasBaby = SpUtils.getBoolean(Utils.getContext(), "hasBaby", false);
        // With no setResult, an activity ends with RESULT_CANCELED. The test expects that outcome
        // when the account already has a baby, and 101 when it has none; for example, a fresh
        // account has hasBaby false and so expects 101.
        assertEquals(hasBaby ? Activity.RESULT_CANCELED : 101, shadowOf(login).getResultCode());
        // On a switch the login screen starts nothing, and the caller acts on the result code.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementAndPrivacyOpenTheAssetPagesAndBackLeaves() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_hint1).performClick();
        WebPageActivity page = AppTestSupport.follow(login, WebPageActivity.class);
        assertEquals("file:///android_asset/userprotocle.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        login.findViewById(R.id.tv_hint2).performClick();
        page = AppTestSupport.follow(login, WebPageActivity.class);
        assertEquals("file:///android_asset/index.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // Back on the login screen finishes it and starts BirthChooseActivity, which follow
        // checks.
        login.findViewById(R.id.iv_back).performClick();
        assertTrue(login.isFinishing());
        AppTestSupport.follow(login, BirthChooseActivity.class);
    }
}
