/*
 * Holds the state of one task item as plain fields: task and content ids, a type, the completion
 * method with its depict text, and two flags, enableSubmit and isPass. Every text field is an
 * unchecked String, so each may be null.
 */
package com.welsavel.android.bean;

public class EvaluatTaskBean {
    private String taskId;
    private String taskContentId;
    private String type;
    private String completionMethod;
    private String completionMethodDepict;
    /**
     * A boxed Integer beside the primitive int isPass. An unset enableSubmit stays null, while an
     * unset isPass reads as 0. Callers must null-check enableSubmit before unboxing it.
     */
    private Integer enableSubmit;
    private int isPass;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskContentId() {
        return taskContentId;
    }

    public void setTaskContentId(String taskContentId) {
        this.taskContentId = taskContentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompletionMethod() {
        return completionMethod;
    }

    public void setCompletionMethod(String completionMethod) {
        this.completionMethod = completionMethod;
    }

    public String getCompletionMethodDepict() {
        return completionMethodDepict;
    }

    public void setCompletionMethodDepict(String completionMethodDepict) {
        this.completionMethodDepict = completionMethodDepict;
    }

    public Integer getEnableSubmit() {
        return enableSubmit;
    }

    public void setEnableSubmit(Integer enableSubmit) {
        this.enableSubmit = enableSubmit;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }
}
