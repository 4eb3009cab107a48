package me.hz.framework.http;

import java.io.Serializable;

/**
 * The envelope every answer shares: {"code":200,"status":200,"message":"..."} plus the payload a
 * subclass declares. Serializable so responses can travel in Intents.
 */
public class BaseResponse implements Serializable {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private int status;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Any code other than 200 is a failed call.
     */
    public boolean isCodeInvalid() {
        return code != CODE_SUCCESS;
    }
}
