/*
 * Serializable detail of one matter: id, title, end time, status and level codes, status text,
 * last user name, content, attachments, operation records and a per-user MatterWorkInfoBean list.
 * Unlike the sibling beans, every getter here returns null when unset. equals, hashCode and
 * toString read all eleven fields through their getters in the same order. As a result, two beans
 * with equal field values are equal, hash alike and print alike. canEqual lets a subclass refuse
 * equality with a plain instance while keeping equals symmetric.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.List;

public class MySendMatterDetailBean implements Serializable {

    private String Id;
    private String Title;
    private String EndTime;
    private int MatterStatus;
    private String MatterStatusText;
    private int MatterLevel;
    private String LastUserName;
    private String Content;
    private List<TaskFileBean> AxtMatterAttachList;
    private List<TaskEventDetailBean> MatterUserOperateRecordList;
    private List<MatterWorkInfoBean> MatterUserList;

    /**
     * A subclass that overrides this to accept only its own type makes equals return false in both
     * directions against a base instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MySendMatterDetailBean;
    }

    @Override
    public boolean equals(Object other) {
        // The same-reference check returns early and skips all field comparisons.
        if (other == this) {
            return true;
        }
        if (!(other instanceof MySendMatterDetailBean)) {
            return false;
        }
        MySendMatterDetailBean that = (MySendMatterDetailBean) other;
        // The check runs on the other object with this as argument, so a subclass on either side
        // can veto the match.
        if (!that.canEqual(this)) {
            return false;
        }
        String id = getId();
        String otherId = that.getId();
        // This is null-safe: two nulls count as equal, and null against non-null does not.
        if (id == null ? otherId != null : !id.equals(otherId)) {
            return false;
        }
        String title = getTitle();
        String otherTitle = that.getTitle();
        if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
            return false;
        }
        String endTime = getEndTime();
        String otherEndTime = that.getEndTime();
        if (endTime == null ? otherEndTime != null : !endTime.equals(otherEndTime)) {
            return false;
        }
        // The int fields are compared directly; no text field is used in their place.
        if (getMatterStatus() != that.getMatterStatus()) {
            return false;
        }
        String matterStatusText = getMatterStatusText();
        String otherMatterStatusText = that.getMatterStatusText();
        if (matterStatusText == null ? otherMatterStatusText != null : !matterStatusText.equals(otherMatterStatusText)) {
            return false;
        }
        if (getMatterLevel() != that.getMatterLevel()) {
            return false;
        }
        String lastUserName = getLastUserName();
        String otherLastUserName = that.getLastUserName();
        if (lastUserName == null ? otherLastUserName != null : !lastUserName.equals(otherLastUserName)) {
            return false;
        }
        String content = getContent();
        String otherContent = that.getContent();
        if (content == null ? otherContent != null : !content.equals(otherContent)) {
            return false;
        }
        List<TaskFileBean> attachList = getAxtMatterAttachList();
        List<TaskFileBean> otherAttachList = that.getAxtMatterAttachList();
        // List.equals compares elements pairwise in order with each element's own equals, so the
        // same attachments in a different order make the beans unequal.
        if (attachList == null ? otherAttachList != null : !attachList.equals(otherAttachList)) {
            return false;
        }
        List<TaskEventDetailBean> recordList = getMatterUserOperateRecordList();
        List<TaskEventDetailBean> otherRecordList = that.getMatterUserOperateRecordList();
        if (recordList == null ? otherRecordList != null : !recordList.equals(otherRecordList)) {
            return false;
        }
        List<MatterWorkInfoBean> userList = getMatterUserList();
        List<MatterWorkInfoBean> otherUserList = that.getMatterUserList();
        if (userList == null ? otherUserList != null : !userList.equals(otherUserList)) {
            return false;
        }
        return true;
    }

    public List<TaskFileBean> getAxtMatterAttachList() {
        return AxtMatterAttachList;
    }

    public String getContent() {
        return Content;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getId() {
        return Id;
    }

    public String getLastUserName() {
        return LastUserName;
    }

    public int getMatterLevel() {
        return MatterLevel;
    }

    public int getMatterStatus() {
        return MatterStatus;
    }

    public String getMatterStatusText() {
        return MatterStatusText;
    }

    public List<MatterWorkInfoBean> getMatterUserList() {
        return MatterUserList;
    }

    public List<TaskEventDetailBean> getMatterUserOperateRecordList() {
        return MatterUserOperateRecordList;
    }

    public String getTitle() {
        return Title;
    }

    @Override
    public int hashCode() {
        // 59 is the multiplier and 43 stands in for a null field. For example, with Id and Title
        // both null, result goes 1 → 1*59+43 = 102 → 102*59+43 = 6061. int overflow wraps
        // silently.
        final int prime = 59;
        int result = 1;
        String id = getId();
        result = result * prime + (id == null ? 43 : id.hashCode());
        String title = getTitle();
        result = result * prime + (title == null ? 43 : title.hashCode());
        String endTime = getEndTime();
        result = result * prime + (endTime == null ? 43 : endTime.hashCode());
        // The int fields are added directly as their own hash.
        result = result * prime + getMatterStatus();
        String matterStatusText = getMatterStatusText();
        result = result * prime + (matterStatusText == null ? 43 : matterStatusText.hashCode());
        result = result * prime + getMatterLevel();
        String lastUserName = getLastUserName();
        result = result * prime + (lastUserName == null ? 43 : lastUserName.hashCode());
        String content = getContent();
        result = result * prime + (content == null ? 43 : content.hashCode());
        List<TaskFileBean> attachList = getAxtMatterAttachList();
        // A list's hashCode depends on its elements and their order, so changing a stored list
        // after the bean is put in a HashSet or used as a HashMap key makes it hard to find again.
        result = result * prime + (attachList == null ? 43 : attachList.hashCode());
        List<TaskEventDetailBean> recordList = getMatterUserOperateRecordList();
        result = result * prime + (recordList == null ? 43 : recordList.hashCode());
        List<MatterWorkInfoBean> userList = getMatterUserList();
        result = result * prime + (userList == null ? 43 : userList.hashCode());
        return result;
    }

    public void setAxtMatterAttachList(List<TaskFileBean> axtMatterAttachList) {
        AxtMatterAttachList = axtMatterAttachList;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastUserName(String lastUserName) {
        LastUserName = lastUserName;
    }

    public void setMatterLevel(int matterLevel) {
        MatterLevel = matterLevel;
    }

    public void setMatterStatus(int matterStatus) {
        MatterStatus = matterStatus;
    }

    public void setMatterStatusText(String matterStatusText) {
        MatterStatusText = matterStatusText;
    }

    public void setMatterUserList(List<MatterWorkInfoBean> matterUserList) {
        MatterUserList = matterUserList;
    }

    public void setMatterUserOperateRecordList(List<TaskEventDetailBean> matterUserOperateRecordList) {
        MatterUserOperateRecordList = matterUserOperateRecordList;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and lists print through their own toString, so output size
        // grows with the list contents.
        return "MySendMatterDetailBean(Id=" + getId() + ", Title=" + getTitle() + ", EndTime=" + getEndTime()
                + ", MatterStatus=" + getMatterStatus() + ", MatterStatusText=" + getMatterStatusText()
                + ", MatterLevel=" + getMatterLevel() + ", LastUserName=" + getLastUserName() + ", Content="
                + getContent() + ", AxtMatterAttachList=" + getAxtMatterAttachList() + ", MatterUserOperateRecordList="
                + getMatterUserOperateRecordList() + ", MatterUserList=" + getMatterUserList() + ")";
    }
}
