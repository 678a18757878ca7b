/*
 * Follows the same flow as PartialPermissionCallback with different toast text. Any grant, partial
 * or full, calls onGranted, and a partial one shows a toast first. A denial only shows a toast,
 * and a permanent denial also opens the system permission page.
 */
package app.ui.helper;

import android.content.Context;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import com.hjq.toast.ToastUtils;

final class PartialStoragePermissionCallback implements OnPermission {
    final FileChooserUtils.PermissionCallback callback;
    final Context context;

    PartialStoragePermissionCallback(FileChooserUtils.PermissionCallback permissionCallback, Context context) {
        this.callback = permissionCallback;
        this.context = context;
    }

    @Override
    public void hasPermission(List<String> list, boolean isAll) {
        // A partial grant still proceeds to onGranted after a toast.
        if (!isAll) {
            ToastUtils.show("\u83b7\u53d6\u6743\u9650\u6210\u529f\uff0c\u90e8\u5206\u6743\u9650\u672a\u6b63\u5e38\u6388\u4e88");
        }
        this.callback.onGranted();
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        // The early return keeps the two toasts apart, so a permanent denial shows only its own
        // message.
        if (never) {
            ToastUtils.show("\u88ab\u6c38\u4e45\u62d2\u7edd\u5185\u5b58\u4fe1\u606f\u6388\u6743\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u6743\u9650");
            XXPermissions.startPermissionActivity(this.context);
            return;
        }
        ToastUtils.show("\u83b7\u53d6\u5185\u5b58\u4fe1\u606f\u6743\u9650\u5931\u8d25");
    }
}
