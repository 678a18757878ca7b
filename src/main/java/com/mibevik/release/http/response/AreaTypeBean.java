/*
 * Serializable area type node whose accessors Lombok @Data generates; ChildList nests further
 * nodes of the same type.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AreaTypeBean implements Serializable {
    private String Name;
    private String Id;
    private String ParentId;
    private String Icon;
    private int AreaType;
    private List<AreaTypeBean> ChildList;

}
