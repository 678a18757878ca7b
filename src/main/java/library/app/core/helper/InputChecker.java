/*
 * Keeps a main view's enabled state in step with a group of text fields. build() adds this checker
 * as a TextWatcher to every added field and evaluates once. After that, each finished edit calls
 * the listener, and its answer enables or disables the main view.
 */
package library.app.core.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动：每次输入变化时重新判断，条件满足时主按钮可用，否则不可用。
 */
public final class InputChecker implements TextWatcher {

    /**
     * The fields watched once build() runs; views added after build() are not watched.
     */
    private final List<TextView> views = new ArrayList<>();
    private View mainView;
    private OnInputTextListener listener;

    private InputChecker() {}

    public static InputChecker with(Activity activity) {
        return new InputChecker();
    }

    public InputChecker addView(TextView view) {
        views.add(view);
        return this;
    }

    public InputChecker setMainView(View view) {
        mainView = view;
        return this;
    }

    public InputChecker setListener(OnInputTextListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Watches every added view and sets the main view's state once right away.
     */
    public InputChecker build() {
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
        return this;
    }

    private void notifyChanged() {
        // The listener gets the checker itself and decides from the fields; true enables the main
        // view.
        mainView.setEnabled(listener.onInputChange(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Runs after each change in any watched field, so the state follows every keystroke.
     */
    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public interface OnInputTextListener {

        /**
         * 输入变化时回调，返回主按钮是否可用
         */
        boolean onInputChange(InputChecker checker);
    }
}
