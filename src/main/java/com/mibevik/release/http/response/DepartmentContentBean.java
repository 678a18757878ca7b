/*
 * Serializable holder for one entry of a department listing: string fields, two boolean flags, and
 * two nested lists. Every string getter except getDepartmentId returns "" when its field is null.
 * Both list getters return a new empty ArrayList when their field is null. Setters store what they
 * are given without checks, so a bean built by setters alone starts with every field null or false
 * until each one is filled.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartmentContentBean implements Serializable {

    /**
     * departmentId is the one string field whose getter passes null through unchanged, so callers
     * must check it themselves.
     */
    private String departmentId;
    private String DepartmentName;
    private String FullPortrait;
    private String id;
    /**
     * isChild and isCheck start false and change only through setChild and setCheck.
     */
    private boolean isChild;
    private String mobile;
    private String parentId;
    private String realName;
    private String userCount;
    private boolean isCheck;
    /**
     * DepartmentList holds ContactsBean items and UserList holds SubDepartmentList items; the
     * element types are not swapped to match the names.
     */
    private List<ContactsBean> DepartmentList;
    private List<SubDepartmentList> UserList;

    public String getDepartmentId() {
        return departmentId;
    }

    public List<ContactsBean> getDepartmentList() {
        // When the field is unset or null, a fresh empty list is returned on each call, so items
        // added to it are not kept; call setDepartmentList to store a list.
        if (DepartmentList == null) {
            return new ArrayList<>();
        } else {
            return DepartmentList;
        }
    }

    public String getDepartmentName() {
        if (DepartmentName == null) {
            return "";
        } else {
            return DepartmentName;
        }
    }

    public String getFullPortrait() {
        if (FullPortrait == null) {
            return "";
        } else {
            return FullPortrait;
        }
    }

    public String getId() {
        if (id == null) {
            return "";
        } else {
            return id;
        }
    }

    public String getMobile() {
        if (mobile == null) {
            return "";
        } else {
            return mobile;
        }
    }

    public String getParentId() {
        if (parentId == null) {
            return "";
        } else {
            return parentId;
        }
    }

    public String getRealName() {
        if (realName == null) {
            return "";
        } else {
            return realName;
        }
    }

    public String getUserCount() {
        if (userCount == null) {
            return "";
        } else {
            return userCount;
        }
    }

    public List<SubDepartmentList> getUserList() {
        // Same rule as getDepartmentList: a null field gives a new throwaway empty list each call,
        // never the stored field.
        if (UserList == null) {
            return new ArrayList<>();
        } else {
            return UserList;
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isChild() {
        return isChild;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * The reference is stored as given, so later changes to the caller's list show through
     * getDepartmentList.
     */
    public void setDepartmentList(List<ContactsBean> departmentList) {
        DepartmentList = departmentList;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setFullPortrait(String fullPortrait) {
        FullPortrait = fullPortrait;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public void setUserList(List<SubDepartmentList> userList) {
        UserList = userList;
    }

}
