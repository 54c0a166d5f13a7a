/*
 * A modal progress dialog, a spinner beside one line of text, that is built in code the first time
 * showDialog runs and reused after that. The mDialog and mMessage fields are shared: showDialog
 * creates and fills them, and the two close methods only read mDialog. A screen creates one
 * instance, calls showDialog before a request and closes it from each outcome. Repeated shows and
 * closes are allowed in any order.
 */
package com.calromex.Louca_Automotive.new_.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calromex.Louca_Automotive.Utils.CommonCheck;

/**
 * A modal progress dialog (spinner and message) that one screen shows while a call runs.
 * showDialog opens it, and closeIfShowing or closeDialog takes it down again.
 */
public class AppProcessBar {

    /**
     * The context builds the dialog's views and is tested for a finishing Activity before any
     * show.
     */
    private final Context mContext;
    private Dialog mDialog;
    private TextView mMessage;

    public AppProcessBar(Context context) {
        mContext = context;
    }

    /**
     * Shows the dialog with the given message, or with the "loading" label when it is null or
     * empty. Called while the dialog is already up, it only changes the message.
     */
    public void showDialog(String message) {
        // A dialog shown over a finishing Activity can fail because its window token is gone, so
        // nothing is shown then.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // The dialog is built once; later calls reuse the same dialog and message view.
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so Back and outside taps can't close it; only closeIfShowing or
            // closeDialog can.
            mDialog.setCancelable(false);

            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            // 20 dp converted to pixels, so a density of 2.0 gives 40 px on every side.
            int padding = (int) (20 * mContext.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.setBackgroundColor(Color.WHITE);
            layout.addView(new ProgressBar(mContext));
            mMessage = new TextView(mContext);
            mMessage.setPadding(padding, 0, 0, 0);
            mMessage.setTextColor(Color.BLACK);
            layout.addView(mMessage);
            mDialog.setContentView(layout);
            if (mDialog.getWindow() != null) {
                // A transparent window background hides the default dialog frame, so only the
                // white layout shows.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mMessage.setText(TextUtils.isEmpty(message) ? CommonCheck.GetLanguageObject("loading") : message);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Takes the dialog down when it is up. Returns whether it was up.
     */
    public boolean closeIfShowing() {
        if (mDialog != null && mDialog.isShowing()) {
            closeDialog();
            return true;
        }
        return false;
    }

    /**
     * Does nothing before the first showDialog, or when the dialog is already down.
     */
    public void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
