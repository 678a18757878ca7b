/*
 * Pairs an int type key with its name. getTypeName has no null fallback, so an unset name reads as
 * null while an unset key reads as 0.
 */
package com.mibevik.release.http.response;

/**
 *    desc   : 类型项
 */
public class TypeItemBean {

    private int TypeKey;
    private String TypeName;

    public int getTypeKey() {
        return TypeKey;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeKey(int typeKey) {
        TypeKey = typeKey;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

}
