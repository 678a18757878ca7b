/*
 * Calls onGranted on any grant without checking whether every requested permission was given. On
 * denial it shows a toast, and for a permanent denial it also opens the system permission page.
 */
package app.ui.helper;

import android.content.Context;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import com.hjq.toast.ToastUtils;

final class SimplePermissionCallback implements OnPermission {
    final FileChooserUtils.PermissionCallback callback;
    final Context context;

    SimplePermissionCallback(FileChooserUtils.PermissionCallback permissionCallback, Context context) {
        this.callback = permissionCallback;
        this.context = context;
    }

    @Override
    public void hasPermission(List<String> list, boolean isAll) {
        // isAll is ignored, so the receiver cannot tell a partial grant from a full one.
        this.callback.onGranted();
    }

    @Override
    public void noPermission(List<String> list, boolean never) {
        if (never) {
            ToastUtils.show("\u88ab\u6c38\u4e45\u62d2\u7edd\u6388\u6743\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u6743\u9650");
            XXPermissions.startPermissionActivity(this.context);
            return;
        }
        ToastUtils.show("\u83b7\u53d6\u6743\u9650\u5931\u8d25");
    }
}
