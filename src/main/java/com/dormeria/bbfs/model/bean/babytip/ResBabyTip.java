package com.dormeria.bbfs.model.bean.babytip;

import com.dormeria.bbfs.model.bean.TTDataResponse;

/**
 * Response of the tip lists and of the tip search.
 */
public class ResBabyTip extends TTDataResponse<BabyTipBean> {
}
