package com.dormeria.bbfs.model.bean;

import java.util.List;

/**
 * Response wrapper for a list: status (200 = ok), msg and the body items.
 */
public class SeriesDataResponse<T> {
    private int status;
    private String msg;
    private List<T> body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getBody() {
        return body;
    }

    public void setBody(List<T> body) {
        this.body = body;
    }
}
