/*
 * Wraps one mutable boolean flag. Its getter is named getEnabled, not isEnabled.
 */
package com.mibevik.release.other.model;

public class FlagBean {
    private boolean enabled;

    public FlagBean(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
