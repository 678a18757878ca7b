package com.mibevik.release.http.response;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates the accessors; field names follow the response keys.
 */
@Data
public class AreaTaskBean  implements Serializable {
    private String Score;
    private String AreaTaskStandardId;
    private boolean isSelected;
    private boolean isEnable;
    private String Id;
    private AreaTaskDetail AreaTask;
    private int TaskStatus;

    // 无参重载，不做任何处理
    public void setAreaTask() {
    }

    /**
     * A non-static inner class, so creating one needs an enclosing AreaTaskBean instance.
     */
    public
    class AreaTaskDetail {
        private String Title;

        public String getTitle() {
            return Title != null ? Title : "";
        }
    }
}
