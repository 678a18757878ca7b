/*
 * Holds one video event: eight String fields and a nested VideoApplyDetailBean. Each has a setter
 * and a getter that returns the value as stored, null included, and no getter puts a default in
 * place of null.
 */
package com.mibevik.release.http.response;

public class EventVideoInfo {

    /**
     * AyhlVideoProgressDTO : null
     * DeviceLevel : 0
     * Id : null
     * ImagePath : null
     * EventType : null
     * Timestamp : null
     * CameraName : null
     * DeviceAddress : null
     */

    private VideoApplyDetailBean AyhlVideoProgressDTO;
    /**
     * DeviceLevel is stored as a String, so a numeric level is read back as text and must be
     * parsed before any numeric comparison.
     */
    private String DeviceLevel;
    private String Id;
    private String ImagePath;
    private String EventType;
    private String Timestamp;
    private String CameraName;
    private String DeviceAddress;
    /**
     * VideoPath is not in the key list above, but it has its own setter and getter like the other
     * fields.
     */
    private String VideoPath;

    /**
     * Reads the nested object stored by setAyhlVideoProgressDTO under a different name. The same
     * reference is returned, so changes made to it show through this holder.
     */
    public VideoApplyDetailBean getVideoProgress() {
        return AyhlVideoProgressDTO;
    }

    public String getCameraName() {
        return CameraName;
    }

    public void setDeviceLevel(String deviceLevel) {
        DeviceLevel = deviceLevel;
    }

    public String getDeviceLevel() {
        return DeviceLevel;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getId() {
        return Id;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setAyhlVideoProgressDTO(VideoApplyDetailBean ayhlVideoProgressDTO) {
        AyhlVideoProgressDTO = ayhlVideoProgressDTO;
    }

    public void setDeviceAddress(String deviceAddress) {
        DeviceAddress = deviceAddress;
    }

    public String getDeviceAddress() {
        return DeviceAddress;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public String getEventType() {
        return EventType;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setCameraName(String cameraName) {
        CameraName = cameraName;
    }
}
