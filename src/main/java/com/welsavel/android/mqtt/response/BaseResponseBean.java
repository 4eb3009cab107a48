/*
 * Serializable base for response objects, holding a command name, a token and the request object
 * this response answers; subclasses add their own payload fields beside these shared ones.
 */
package com.welsavel.android.mqtt.response;

import com.welsavel.android.mqtt.request.BaseRequestBean;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {

    /**
     * A fixed UID makes deserialization check this value instead of a hash computed from the class
     * layout.
     */
    private static final long serialVersionUID = 1L;

    private BaseRequestBean requestBean;

    private String cmd;

    private String token;

    public BaseRequestBean getRequestBean() {
        return requestBean;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setRequestBean(BaseRequestBean requestBean) {
        this.requestBean = requestBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
