/*
 * A serializable holder for one method name and its ordered text parameters. The list starts empty
 * and grows only through addMethodParam. getMethodParams returns the list itself, not a copy.
 */
package com.welsavel.android.ui.oraltest.xml.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StepMethodInfo implements Serializable {
    private String methodName;
    private List<String> methodParams = new ArrayList<>();

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public List<String> getMethodParams() {
        return methodParams;
    }

    public void addMethodParam(String param) {
        methodParams.add(param);
    }
}
