package com.common.base;

/**
 * Marker for the views of the MVP contracts; each contract's View adds its own callbacks.
 */
public interface BaseView {
}
