/*
 * Holds one handling entry made of eleven String fields, an int State and a list of ImageUrlBean
 * items, each reachable through a getter and a setter. Most getters return the stored value, null
 * included. getRealName and getHistoryImgUrl are the two that put an empty value in place of null,
 * so callers can use their results without null checks.
 */
package com.mibevik.release.http.response;

import java.util.ArrayList;
import java.util.List;

public class EventHandleRecord {

    /**
     * EventId : null
     * HandleDate : null
     * HandleEvent : null
     * HandleMessage : null
     * HandlePeople : null
     * Id : null
     * ParentId : null
     * ReportPeople : null
     * CreateTime : null
     */

    private String     EventId;
    private String     HandleDate;
    private String     HandleEvent;
    private String     HandleMessage;
    private String     HandlePeople;
    private String     Id;
    private String     ParentId;
    private String     ReportPeople;
    private String     CreateTime;
    /**
     * RealName and ReportingTime are not in the key list above EventId, but they are set and read
     * like the other strings.
     */
    private String     RealName;
    private String     ReportingTime;
    /**
     * State is a primitive int, so it reads 0 until setState is called, and that default cannot be
     * told apart from a stored 0.
     */
    private int        State;
    private List<ImageUrlBean> HistoryImgUrl;

    public void setState(int state) {
        State = state;
    }

    public String getEventId() {
        return EventId;
    }

    public String getHandleDate() {
        return HandleDate;
    }

    public String getHandleEvent() {
        return HandleEvent;
    }

    public String getHandleMessage() {
        return HandleMessage;
    }

    public String getHandlePeople() {
        return HandlePeople;
    }

    /**
     * When HistoryImgUrl is null, each call returns a new empty ArrayList that is never stored, so
     * items added to it are lost; call setHistoryImgUrl first to get a list that can be changed in
     * place. A non-null list is returned itself, not a copy, so edits to it change this record.
     */
    public List<ImageUrlBean> getHistoryImgUrl() {
        return (HistoryImgUrl == null) ? new ArrayList<ImageUrlBean>() : HistoryImgUrl;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getRealName() {
        return RealName == null ? "" : RealName;
    }

    public void setReportingTime(String reportingTime) {
        ReportingTime = reportingTime;
    }

    public String getReportingTime() {
        return ReportingTime;
    }

    public int getState() {
        return State;
    }

    public void setHistoryImgUrl(List<ImageUrlBean> historyImgUrl) {
        HistoryImgUrl = historyImgUrl;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public void setHandleDate(String handleDate) {
        HandleDate = handleDate;
    }

    public void setHandleEvent(String handleEvent) {
        HandleEvent = handleEvent;
    }

    public void setHandleMessage(String handleMessage) {
        HandleMessage = handleMessage;
    }

    public void setHandlePeople(String handlePeople) {
        HandlePeople = handlePeople;
    }

    public String getId() {
        return Id;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setReportPeople(String reportPeople) {
        ReportPeople = reportPeople;
    }

    public String getReportPeople() {
        return ReportPeople;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
