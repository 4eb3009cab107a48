/*
 * Serializable step holding StepMethodInfo entries in the order they were added, read back by
 * index.
 */
package com.welsavel.android.ui.oraltest.xml.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StepInfo implements Serializable {

    private List<StepMethodInfo> methods = new ArrayList<>();

    public int getMethodsCount(){
        return methods.size();
    }
    public void addMethod(StepMethodInfo p) {
        methods.add(p);
    }
    /**
     * An index at or past the method count returns null.
     */
    public StepMethodInfo getMethod(int idx){
        if(idx < methods.size()){
            return  methods.get(idx);
        }
        return null;
    }
}
