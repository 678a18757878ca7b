/*
 * Flattens one level of the contacts department tree into display rows, and gathers every user
 * below a set of departments. filter builds the rows for one opened department; collectUsers walks
 * the tree recursively.
 */
package com.mibevik.release.other;

import com.mibevik.release.http.response.ContactsBean;
import com.mibevik.release.http.response.DepartmentContentBean;
import com.mibevik.release.http.response.SubDepartmentList;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录部门树的整理
 */
public final class DepartmentFilter {

    /**
     * 一个部门的下一级行：先是子部门，再是本部门的人员。
     * A sub-department with neither sub-departments nor users is a leaf, as on the first level of
     * the contacts screen.
     */
    public List<DepartmentContentBean> filter(String departmentId, List<ContactsBean> departmentList, List<SubDepartmentList> userList) {
        // Both lists and each department's sub-lists must be non-null; an empty list just gives no
        // rows of that kind.
        List<DepartmentContentBean> rows = new ArrayList<>();
        for (ContactsBean department : departmentList) {
            DepartmentContentBean row = new DepartmentContentBean();
            row.setDepartmentId(department.getId());
            row.setParentId(department.getParentId());
            row.setUserCount(department.getUserCount());
            row.setDepartmentName(department.getDepartmentName());
            row.setDepartmentList(department.getDepartmentList());
            row.setUserList(department.getUserList());
            // A department counts as a leaf only when both of its lists are empty; a single user
            // or sub-department makes it expandable.
            row.setChild(department.getDepartmentList().isEmpty() && department.getUserList().isEmpty());
            rows.add(row);
        }
        for (SubDepartmentList user : userList) {
            DepartmentContentBean row = new DepartmentContentBean();
            row.setId(user.getId());
            row.setChild(true);
            row.setDepartmentName(user.getDepartmentName());
            row.setRealName(user.getRealName());
            // A user row's parent is the department being opened, while its departmentId keeps the
            // user's own department.
            row.setParentId(departmentId);
            row.setMobile(user.getMobile());
            row.setDepartmentId(user.getDepartmentId());
            row.setFullPortrait(user.getFullPortrait());
            rows.add(row);
        }
        return rows;
    }

    /**
     * 这些部门及其所有下级部门的人员
     */
    public List<SubDepartmentList> collectUsers(List<ContactsBean> departments) {
        // Depth first: a department's own users come before those of its sub-departments, so A
        // with u1 and sub-department B with u2 gives [u1, u2]. A user listed under several
        // departments appears once per listing.
        List<SubDepartmentList> users = new ArrayList<>();
        for (ContactsBean department : departments) {
            users.addAll(department.getUserList());
            users.addAll(collectUsers(department.getDepartmentList()));
        }
        return users;
    }
}
