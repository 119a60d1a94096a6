/*
 * Declares an empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.dormeria.bbfs.model.event;

public class BabyTipRefresh {
}
