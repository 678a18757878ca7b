/*
 * Wraps one State string; getState returns "" when it is null.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

import lombok.Setter;

@Setter
public class StatusBean implements Serializable {

    private String State;

    public String getState() {
        return State == null ? "" : State;
    }

}
