package com.dormeria.bbfs.model.event;

/**
 * Asks the pages that subscribe to it to reload.
 */
public class RefreshEvent {
}
