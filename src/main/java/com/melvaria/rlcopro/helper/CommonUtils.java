package com.melvaria.rlcopro.helper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

public class CommonUtils {

    /**
     * Builds the app's loading dialog without showing it: the caller keeps it and calls show(),
     * cancel() or dismiss() around its requests. The context must be an Activity for show() to
     * work. Back closes it (a reply that never cancels it cannot trap the user); a tap outside
     * does not.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /** Shows the view again when the dialog is cancelled (its No button or back). */
    public static void showAgainOnCancel(Dialog dialog, final View view) {
        dialog.setOnCancelListener(cancelled -> view.setVisibility(View.VISIBLE));
    }
}
