package com.dormeria.bbfs.util.slide;

/**
 * 侧滑的一些静态变量
 */
public final class ItemConfig {
    //在向左滑动时setTag时的值
    public static final int SLIDING_LEFT = 4;

    //在向右滑动时setTag时的值
    public static final int SLIDING_RIGHT = 8;

    //滑动时无状态
    public static final int SLIDING_NONE = 1;

    //向左滑动动画结束
    public static final int SLIDED_LEFT = 1;

    //向右滑动动画结束
    public static final int SLIDED_RIGHT = 4;

    //最多显示多少个item
    public static final int DEFAULT_SHOW_ITEM = 2;

    //不叠加的item之间的偏移量
    public static final int DEFAULT_TRANSLATE_Y = 14;

    //叠加部分的缩放倍数
    public static final float DEFAULT_SCALE = 0.1f;

    //旋转的最大角度
    public static final float DEFAULT_ROTATE_DEGREE = 15f;

    //滑动的进度
    public static final float DEFAULT_TEST = 0.02f;
}
