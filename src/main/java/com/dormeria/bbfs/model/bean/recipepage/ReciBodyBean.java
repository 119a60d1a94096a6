/*
 * Holds one ingredient line, with name and amount both kept as text; an amount such as "200g" is
 * not parsed.
 */
package com.dormeria.bbfs.model.bean.recipepage;

/**
 * An ingredient of a recipe and its amount.
 */
public class ReciBodyBean {
    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
