/*
 * Groups a department name and id with a list of DepartmentContentBean entries and a selection
 * flag. The two-argument constructor leaves the list null and itemIsCheck false. The four-argument
 * constructor sets all four fields at once.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartmentTitleBean implements Serializable {

    /**
     * When this is null, getDepartmentContentBeans returns a new empty list each time, so items
     * added there are lost unless set back with the setter.
     */
    private List<DepartmentContentBean> departmentContentBeans;

    private String DepartmentName;

    private String departmentId;

    private boolean itemIsCheck;

    public DepartmentTitleBean(String DepartmentName, String departmentId){
        this.DepartmentName = DepartmentName;
        this.departmentId = departmentId;
    }

    public List<DepartmentContentBean> getDepartmentContentBeans() {
        if (departmentContentBeans==null){
            return new ArrayList<>();
        }else {
            return departmentContentBeans;
        }

    }

    /**
     * Unlike getDepartmentName, this returns null as stored.
     */
    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        if (DepartmentName == null){
            return "";
        }else {
            return DepartmentName;
        }
    }

    public boolean isItemIsCheck() {
        return itemIsCheck;
    }

    public void setDepartmentContentBeans(List<DepartmentContentBean> departmentContentBeans) {
        this.departmentContentBeans = departmentContentBeans;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setItemIsCheck(boolean itemIsCheck) {
        this.itemIsCheck = itemIsCheck;
    }

    /**
     * The list reference is kept, not copied, so edits to the caller's list appear here.
     */
    public DepartmentTitleBean(List<DepartmentContentBean> departmentContentBeans, String DepartmentName, String departmentId, boolean itemIsCheck){
        this.departmentContentBeans = departmentContentBeans;
        this.DepartmentName = DepartmentName;
        this.departmentId = departmentId;
        this.itemIsCheck = itemIsCheck;
    }
}
