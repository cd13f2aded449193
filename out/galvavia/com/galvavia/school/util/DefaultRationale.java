/*
 * Builds the permission rationale dialog: the texts from Permission.transformText are joined one
 * per line into the message_permission_rationale string, and the dialog's two buttons hand the
 * decision back to the waiting RequestExecutor.
 */
package com.galvavia.school.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.galvavia.school.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class DefaultRationale implements Rationale {
    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
        // Not cancelable, so back or an outside tap cannot close it; the dialog closes only
        // through a button, and each button calls exactly one of execute or cancel.
        AlertDialog.newBuilder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continues the pending permission request.
                        executor.execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Abandons the pending permission request.
                        executor.cancel();
                    }
                })
                .show();
    }
}
