/*
 * Serializable key/value label tied to a user id and name, with a selection flag. Every getter
 * returns its field as stored, so unset strings come back as null rather than "".
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

public class LabelBean implements Serializable {

    private String Key;
    private String UserId;
    private String UserName;
    private String Value;
    /**
     * isSelected starts false and changes only through setSelected.
     */
    private boolean isSelected;

    public String getKey() {
        return Key;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getValue() {
        return Value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setValue(String value) {
        Value = value;
    }
}
