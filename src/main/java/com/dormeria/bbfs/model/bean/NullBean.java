/*
 * Fieldless type used as the data payload of the baby-info update response.
 */
package com.dormeria.bbfs.model.bean;

public class NullBean {
}
