/*
 * Adapts the permission library's grant and denial callbacks to a single onGranted call. Any
 * grant, even a partial one, reaches onGranted. A denial never does: it shows a toast instead, and
 * when the denial is permanent it also opens the system permission page so the user can grant
 * access there.
 */
package app.ui.helper;

import android.content.Context;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import com.hjq.toast.ToastUtils;

final class PartialPermissionCallback implements OnPermission {
    final FileChooserUtils.PermissionCallback callback;
    final Context context;

    PartialPermissionCallback(FileChooserUtils.PermissionCallback permissionCallback, Context context) {
        this.callback = permissionCallback;
        this.context = context;
    }

    @Override
    public void hasPermission(List<String> list, boolean isAll) {
        // A partial grant still calls onGranted, adding only a toast, so the receiver
        // must handle missing permissions.
        if (!isAll) {
            ToastUtils.show("\u83b7\u53d6\u6743\u9650\u6210\u529f\uff0c\u90e8\u5206\u6743\u9650\u672a\u6b63\u5e38\u6388\u4e88");
        }
        this.callback.onGranted();
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        if (never) {
            ToastUtils.show("\u88ab\u6c38\u4e45\u62d2\u7edd\u62cd\u7167/\u8bfb\u53d6\u76f8\u518c\u6388\u6743\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u6743\u9650");
            // Returning after opening the settings page keeps the plain-failure toast below from
            // showing as well.
            XXPermissions.startPermissionActivity(this.context);
            return;
        }
        ToastUtils.show("\u83b7\u53d6\u62cd\u7167/\u8bfb\u53d6\u76f8\u518c\u6743\u9650\u5931\u8d25");
    }
}
