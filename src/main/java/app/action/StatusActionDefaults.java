/*
 * Holds the shared bodies behind StatusAction's default methods, each taking the action whose
 * getHintLayout supplies the layout to change. The resource-id overload of showLayout, showEmpty
 * and showError all end in the Drawable-and-text showLayout, which sets icon, hint and click
 * listener together. showLoading starts the progress display and then clears the hint and the
 * listener. showComplete hides the layout.
 */
package app.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.mibevik.release.R;
import com.mibevik.release.widget.HintLayout;

/**
 * StatusAction 默认方法的实现，实现类重写这些方法时也可直接调用。
 */
public final class StatusActionDefaults {

    private StatusActionDefaults() {}

    public static void showLoading(StatusAction action) {
        HintLayout layout = action.getHintLayout();
        layout.showProgress();
        // An empty hint and a null listener replace whatever an earlier showLayout set, so a retry
        // listener from an error state no longer fires while loading.
        layout.setHint("");
        layout.setOnClickListener(null);
    }

    /**
     * The hint layout has a single loading spinner, so every animation id shows it.
     */
    public static void showLoading(StatusAction action, @RawRes int id) {
        showLoading(action);
    }

    /**
     * Hides the hint layout; a page without one has nothing to hide.
     */
    public static void showComplete(StatusAction action) {
        HintLayout layout = action.getHintLayout();
        if (layout != null) {
            layout.hide();
        }
    }

    public static void showEmpty(StatusAction action) {
        // Passes a null listener, so the empty state reacts to no click, unlike the error state.
        showLayout(action, R.drawable.hint_empty_ic, R.string.hint_layout_no_data, null);
    }

    /**
     * Without a connected network the network hint is shown, otherwise the request error hint;
     * either way a click on the layout calls listener.
     */
    public static void showError(StatusAction action, View.OnClickListener listener) {
        Context context = action.getHintLayout().getContext();
        ConnectivityManager manager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        // A missing ConnectivityManager leaves info null, which counts as no connection, so the
        // network hint is shown.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            showLayout(action, R.drawable.hint_network_ic, R.string.hint_layout_error_network, listener);
        } else {
            showLayout(action, R.drawable.hint_error_ic, R.string.hint_layout_error_request, listener);
        }
    }

    public static void showLayout(StatusAction action, @DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        Context context = action.getHintLayout().getContext();
        // Resolves both ids with the hint layout's own context, then delegates, so the three
        // properties are set in one place.
        showLayout(action, ContextCompat.getDrawable(context, drawableId), context.getString(stringId), listener);
    }

    public static void showLayout(StatusAction action, Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        HintLayout layout = action.getHintLayout();
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnClickListener(listener);
    }
}
