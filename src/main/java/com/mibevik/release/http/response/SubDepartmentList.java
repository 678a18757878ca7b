/*
 * Holds single values, not a collection: ids, name, mobile, portrait and department fields of one
 * entry. Lombok generates the setters, and every hand-written getter maps null to "".
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

import lombok.Setter;

@Setter
public class SubDepartmentList implements Serializable {

    private String DepartmentId;
    private String DepartmentName;
    private String FullPortrait;
    private String Id;
    private String Mobile;
    private String RealName;

    /**
     * DepartmentId and Id are separate values. Because an unset one reads as "", callers should
     * test isEmpty() rather than null.
     */
    public String getDepartmentId() {
        return DepartmentId == null ? "" : DepartmentId;
    }

    public String getDepartmentName() {
        return DepartmentName == null ? "" : DepartmentName;
    }

    public String getFullPortrait() {
        return FullPortrait == null ? "" : FullPortrait;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public String getMobile() {
        return Mobile == null ? "" : Mobile;
    }

    public String getRealName() {
        return RealName == null ? "" : RealName;
    }

}
