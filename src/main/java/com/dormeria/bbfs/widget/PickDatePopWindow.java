/*
 * Year, month and day wheel picker in a full-width popup that reports the chosen date as three
 * strings through DateProvider. initLoopView seeds the three position fields from a fixed date,
 * builds the year list from 2000 to the current year, then the month and day lists, each sized by
 * the selection above it so no future date is offered. Scrolling a wheel stores its position and
 * rebuilds the lists below it. Construction dims the activity to 0.6 alpha, and dismissal restores
 * it.
 */
package com.dormeria.bbfs.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.DateUtil;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.widget.pickview.LoopScrollListener;
import com.dormeria.bbfs.widget.pickview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PickDatePopWindow extends PopupWindow {

    private View mView;
    private LoopView picker_year;
    private LoopView picker_month;
    private LoopView picker_day;
    private RelativeLayout rl_root;

    private int minYear;//设置最小年份
    private int maxYear;//设置最大年份
    /**
     * This initial value is replaced with a fixed date string in initLoopView before it is ever
     * parsed.
     */
    private String dateChose = DateUtil.getStrDate();
    private static final int DEFAULT_MIN_YEAR = 2000;

    /**
     * Zero-based positions into yearList, monthList and dayList; the list builders read them and
     * clamp monthPos and dayPos to the last entry.
     */
    private int yearPos = 0, monthPos = 0, dayPos = 0;

    private DateProvider dateProvider;

    public interface DateProvider{
        void giveDate(String year, String month, String day);
    }

    public PickDatePopWindow(Activity context, DateProvider dateProvider) {
        super(context);
        this.dateProvider = dateProvider;
        initView(context, dateProvider);
    }

    private void initView(Activity context,DateProvider dateProvider) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.datepicker_pop, null);
        TextView tv_sure = mView.findViewById(R.id.tv_sure);

        picker_year = mView.findViewById(R.id.picker_year);
        picker_month = mView.findViewById(R.id.picker_month);
        picker_day = mView.findViewById(R.id.picker_day);
        rl_root = mView.findViewById(R.id.rl_root);

        initLoopView();

        //点击事件
        rl_root.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                backgroundAlpha(context, 1f);
                // Reads the wheels' current items, not the position fields, and hands them over
                // only after dismiss has run.
                dateProvider.giveDate(yearList.get(picker_year.getSelectedItem()),monthList.get(picker_month.getSelectedItem()),dayList.get(picker_day.getSelectedItem()));
            }
        });

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x0000000);
        setBackgroundDrawable(dw);

        /**设置背景颜色变暗*/
        backgroundAlpha(context, 0.6f);

        /**设置pop关闭监听，当pop关闭的时候，背景恢复为原来的颜色*/
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

    }

    /**
     * 初始化滚轮：日期
     */
    private void initLoopView() {
        // maxYear is one past the current year because initPickerViews uses it as an exclusive
        // bound.
        maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        minYear = DEFAULT_MIN_YEAR;
        dateChose = "2018-08-08";
        // Must follow the minYear assignment, since setSelectedDate subtracts it: the fixed date
        // gives yearPos 18, monthPos 7 and dayPos 7.
        setSelectedDate(dateChose);

        picker_year.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                yearPos = item;

                Log.e("dev333", "yearPos = " + yearPos);
                // A new year can change the month count (the current year stops at this month), so
                // months are rebuilt before days.
                initMonthPickerView();
                initDayPickerView();
            }
        });
        picker_month.setLoopListener(new LoopScrollListener() {

            @Override
            public void onItemSelect(int item) {
                monthPos = item;

                Log.e("dev333", "monthrPos = " + monthPos);
                initDayPickerView();
            }
        });
        picker_day.setLoopListener(new LoopScrollListener() {

            @Override
            public void onItemSelect(int item) {
                Log.e("dev333", "dayPos = " + dayPos);
                dayPos = item;
            }
        });
        // Order matters: months compare yearPos with yearList.size(), and days compare monthPos
        // with monthList.size(), so each list must be built before the next.
        initPickerViews(); // init year loop view
        initMonthPickerView();
        initDayPickerView();
    }

    /**
     * Set selected date
     */
    public void setSelectedDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            long milliseconds = DateUtil.getLongFromyyyyMMdd(date);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // A result of -1 leaves the previous positions untouched, as does an empty or null
            // date.
            if (milliseconds != -1) {
                calendar.setTimeInMillis(milliseconds);
                yearPos = calendar.get(Calendar.YEAR) - minYear;
                monthPos = calendar.get(Calendar.MONTH);
                // Calendar months are already zero-based, but days of month start at 1, hence only
                // the day is shifted.
                dayPos = calendar.get(Calendar.DATE) - 1;
            }
        }
    }

    /**
     * constructor pickers
     */
    List<String> yearList = new ArrayList<String>();
    /**
     * Field initialisers such as yearList run before the constructor body, so the list exists when
     * initView reaches here; the loop adds maxYear - minYear entries, e.g. a current year Y gives
     * Y - 1999 entries from 2000 to Y.
     */
    private void initPickerViews() {
        int yearCount = maxYear - minYear;
        for (int i = 0; i < yearCount; i++) {
            yearList.add(DateUtil.format2LenStr(minYear + i));
        }
        picker_year.setDataList((ArrayList<String>) yearList);
        picker_year.setInitPosition(yearPos);
    }

    List<String> monthList = new ArrayList<String>();
    private void initMonthPickerView() {
        monthList = new ArrayList<String>();
        // Only the last year in the list, the current year, is cut at the current month;
        // Calendar.MONTH is zero-based, so the count adds 1.
        if (yearPos == yearList.size() - 1) {
            int latestMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            for (int i = 0; i < latestMonth; i++) {
                monthList.add(DateUtil.format2LenStr(i + 1));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                monthList.add(DateUtil.format2LenStr(i + 1));
            }
        }
        picker_month.setDataList((ArrayList<String>) monthList);
        // The clamp keeps an earlier month choice valid after switching to a shorter list, e.g.
        // position 11 becomes the last available month.
        if (monthList.size() - 1 < monthPos) {
            monthPos = monthList.size() - 1;
        }

        Log.e("dev3334", "動了---------------------------- monthPos = " + (monthPos+1));

        picker_month.setInitPosition(monthPos);
    }

    List<String> dayList = new ArrayList<String>();
    private void initDayPickerView() {
        Calendar calendar = Calendar.getInstance();
        dayList = new ArrayList<String>();
        // start from the 1st so that setting a shorter month does not roll over
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, minYear + yearPos);
        calendar.set(Calendar.MONTH, monthPos);
        int dayMaxInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Both last entries mean the current month of the current year, which is cut at today's
        // date.
        if (yearPos == yearList.size() - 1 && monthPos == monthList.size() - 1) {
            int latestDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < latestDay; i++) {
                dayList.add(DateUtil.format2LenStr(i + 1));
            }
        } else {
            for (int i = 0; i < dayMaxInMonth; i++) {
                dayList.add(DateUtil.format2LenStr(i + 1));
            }
        }
        picker_day.setDataList((ArrayList<String>) dayList);
        // Same clamp as months, e.g. day position 30 drops to 27 when February has 28 days.
        if (dayList.size() - 1 < dayPos) {
            dayPos = dayList.size() - 1;
        }
        picker_day.setInitPosition(dayPos);
    }


    /**设置添加屏幕的背景透明度*/
    public void backgroundAlpha(Activity context, float bgAlpha)
    {
        // Changes the whole activity window's alpha, not the popup's; the dim-behind flag is added
        // on each call, while only alpha differs between dimming and restoring.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
