/*
 * Wraps an AsyncTask with a modal progress dialog that is shown before the background work starts
 * and dismissed when the work finishes or is cancelled.
 */
package cn.daldaria.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public abstract class DialogAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private Context mContext;
    private ProgressDialog mDialog;

    public DialogAsyncTask(Context context) {
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The user cannot dismiss the dialog. onPrepareDialog runs before show, so subclasses can
        // set the message or style first.
        mDialog = new ProgressDialog(mContext);
        mDialog.setCancelable(false);
        onPrepareDialog(mDialog);
        mDialog.show();
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);

        // Dismiss failures are printed rather than thrown, so the result path still completes.
        try {
            mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        try {
            mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Context getContext() {
        return mContext;
    }

    protected void onPrepareDialog(ProgressDialog dialog) {
    }
}
