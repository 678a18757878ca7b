/*
 * Serializable department node: DepartmentList nests child departments of the same type, and
 * UserList holds SubDepartmentList items. Lombok @Setter writes the fields, while each handwritten
 * getter replaces null with an empty string, an empty list, or "0" for UserCount.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

@Setter
public class ContactsBean implements Serializable {
    private List<ContactsBean> DepartmentList;
    private String DepartmentName;
    private String Id;
    private String ParentId;
    private String UserCount;
    private List<SubDepartmentList> UserList;

    /**
     * The substitute list is created on each call and never stored, so additions to it do not
     * reach the bean.
     */
    public List<ContactsBean> getDepartmentList() {
        return DepartmentList != null ? DepartmentList : new ArrayList<>();
    }

    public String getDepartmentName() {
        return DepartmentName != null ? DepartmentName : "";
    }

    public String getId() {
        return Id != null ? Id : "";
    }

    public String getParentId() {
        return ParentId != null ? ParentId : "";
    }

    public String getUserCount() {
        return UserCount != null ? UserCount : "0";
    }

    public List<SubDepartmentList> getUserList() {
        return UserList != null ? UserList : new ArrayList<>();
    }

}
