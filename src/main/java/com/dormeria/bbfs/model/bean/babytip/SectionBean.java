package com.dormeria.bbfs.model.bean.babytip;

/**
 * An age range in months for a tip tab. A range built from its start alone is open-ended and ends
 * at month 100.
 */
public class SectionBean {
    private int start;
    private int end = 100;

    public SectionBean(int start) {
        this.start = start;
    }

    public SectionBean(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
