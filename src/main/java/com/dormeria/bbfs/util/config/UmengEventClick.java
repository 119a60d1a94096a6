/*
 * Click-statistics event ids, one string constant per tracked action, with the Chinese comment
 * above each naming the screen or button it counts. Fields declared in an interface are implicitly
 * public, static and final, so every id is a compile-time constant that callers inline.
 */
package com.dormeria.bbfs.util.config;

public interface UmengEventClick {
    //注册模块
    public static final String um_01 = "01";

    //登录模块
    public static final String um_02 = "02";

    //手机验证码登录
    public static final String um_03 = "03";

    //帮忙起名点击次数
    public static final String um_04 = "04";

    //宝宝信息完善点击次数
    public static final String um_05 = "05";

    //引导页wx登录
    public static final String um_06 = "06";

    //引导页qq登录
    public static final String um_07 = "07";

    //底部导航模块
    public static final String um_08 = "08";

    //消息模块
    public static final String um_09 = "09";

    //底部导航模块  如果点击同一个tab，则不统计
    public static final String um_10 = "010";

    /**
     * um_xxx holds "10" while um_10 holds "010"; String.equals treats these as different ids, so
     * they are not interchangeable wherever ids are compared or reported.
     */
    public static final String um_xxx = "10";

    //标记
    public static final String um_11 = "011";

    //点击跳转到详情按钮
    public static final String um_12 = "012";

    //点击专题
    public static final String um_13 = "013";

    //点击取消
    public static final String um_14 = "014";

    //添加宝宝
    public static final String um_15 = "015";

    //双胞胎
    public static final String um_16 = "016";

    //编辑宝宝
    public static final String um_17 = "017";

    //我的宝宝信息  选择性别
    public static final String um_18 = "018";

    //我的宝宝信息  选择生日
    public static final String um_019 = "019";

    //搜索框
    public static final String um_020 = "020";

    //发送其他
    public static final String um_021 = "021";

    //发送给好友
    public static final String um_022 = "022";

    //生成图片
    public static final String um_023 = "023";

    //取名、找名
    public static final String um_024 = "024";

    //新版宝宝命名
    public static final String um_025 = "025";

    //黑名单列表
    public static final String um_026 = "026";

    //黑名单列表 nextBtn
    public static final String um_027 = "027";
}
