package com.dormeria.bbfs.model.bean.collect;

import com.dormeria.bbfs.model.bean.TTDataResponse;

/**
 * Response of delloves; status 200 means removed.
 */
public class ResCancelCollect extends TTDataResponse<String> {
}
