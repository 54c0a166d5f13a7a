/*
 * Shows a yes/no dialog over an otherwise empty activity; OK builds a mail from the saved report
 * text and hands it to a chooser, and every way out of the dialog ends in the dismiss listener,
 * which finishes the activity.
 */
package cn.daldaria.common.crashreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.daldaria.common.util.FileUtils;

/**
 * Started by CrashReporter after a crash: asks whether to mail the saved report (the file named by
 * EXTRA_REPORT_FILE_NAME) to EXTRA_REPORT_EMAIL, and finishes when answered.
 */
public class CrashReportDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras come from the launching intent; nothing is read from the report file until
        // OK is pressed.
        final String reportFile = getIntent().getStringExtra(CrashReporter.EXTRA_REPORT_FILE_NAME);
        final String email = getIntent().getStringExtra(CrashReporter.EXTRA_REPORT_EMAIL);
        final CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());

        // Cancel has no listener of its own: pressing it or backing out only dismisses the dialog,
        // and onDismiss then finishes the activity.
        new AlertDialog.Builder(this)
                .setTitle(appName)
                .setMessage(appName + " has stopped. Send the crash report?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The file is read at the moment OK is pressed, so the mail carries
                        // whatever text it holds then.
                        sendReport(appName + " crash report", email, FileUtils.readFileText(reportFile));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    private void sendReport(String subject, String email, String report) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
        // one-element array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, report);
        // The chooser lets the user pick the sending app, with the subject as its title.
        startActivity(Intent.createChooser(intent, subject));
    }
}
