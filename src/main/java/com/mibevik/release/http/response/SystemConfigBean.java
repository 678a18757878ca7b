/*
 * Carries one system configuration entry: key, title, numeric type, value and id. Each String
 * getter turns a null field into an empty string, so callers can compare or display values without
 * null checks; for example, a key never set reads as "".
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

/**
 *    desc   : 系统参数
 */
public class SystemConfigBean implements Serializable {

    private String ConfigKey;
    private String ConfigTitle;
    /**
     * This is a primitive int, so a type that was never set reads as 0 rather than null.
     */
    private int ConfigType;
    private String ConfigValue;
    private String Id;

    public String getConfigKey() {
        return ConfigKey == null ? "" : ConfigKey;
    }

    public String getConfigTitle() {
        return ConfigTitle == null ? "" : ConfigTitle;
    }

    public int getConfigType() {
        return ConfigType;
    }

    public String getConfigValue() {
        return ConfigValue == null ? "" : ConfigValue;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public void setConfigKey(String configKey) {
        ConfigKey = configKey;
    }

    public void setConfigTitle(String configTitle) {
        ConfigTitle = configTitle;
    }

    public void setConfigType(int configType) {
        ConfigType = configType;
    }

    public void setConfigValue(String configValue) {
        ConfigValue = configValue;
    }

    public void setId(String id) {
        Id = id;
    }

}
