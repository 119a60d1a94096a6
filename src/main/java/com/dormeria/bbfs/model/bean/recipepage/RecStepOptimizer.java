/*
 * Data holder for a step row, with no logic: the text and picture of a ReciStepBodyBean plus its
 * position.
 */
package com.dormeria.bbfs.model.bean.recipepage;

/**
 * A step row: its text, picture and place (stepCurrent of stepSum, from 1).
 */
public class RecStepOptimizer {
    private String content;
    private String imgurl;
    /**
     * Both counts default to 0. A row for step 3 of 5 carries stepCurrent 3 and stepSum 5, so
     * stepCurrent runs from 1 up to stepSum.
     */
    private int stepSum;
    private int stepCurrent;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getStepSum() {
        return stepSum;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public int getStepCurrent() {
        return stepCurrent;
    }

    public void setStepCurrent(int stepCurrent) {
        this.stepCurrent = stepCurrent;
    }
}
