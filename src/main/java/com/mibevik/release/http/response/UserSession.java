/*
 * Holds seventeen String values that describe a user and its tokens, each with a getter and a
 * setter and no other logic. Three getters, for ALiYunMsgTag, CompanyId and PositionNames, return
 * an empty string when the field is null. Every other getter returns the field as stored, so
 * callers must handle null there.
 */
package com.mibevik.release.http.response;

public class UserSession {

    private String ALiYunMsgTag;
    /**
     * ApiToken, WebToken and the lowercase token are three separate fields, and getToken reads
     * only token, not ApiToken.
     */
    private String ApiToken;
    private String CompanyId;
    private String DepartmentId;
    private String DepartmentName;
    /**
     * IsOnline and IsSystem are Strings, not booleans, so any flag value has to be compared as
     * text.
     */
    private String IsOnline;
    private String IsSystem;
    private String Portrait;
    /**
     * PositionIds and RoleIds each hold the single String that was set, and nothing here splits
     * them into separate ids.
     */
    private String PositionIds;
    private String PositionNames;
    private String RealName;
    private String RoleIds;
    private String UserId;
    private String UserName;
    private String UserStatus;
    private String WebToken;
    private String token;

    public String getALiYunMsgTag() {
        return ALiYunMsgTag == null ? "" : ALiYunMsgTag;
    }

    /**
     * Setters store the argument as given, so passing null here makes getALiYunMsgTag return an
     * empty string afterwards.
     */
    public void setALiYunMsgTag(String ALiYunMsgTag) {
        this.ALiYunMsgTag = ALiYunMsgTag;
    }

    public String getApiToken() {
        return ApiToken;
    }

    public void setApiToken(String ApiToken) {
        this.ApiToken = ApiToken;
    }

    public String getCompanyId() {
        return CompanyId == null ? "" : CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getIsOnline() {
        return IsOnline;
    }

    public void setIsOnline(String IsOnline) {
        this.IsOnline = IsOnline;
    }

    public String getIsSystem() {
        return IsSystem;
    }

    public void setIsSystem(String IsSystem) {
        this.IsSystem = IsSystem;
    }

    public String getPortrait() {
        return Portrait;
    }

    public void setPortrait(String Portrait) {
        this.Portrait = Portrait;
    }

    public String getPositionIds() {
        return PositionIds;
    }

    public void setPositionIds(String PositionIds) {
        this.PositionIds = PositionIds;
    }

    public String getPositionNames() {
        return PositionNames == null ? "" : PositionNames;
    }

    public void setPositionNames(String PositionNames) {
        this.PositionNames = PositionNames;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getRoleIds() {
        return RoleIds;
    }

    public void setRoleIds(String RoleIds) {
        this.RoleIds = RoleIds;
    }

    /**
     * Returns the lowercase token field, which only setToken writes; it is null until that call.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String UserStatus) {
        this.UserStatus = UserStatus;
    }


    /**
     * Returns WebToken as stored, null included, unlike the three getters that put an empty string
     * in place of null.
     */
    public String getWebToken() {
        return WebToken;
    }

    public void setWebToken(String WebToken) {
        this.WebToken = WebToken;
    }

}
