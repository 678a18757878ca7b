/*
 * Confirm handler for a dialog. When the user confirms, it passes the stored key, the position and
 * the dialog to the photo grid adapter's onDeleteConfirmed.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;

public final class MatterReportCallback implements ConfirmDialog.DialogListener {

  // 当前索引
  private final int position;
  /**
   * Key and position are captured when the handler is built, not looked up on confirmation.
   */
  private final String key;
  private final MatterReportActivity.PhotoGridAdapter adapter;

  public MatterReportCallback(MatterReportActivity.PhotoGridAdapter adapter, String key, int position) {
    this.adapter = adapter;
    this.key = key;
    this.position = position;
  }

  @Override
  public final void onConfirm(BaseDialog dialog) {
    adapter.onDeleteConfirmed(key, position, dialog);
  }
}
