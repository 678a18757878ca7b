/*
 * Serializable record for an area: an address, a name, an id, a remark, an integer type code, four
 * numbered latitude and longitude values and a radius. Each String getter returns an empty string
 * when its field is null, while the setters store whatever they receive, including null. The
 * numeric getters return the stored value, which is 0 when never set.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

public class AreaBean implements Serializable {
    /**
     * The field names start with a capital letter, so anything that maps data onto these fields by
     * name must use that exact casing.
     */
    private String Address;
    private String AreaName;
    private int AreaType;
    private String Id;
    /**
     * The latitudes share the suffixes 1 to 4 with the longitudes below; nothing in this class
     * checks these values for range or consistency.
     */
    private double Latitude1;
    private double Latitude2;
    private double Latitude3;
    private double Latitude4;
    private double Longitude1;
    private double Longitude2;
    private double Longitude3;
    private double Longitude4;
    private double Radius;
    private String Remark;


    public String getAddress() {
        // Returns an empty string in place of null, so callers can call String methods without
        // checking for null first.
        return Address != null ? Address : "";
    }

    public String getAreaName() {
        return AreaName != null ? AreaName : "";
    }

    public int getAreaType() {
        return AreaType;
    }

    public String getId() {
        return Id != null ? Id : "";
    }

    public double getLatitude1() {
        return Latitude1;
    }

    public double getLatitude2() {
        return Latitude2;
    }

    public double getLatitude3() {
        return Latitude3;
    }

    public double getLatitude4() {
        return Latitude4;
    }

    public double getLongitude1() {
        return Longitude1;
    }

    public double getLongitude2() {
        return Longitude2;
    }

    public double getLongitude3() {
        return Longitude3;
    }

    public double getLongitude4() {
        return Longitude4;
    }

    public double getRadius() {
        return Radius;
    }

    public String getRemark() {
        return Remark != null ? Remark : "";
    }

    /**
     * Stores null as given; getAddress later reports it as an empty string.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setAreaType(int areaType) {
        AreaType = areaType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLatitude1(double latitude1) {
        Latitude1 = latitude1;
    }

    public void setLatitude2(double latitude2) {
        Latitude2 = latitude2;
    }

    public void setLatitude3(double latitude3) {
        Latitude3 = latitude3;
    }

    public void setLatitude4(double latitude4) {
        Latitude4 = latitude4;
    }

    public void setLongitude1(double longitude1) {
        Longitude1 = longitude1;
    }

    public void setLongitude2(double longitude2) {
        Longitude2 = longitude2;
    }

    public void setLongitude3(double longitude3) {
        Longitude3 = longitude3;
    }

    public void setLongitude4(double longitude4) {
        Longitude4 = longitude4;
    }

    public void setRadius(double radius) {
        Radius = radius;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
