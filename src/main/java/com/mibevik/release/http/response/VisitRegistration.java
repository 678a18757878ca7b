/*
 * Holds one visit entry: fifteen String fields, a long AyhlEventsId, a float Temperature and a
 * list of TypeItemBean items. Every String getter returns an empty string instead of null, and
 * getVisitTypes returns an empty list instead of null, so values read back can be used directly.
 * The two numeric fields fall back to Java's defaults of 0 and 0.0.
 */
package com.mibevik.release.http.response;

import java.util.ArrayList;
import java.util.List;

public class VisitRegistration {

    /**
     * AyhlEventsId : 0
     * VisitName : null
     * VisitTel : null
     * VisitTime : null
     * VisitOpenid : null
     * VisitIdtype : null
     * VisitIdcard : null
     * VisitCar : null
     * VisitCheckTime : null
     * VisitCode : null
     * RealName : null
     * VisitTypes : null
     * Temperature : 0.0
     * HealthCode : null
     * Eid : null
     * Id : null
     * Type : null
     */

    private long AyhlEventsId;
    private String VisitName;
    private String VisitTel;
    private String VisitTime;
    private String VisitOpenid;
    private String VisitIdtype;
    private String VisitIdcard;
    private String VisitCar;
    private String VisitCheckTime;
    private String VisitCode;
    private String RealName;
    /**
     * Temperature is a primitive float that defaults to 0.0, so a missing reading and a reading of
     * 0.0 look the same to getTemperature.
     */
    private float Temperature;
    private String HealthCode;
    private String Eid;
    private String Id;
    private String Type;
    /**
     * HeadImage is not in the key list above, but getHeadImage applies the same null-to-empty rule
     * to it.
     */
    private String HeadImage;
    private List<TypeItemBean> VisitTypes;

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list are
     * seen through getVisitTypes.
     */
    public void setVisitTypes(List<TypeItemBean> visitTypes) {
        VisitTypes = visitTypes;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getHeadImage() {
        return HeadImage == null ? "" : HeadImage;
    }

    /**
     * Setters keep null as given. The empty-string substitution happens only when reading, so the
     * field itself still holds null.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setVisitCar(String visitCar) {
        VisitCar = visitCar;
    }

    public void setVisitCheckTime(String visitCheckTime) {
        VisitCheckTime = visitCheckTime;
    }

    public void setVisitCode(String visitCode) {
        VisitCode = visitCode;
    }

    public void setVisitIdcard(String visitIdcard) {
        VisitIdcard = visitIdcard;
    }

    public void setVisitIdtype(String visitIdtype) {
        VisitIdtype = visitIdtype;
    }

    public void setVisitName(String visitName) {
        VisitName = visitName;
    }

    public String getVisitIdtype() {
        return VisitIdtype == null ? "" : VisitIdtype;
    }

    public String getVisitName() {
        return VisitName == null ? "" : VisitName;
    }

    public void setVisitTime(String visitTime) {
        VisitTime = visitTime;
    }

    public String getVisitTel() {
        return VisitTel == null ? "" : VisitTel;
    }

    public String getVisitTime() {
        return VisitTime == null ? "" : VisitTime;
    }

    /**
     * When VisitTypes is null, each call returns a new empty ArrayList that is never stored, so
     * items added to it are lost. A stored list is returned itself, so edits to it change this
     * entry.
     */
    public List<TypeItemBean> getVisitTypes() {
        return (VisitTypes == null) ? new ArrayList<TypeItemBean>() : VisitTypes;
    }

    public void setEid(String Eid) {
        this.Eid = Eid;
    }

    public String getEid() {
        return Eid == null ? "" : Eid;
    }

    public void setHealthCode(String HealthCode) {
        this.HealthCode = HealthCode;
    }

    public String getHealthCode() {
        return HealthCode == null ? "" : HealthCode;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getRealName() {
        return RealName == null ? "" : RealName;
    }

    public float getTemperature() {
        return Temperature;
    }

    public String getType() {
        return Type == null ? "" : Type;
    }

    public String getVisitCar() {
        return VisitCar == null ? "" : VisitCar;
    }

    public String getVisitCheckTime() {
        return VisitCheckTime == null ? "" : VisitCheckTime;
    }

    public String getVisitCode() {
        return VisitCode == null ? "" : VisitCode;
    }

    public String getVisitIdcard() {
        return VisitIdcard == null ? "" : VisitIdcard;
    }

    public void setVisitOpenid(String visitOpenid) {
        VisitOpenid = visitOpenid;
    }

    public void setVisitTel(String visitTel) {
        VisitTel = visitTel;
    }

    public String getVisitOpenid() {
        return VisitOpenid == null ? "" : VisitOpenid;
    }

    /**
     * Returns 0 when the value was never set, since the field is a primitive long, and that 0
     * cannot be told apart from a stored 0.
     */
    public long getAyhlEventsId() {
        return AyhlEventsId;
    }

    public void setAyhlEventsId(long ayhlEventsId) {
        AyhlEventsId = ayhlEventsId;
    }

    /**
     * Stores the value as given, with no range check, so negative or very large readings are kept.
     */
    public void setTemperature(float temperature) {
        Temperature = temperature;
    }
}
