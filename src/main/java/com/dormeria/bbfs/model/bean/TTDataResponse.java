package com.dormeria.bbfs.model.bean;

/**
 * Response wrapper for a single object: status (200 = ok), msg and body.
 */
public class TTDataResponse<T> {
    private int status;
    private String msg;
    private T body;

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

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
