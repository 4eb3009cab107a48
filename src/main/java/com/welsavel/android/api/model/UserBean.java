/*
 * Serializable user record holding int ids for the user and the class, both a name and a student
 * name, a phone, a class name and an int isBind code.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * Unset ints read 0, so id 0 and classId 0 also show up on a bean that was never filled in.
     */
    private int id;
    private String name;
    private String studentName;
    private String phone;
    private int classId;
    private String className;
    /**
     * Kept as an int code, not a boolean, and no value is checked.
     */
    private int isBind;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }
}
