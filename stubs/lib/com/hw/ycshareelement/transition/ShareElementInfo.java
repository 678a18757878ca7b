// Replacement for YcShareElement (com.hw.ycshareelement), written for this project: a view that
// would be shared with the next screen, and the saver of its state.
package com.hw.ycshareelement.transition;

import android.view.View;

public class ShareElementInfo<S> {

    public ShareElementInfo(View view, S viewStateSaver) {
    }
}
