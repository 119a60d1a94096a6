/*
 * Declares one integer constant, _all, whose value is 0.
 */
package com.dormeria.bbfs;

public class BR {
  public static final int _all = 0;
}
