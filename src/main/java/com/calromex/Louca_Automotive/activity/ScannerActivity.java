package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Runs the barcode scanner for the add-vehicle screens and hands the scanned text back in the
 * "BARCODE_VALUE" extra with CommonStatusCodes.SUCCESS, as the callers read it (apart from
 * RESULT_OK). Leaving without a scan returns no data, which the callers ignore.
 */
public class ScannerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        // The on-screen label and the scanner's prompt use the same language key.
        TextView mScan_Label = findViewById(R.id.scanlabel);
        mScan_Label.setText(CommonCheck.GetLanguageObject("Scan_label"));

        // The activity finishes only from the result listener, so it sets a result only after a
        // scan.
        new MaterialBarcodeScannerBuilder()
                .withActivity(this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withText(CommonCheck.GetLanguageObject("Scan_label"))
                .withResultListener(barcode -> {
                    Intent mResult = new Intent();
                    mResult.putExtra("BARCODE_VALUE", barcode.rawValue);
                    // Callers must compare with CommonStatusCodes.SUCCESS; a check for RESULT_OK
                    // would not match this code.
                    setResult(CommonStatusCodes.SUCCESS, mResult);
                    finish();
                }).build().startScan();
    }
}
