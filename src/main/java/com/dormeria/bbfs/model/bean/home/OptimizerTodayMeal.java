package com.dormeria.bbfs.model.bean.home;

/**
 * One meal of the day on the home strip: its first dish, the meal's order and its number of dishes.
 */
public class OptimizerTodayMeal extends TodayMealBean {
    private int number;
    private int order;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
