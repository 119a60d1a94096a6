/*
 * Lets the user pick a baby's birth date on three looping wheels, saves it locally and posts it to
 * the server through the presenter. initViewAndEvent turns a default date into wheel positions,
 * then initView builds the year list and cascades into the month and day lists. Scrolling the year
 * rebuilds month and day, and scrolling the month rebuilds day, clamping positions as lists
 * shrink. goToMain reads the wheels, stores the date and posts a BabyPostBean. The presenter
 * answers through yesNetwork, which opens MainFrameActivity, or noNetwork, which shows a toast.
 */
package com.dormeria.bbfs.ui.birth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.util.DateUtil;
import com.common.util.ToastUtils;
import com.common.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.login.BabyPostBean;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.widget.pickview.LoopScrollListener;
import com.dormeria.bbfs.widget.pickview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class BirthChooseActivity extends BaseUmActivity implements IBaseMvpActivity<BirthChoosePresenter>, BirthChooseContract.View {
    @BindView(R.id.picker_year)
    LoopView picker_year;
    @BindView(R.id.picker_month)
    LoopView picker_month;
    @BindView(R.id.picker_day)
    LoopView picker_day;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.go_tv)
    TextView go_tv;  //进入首页

    @Inject
    BirthChoosePresenter mPresenter;


    /**
     * First selectable year; the year list runs from here up to maxYear minus one.
     */
    private static final int DEFAULT_MIN_YEAR = 2000;   // 默认起始年限

    private String dateChose = DateUtil.getStrDate();
    /**
     * Positions are zero-based indices into the lists: yearPos is year minus minYear, monthPos is
     * a Calendar month, dayPos is day minus one.
     */
    private int yearPos = 0; // 默认显示年份
    private int monthPos = 0; // 默认显示月份
    private int dayPos = 0; // 默认显示日期
    /**
     * Exclusive bound set to the current year plus one, so the last year entry is the current
     * year.
     */
    private int maxYear; // 可选择的最大年份
    private int minYear; // 可选择的最小年份

    /**
     * yearList is filled once, while monthList and dayList are replaced with new lists on each
     * rebuild.
     */
    List<String> yearList = new ArrayList<>();
    List<String> monthList = new ArrayList<>();
    List<String> dayList = new ArrayList<>();
    private static final int VALID_CLICK = 0X01;

    // 重新启用进入按钮，防止重复点击
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // go_tv may already be nulled by unbind when the delayed message arrives, so the check
            // avoids touching a cleared field.
            if (msg.what == VALID_CLICK && go_tv != null) {
                go_tv.setEnabled(true);
            }

        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_birthchoose;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("宝宝出生日期页"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("宝宝出生日期页");
    }

    @Override
    public void initViewAndEvent() {
        // For example, with a current year of 2024 maxYear is 2025, and initPickerViews creates 25
        // entries from 2000 to 2024.
        maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        minYear = DEFAULT_MIN_YEAR;

        // This replaces the field's initial value; setSelectedDate turns it into yearPos 18,
        // monthPos 7 (August, since Calendar months start at 0) and dayPos 7.
        dateChose = "2018-08-08";

        // Must run before initView because the computed positions feed each wheel's
        // setInitPosition.
        setSelectedDate(dateChose);


        initView();

        // The login link is shown only to users without a stored isLogin flag.
        if (SpUtils.getBoolean(Utils.getContext(), "isLogin", false)) {
            tv_account.setVisibility(View.GONE);
        } else {
            tv_account.setVisibility(View.VISIBLE);
        }

        MobclickAgent.onEvent(this, "02");

    }

    @OnClick(R.id.tv_account)
    public void loginClick() {
        startActivity(new Intent(BirthChooseActivity.this, LoginActivity.class));
        BirthChooseActivity.this.finish();

    }

    private void initView() {
        picker_year.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // Month is rebuilt before day because the day count depends on monthPos after it
                // has been clamped.
                yearPos = item;
                initMonthPickerView();
                initDayPickerView();
            }
        });
        picker_month.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                monthPos = item;
                initDayPickerView();
            }
        });
        picker_day.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                dayPos = item;
            }
        });

        // The year list must exist first, since the month and day builders compare positions
        // against yearList.size() minus one.
        initPickerViews(); // init year loop view
        // Init month and day items
        initMonthPickerView();
        initDayPickerView();
    }

    @Override
    public BirthChoosePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(Items items) {

    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void noNetwork() {
        ToastUtils.showShortToast("请检查网络~~");
    }

    @Override
    public void yesNetwork() {
        startActivity(new Intent(BirthChooseActivity.this, MainFrameActivity.class));
        BirthChooseActivity.this.finish();

    }


    @OnClick(R.id.go_tv)
    public void goToMain() {

        // The button is disabled at once and re-enabled by mHandler after 2000 ms, so taps in
        // between are ignored.
        mHandler.sendEmptyMessageDelayed(VALID_CLICK, 2000);
        go_tv.setEnabled(false);


        // Each wheel's selected index reads back its own list, e.g. "2018", "08" and "08" join
        // into "2018-08-08".
        String birthString = (yearList.get(picker_year.getSelectedItem()) + "-" + monthList.get(picker_month.getSelectedItem()) + "-" + dayList.get(picker_day.getSelectedItem()));

        long timeStamp = DateUtil.getStringToDate(birthString, "yyyy-MM-dd");


        // The date is saved before the request result is known, so it stays stored even if the
        // post fails.
        SpUtils.putString(Utils.getContext(), "birthDate", birthString);
        SpUtils.putString(Utils.getContext(), "birthStamp", timeStamp + "");


        //请求接口
        BabyPostBean babyPostBean = new BabyPostBean();
        babyPostBean.setBbimgurl("");         //头像url
        babyPostBean.setBbname("宝宝");          //宝宝名字
        // Sent as the same epoch-second timestamp saved under birthStamp.
        babyPostBean.setBirthday(timeStamp + "");   //出生日期
        babyPostBean.setSex("");              //性别
        // The uid comes from the stored "UserUid" and defaults to an empty string when absent.
        babyPostBean.setUid(SpUtils.getString(BirthChooseActivity.this, "UserUid", ""));    //用户id
        // The reply arrives asynchronously through yesNetwork or noNetwork, after the flags below
        // are already written.
        mPresenter.postBabyInfo(babyPostBean);


        SpUtils.putString(Utils.getContext(), "babyName", "宝宝");

        // hasBaby is set true without waiting for the server response.
        SpUtils.putBoolean(Utils.getContext(), "hasBaby", true);


    }


    /**
     * An empty string, or a parse result of -1, leaves all three positions unchanged.
     */
    public void setSelectedDate(String dateChose) {
        if (!TextUtils.isEmpty(dateChose)) {
            long time = DateUtil.getLongFromyyyyMMdd(dateChose);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            if (time != -1) {
                calendar.setTimeInMillis(time);
                yearPos = calendar.get(Calendar.YEAR) - minYear;
                monthPos = calendar.get(Calendar.MONTH);
                dayPos = calendar.get(Calendar.DAY_OF_MONTH) - 1;
            }
        }
    }

    private void initPickerViews() {
        // The count excludes maxYear, so the current year is the last entry.
        int yearCount = maxYear - minYear;
        for (int i = 0; i < yearCount; i++) {
            yearList.add(DateUtil.format2LenStr(minYear + i));
        }
        picker_year.setDataList((ArrayList) yearList);
        picker_year.setInitPosition(yearPos);
    }

    private void initMonthPickerView() {
        monthList = new ArrayList<>();
        // When the current year is chosen, only months up to this one are listed; in April that
        // gives four entries.
        if (yearPos == yearList.size() - 1) {
            // Current year
            int maxMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            for (int i = 0; i < maxMonth; i++) {
                monthList.add(DateUtil.format2LenStr(i + 1));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                monthList.add(DateUtil.format2LenStr(i + 1));
            }
        }
        picker_month.setDataList((ArrayList) monthList);
        // Clamps monthPos to the last entry, e.g. a saved position of 7 becomes 3 when switching
        // to the current year in April.
        if (monthList.size() - 1 < monthPos) {
            monthPos = monthList.size() - 1;
        }
        picker_month.setInitPosition(monthPos);
    }

    private void initDayPickerView() {
        Calendar c = Calendar.getInstance();
        dayList = new ArrayList<>();
        // Day is set to 1 first so that changing year and month cannot roll over; on the 31st,
        // moving to February would otherwise land in March.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, minYear + yearPos);
        c.set(Calendar.MONTH, monthPos);
        // getActualMaximum returns that month's length, e.g. 29 for February 2020 and 28 for
        // February 2019.
        int dayCount = c.getActualMaximum(Calendar.DATE);
        // Only the current year's current month stops at today's day of month; every other month
        // lists all its days.
        if (yearPos == yearList.size() - 1 && monthPos == monthList.size() - 1) {
            // Current month
            int maxDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < maxDay; i++) {
                dayList.add(DateUtil.format2LenStr(i + 1));
            }
        } else {
            for (int i = 0; i < dayCount; i++) {
                dayList.add(DateUtil.format2LenStr(i + 1));
            }
        }
        picker_day.setDataList((ArrayList) dayList);
        // Clamps dayPos to the last day, e.g. 30 becomes 27 when February 2019 is chosen.
        if (dayList.size() - 1 < dayPos) {
            dayPos = dayList.size() - 1;
        }
        picker_day.setInitPosition(dayPos);
    }
}
