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
     * A non-static inner class, so creating one needs an enclosing AreaTaskBean instance; it is
     * serializable with the bean that holds it.
     */
    public
    class AreaTaskDetail implements Serializable {
        private String Title;

        public String getTitle() {
            return Title != null ? Title : "";
        }
    }
}
