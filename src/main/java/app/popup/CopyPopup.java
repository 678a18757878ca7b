/*
 * Provides a dialog builder that only sets the popup_copy layout as its content and leaves all
 * other behaviour to the base builder.
 */
package app.popup;

import android.content.Context;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;

public final class CopyPopup {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_copy);
        }
    }
}
