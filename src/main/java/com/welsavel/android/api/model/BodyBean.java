/*
 * Wraps a request's param object together with string metadata fields for app, charset, language,
 * service version, signature, terminal and timestamp. Only param has a getter, so the other fields
 * can be written through this class but not read back from it.
 */
package com.welsavel.android.api.model;

/**
 * The request envelope: the param object plus app, terminal and signature fields.
 */
public class BodyBean {
    private String appVersion;
    private String charset;
    private String language;
    /**
     * param is typed Object, so any payload fits, and its shape is not checked here.
     */
    private Object param;
    private String serviceVersion;
    private String sign;
    private String terminalCode;
    private String terminalType;
    private String terminalVersion;
    /**
     * The timestamp is kept as a String; callers format it before calling setTimestamp.
     */
    private String timestamp;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns the same param reference that setParam stored, not a copy.
     */
    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setTerminalVersion(String terminalVersion) {
        this.terminalVersion = terminalVersion;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
