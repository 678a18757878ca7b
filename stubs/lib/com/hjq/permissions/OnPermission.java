// Replacement for XXPermissions (com.hjq.permissions), written for this project: only the members the app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** all: every permission asked for was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** never: the user asked not to be asked again, so only the settings screen can grant it. */
    void noPermission(List<String> denied, boolean never);
}
