/*
 * One row of a list of sent matters, extending BaseListEntity. It holds an id, title, creation
 * time, status and level codes with their texts, the last user name and the content. Every getter
 * returns its field as stored, so unset strings are null and unset ints are 0.
 */
package com.mibevik.release.http.response;

public class MySendMatterListBean extends BaseListEntity {

    //id
    private String Id;
    //标题
    private String Title;
    //创建时间
    private String CreateTime;
    //处理状态
    private int MatterStatus;
    //处理状态描述
    private String MatterStatusText;
    /**
     * MatterLevel and MatterLevelText are set independently; nothing here keeps the text in step
     * with the code, and the same holds for MatterStatus and MatterStatusText.
     */
    private int MatterLevel;
    private String MatterLevelText;
    /**
     * No null default is applied here, unlike MatterWorkInfoBean.getLastUserName.
     */
    private String LastUserName;
    //内容
    private String Content;

    /**
     * Returns null when unset; callers showing this text must check for that.
     */
    public String getContent() {
        return Content;
    }

    /**
     * CreateTime is kept as a plain string and is not parsed or checked.
     */
    public String getCreateTime() {
        return CreateTime;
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

    public String getMatterLevelText() {
        return MatterLevelText;
    }

    public int getMatterStatus() {
        return MatterStatus;
    }

    public String getMatterStatusText() {
        return MatterStatusText;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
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

    public void setMatterLevelText(String matterLevelText) {
        MatterLevelText = matterLevelText;
    }

    /**
     * The status is stored without any check against MatterStatusText.
     */
    public void setMatterStatus(int matterStatus) {
        MatterStatus = matterStatus;
    }

    public void setMatterStatusText(String matterStatusText) {
        MatterStatusText = matterStatusText;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
