package com.dormeria.bbfs.model.event;

/**
 * Posted when a recipe or tip is collected or uncollected.
 */
public class LoveRefresh {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
