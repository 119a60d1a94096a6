/*
 * Runs the settings screen. initView reads the notification permission, the cache size and the
 * login flag to set up its rows and listeners. onResume reads the notification state again, so
 * coming back from system settings updates that row. The logout row opens LoginActivity for a
 * result; when that returns 101, this screen answers its own caller with 102 and closes.
 * itemsOnClick, for a LogoutPopWindow, clears the stored login and baby preferences, resets
 * Constants.UID and restarts at BirthChooseActivity.
 */
package com.dormeria.bbfs.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.ScreenUtil;
import com.common.util.ToastUtils;
import com.common.util.Utils;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.util.AppUtils;
import com.dormeria.bbfs.util.FileUtils;
import com.dormeria.bbfs.util.MathUtils;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.util.config.Constants;
import com.dormeria.bbfs.widget.LogoutPopWindow;

/**
 * 设置
 */
public class SettingsActivity extends BaseUmActivity {

    private TextView tv_amount;
    private TextView tv_notification;
    private LogoutPopWindow logoutPopWindow;
    /**
     * This view and rl_logout are hidden together when no login flag is stored.
     */
    private View view;
    private RelativeLayout rl_logout;
    /**
     * Request code for the LoginActivity started from the logout row; onActivityResult acts only
     * on this code.
     */
    private static final int REQUEST_FROM_SETTINGS = 100;
    /**
     * Removes the keys MineFragment.onStart reads (isLogin, iconurl, name) and the baby keys, so
     * those screens fall back to their logged-out state.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 销毁弹出框
            logoutPopWindow.dismiss();
            // 恢复透明度，否则背景一直为半透明
            ScreenUtil.backgroundAlpha(SettingsActivity.this, 1f);
            ToastUtils.showShortToast("已退出");
            SpUtils.remove(Utils.getContext(), "isLogin");
            SpUtils.remove(Utils.getContext(), "iconurl");
            SpUtils.remove(Utils.getContext(), "name");
            // UID is a static field, so every screen in this process sees the reset value at once.
            Constants.UID = "1";
            SpUtils.remove(Utils.getContext(), "hasBaby");
            SpUtils.remove(Utils.getContext(), "birthDate");
            SpUtils.remove(Utils.getContext(), "birthStamp");
            SpUtils.remove(Utils.getContext(), "babyName");
            SpUtils.remove(Utils.getContext(), "babyHead");
            SpUtils.remove(Utils.getContext(), "babyId");
            SpUtils.remove(Utils.getContext(), "babySex");
            SpUtils.remove(Utils.getContext(), "babyRelation");
            rl_logout.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
            // Finishing after the start removes settings from the back stack, so back does not
            // return to the logged-out settings page.
            startActivity(new Intent(SettingsActivity.this, BirthChooseActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        initView();
    }

    private void initView() {
        tv_notification = findViewById(R.id.tv_notification);
        // When notifications are on, the row is gray and disabled; when off, it is red and
        // tappable. onResume repeats this logic, so any change must be made in both places.
        if (AppUtils.isNotificationEnabled(this)) {
            tv_notification.setText(getString(R.string.notification_yes));
            tv_notification.setTextColor(getResources().getColor(R.color.gray_notification));
            tv_notification.setEnabled(false);
        } else {
            tv_notification.setText(getString(R.string.notification_no));
            tv_notification.setTextColor(getResources().getColor(R.color.red_notification));
            tv_notification.setEnabled(true);
        }
        // setEnabled(false) stops this listener from firing while notifications are already on.
        tv_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSet();
            }
        });


        tv_amount = findViewById(R.id.tv_amount);
        view = findViewById(R.id.view);
        // byte2Show formats the current cache size; after clearing, the label is set to a fixed
        // "0MB" text instead of being recomputed.
        tv_amount.setText(MathUtils.byte2Show(FileUtils.getCacheSize()));
        rl_logout = findViewById(R.id.rl_logout);
        // Rows hidden here stay hidden until the activity is created again, since onResume does
        // not touch them.
        if (!SpUtils.getBoolean(this, "isLogin", false)) {
            view.setVisibility(View.GONE);
            rl_logout.setVisibility(View.GONE);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_newMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.rl_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.clearCache();
                ToastUtils.showLongToast("缓存清除成功");
                tv_amount.setText("0MB");
            }
        });
        // Tapping this row opens LoginActivity with the isFromMine and isExchange flags and waits
        // for a result under REQUEST_FROM_SETTINGS.
        findViewById(R.id.rl_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                intent.putExtra("isFromMine", true);
                intent.putExtra("isExchange", true);
                startActivityForResult(intent, REQUEST_FROM_SETTINGS);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isNotificationEnabled(this)) {
            tv_notification.setText(getString(R.string.notification_yes));
            tv_notification.setTextColor(getResources().getColor(R.color.gray_notification));
            tv_notification.setEnabled(false);

        } else {
            tv_notification.setText(getString(R.string.notification_no));
            tv_notification.setTextColor(getResources().getColor(R.color.red_notification));
            tv_notification.setEnabled(true);
        }
    }

    private void gotoSet() {
        Intent localIntent = new Intent();
        // On API 26 and later the package goes in the platform's app-package extra. On 21 to 25
        // the "app_package" and "app_uid" extras are used. Older versions open the app details
        // page from a package: URI.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.1
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);

        } else {
            // 其他
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK opens the system settings screen in its own task, separate from this app's back
        // stack.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started with code 100 and ending with 101 is forwarded. setResult(102)
        // before finish delivers 102 to the activity hosting MineFragment, which started this
        // screen with 103. Any other result leaves the screen open.
        if (requestCode == REQUEST_FROM_SETTINGS && resultCode == 101) {
            setResult(102);
            finish();
        }
    }
}
