// Replacement for YcShareElement (com.hw.ycshareelement), written for this project: only the members
// the app calls. Screens start plainly, without a shared-element transition.
package com.hw.ycshareelement;

import android.app.Activity;
import android.os.Bundle;

import com.hw.ycshareelement.transition.IShareElements;

public final class YcShareElement {

    private YcShareElement() {
    }

    /** The options to start the next screen with: none, so it starts plainly. */
    public static Bundle buildOptionsBundle(Activity activity, IShareElements shareElements) {
        return null;
    }

    /** The views the entering screen shares with the one that started it: none are, it shows plainly. */
    public static void setEnterTransitions(Activity activity, IShareElements shareElements) {
    }
}
