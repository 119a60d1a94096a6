/*
 * Holds one recipe step heading as a single mutable text field.
 */
package com.dormeria.bbfs.model.bean.recipepage;

public class ReciStepTitleBean {
    private String stepTitle;

    public String getStepTitle() {
        return stepTitle;
    }

    public void setStepTitle(String stepTitle) {
        this.stepTitle = stepTitle;
    }
}
