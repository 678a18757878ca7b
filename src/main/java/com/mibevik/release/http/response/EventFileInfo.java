/*
 * Holds eight String values for one file record, each with a plain getter and setter and no other
 * logic. Every getter returns its field exactly as stored, so a value never set, or set to null,
 * comes back as null rather than as an empty string.
 */
package com.mibevik.release.http.response;

public class EventFileInfo {

    /**
     * ImgBase64 : null
     * FileType : null
     * Path : null
     * CreateTime : null
     * EventId : null
     * Id : null
     * AyhlVideoProgressId : null
     * Token : null
     */
    private String         ImgBase64;
    /**
     * FileType and the fields after it follow the order of the key list above ImgBase64.
     */
    private String         FileType;
    private String         Path;
    private String         CreateTime;
    private String         EventId;
    private String         Id;
    private String         AyhlVideoProgressId;
    private String         Token;

    /**
     * Getters and setters come in pairs for all eight fields. Setters overwrite without checks, so
     * empty or repeated values are stored as given.
     */
    public String getAyhlVideoProgressId() {
        return AyhlVideoProgressId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getEventId() {
        return EventId;
    }

    public String getFileType() {
        return FileType;
    }

    public String getId() {
        return Id;
    }

    /**
     * ImgBase64 is returned as one whole String, and no decoding happens here.
     */
    public String getImgBase64() {
        return ImgBase64;
    }

    public String getPath() {
        return Path;
    }

    public String getToken() {
        return Token;
    }

    public void setAyhlVideoProgressId(String ayhlVideoProgressId) {
        AyhlVideoProgressId = ayhlVideoProgressId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImgBase64(String imgBase64) {
        ImgBase64 = imgBase64;
    }

    public void setPath(String path) {
        Path = path;
    }

    public void setToken(String token) {
        Token = token;
    }
}
