package app.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.mibevik.release.widget.HintLayout;

/**
 * 状态布局意图：在页面的 HintLayout 上显示加载中、空数据、错误或自定义提示。
 * The bodies live in StatusActionDefaults, so an implementer may override a method and still call
 * the shared body.
 */
public interface StatusAction {

    /**
     * 获取提示布局
     */
    HintLayout getHintLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        StatusActionDefaults.showLoading(this);
    }

    /**
     * The animation id is passed on, but the shared body shows the same spinner for any id.
     */
    default void showLoading(@RawRes int id) {
        StatusActionDefaults.showLoading(this, id);
    }

    /**
     * 显示加载完成（隐藏提示布局）
     */
    default void showComplete() {
        StatusActionDefaults.showComplete(this);
    }

    /**
     * 显示空提示
     */
    default void showEmpty() {
        StatusActionDefaults.showEmpty(this);
    }

    /**
     * 显示错误提示，点击提示布局时调用 listener 重试
     */
    default void showError(View.OnClickListener listener) {
        StatusActionDefaults.showError(this, listener);
    }

    /**
     * 显示自定义提示
     */
    default void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, drawableId, stringId, listener);
    }

    /**
     * The resource-id overload resolves its ids and then ends here.
     */
    default void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, drawable, hint, listener);
    }
}
