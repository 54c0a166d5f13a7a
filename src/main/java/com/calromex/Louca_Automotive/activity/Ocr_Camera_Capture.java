/*
 * Capture runs the flow: it checks the camera permission through CameraPermission, asks for it
 * when missing and lets onRequestPermissionsResult call Capture again on a grant, then starts the
 * system camera app. onActivityResult takes the bitmap that app returns, shows it in the preview,
 * runs the text recognizer over it and joins the found blocks into the result. The result stays
 * CANCELED, as set in onCreate, unless text is read; the Take photo button repeats the flow after
 * a failed or empty reading.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.new_.extra.camera.CameraPermission;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

/**
 * Takes a picture of the VIN with the device camera, reads its text with the text recognizer and
 * returns it in the "String" extra with CommonStatusCodes.SUCCESS, as the add-vehicle and sign-up
 * screens expect. Leaving without a reading reports CommonStatusCodes.CANCELED.
 */
public class Ocr_Camera_Capture extends AppCompatActivity {

    /**
     * Request code tying the camera's answer to onActivityResult; answers with other codes are
     * ignored there.
     */
    private static final int RC_CAMERA = 9004;
    private CameraPermission mCamera_Permission;
    private ImageView mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_camera_capture);
        // Set first so that leaving by system back, the back arrow or after a failed reading
        // reports CANCELED with no further code.
        setResult(CommonStatusCodes.CANCELED);

        mCamera_Permission = new CameraPermission(this);
        mPreview = findViewById(R.id.ocrpreview);
        TextView mTitle = findViewById(R.id.tooltitle);
        TextView mCapture = findViewById(R.id.capturevin);
        ImageView mBack = findViewById(R.id.backbutton);
        mTitle.setText(CommonCheck.GetLanguageObject("capture_vin"));
        mCapture.setText(CommonCheck.GetLanguageObject("Take_photo"));
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mCapture.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mCapture.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        mBack.setOnClickListener(v -> finish());
        mCapture.setOnClickListener(v -> Capture());
        // Only on first creation; after a recreation such as a rotation the camera is not reopened
        // on its own, while a pending camera result is still delivered to onActivityResult.
        if (savedInstanceState == null) {
            Capture();
        }
    }

    /**
     * Opens the camera, asking for the camera permission first when it is missing; the grant
     * then opens it.
     */
    private void Capture() {
        if (!mCamera_Permission.checkPermissionForCamera()) {
            mCamera_Permission.requestPermissionForCamera();
            return;
        }
        Intent mCamera_Intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // Any launch failure, such as no app handling the capture intent, is reported by a
            // toast instead of ending the activity.
            startActivityForResult(mCamera_Intent, RC_CAMERA);
        } catch (Exception e) {
            Toast.makeText(this, CommonCheck.GetLanguageObject("Error_Camera_access"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CameraPermission.CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults comes with an interrupted request and is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Capture();
            } else {
                Toast.makeText(this, CommonCheck.GetLanguageObject("Permission_deny"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the "data" extra; a
        // cancelled shot or missing extras end here without a message.
        if (requestCode != RC_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Object mPicture = data.getExtras().get("data");
        if (!(mPicture instanceof Bitmap)) {
            Toast.makeText(this, CommonCheck.GetLanguageObject("Image_nt_found"), Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap mBitmap = (Bitmap) mPicture;
        mPreview.setImageBitmap(mBitmap);

        TextRecognizer mRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        // The recognizer can be non-operational while its on-device data is not yet available;
        // then nothing is read and the screen stays for another try.
        if (!mRecognizer.isOperational()) {
            Toast.makeText(this, CommonCheck.GetLanguageObject("validationfailed"), Toast.LENGTH_SHORT).show();
            return;
        }
        SparseArray<TextBlock> mBlocks = mRecognizer.detect(new Frame.Builder().setBitmap(mBitmap).build());
        StringBuilder mText = new StringBuilder();
        // Blocks are joined with a newline after each, e.g. "1HGCM" and "82633" give
        // "1HGCM\n82633\n", which the trim below turns into "1HGCM\n82633".
        for (int i = 0; i < mBlocks.size(); ++i) {
            mText.append(mBlocks.valueAt(i).getValue());
            mText.append("\n");
        }
        // Nothing read: the screen stays so another picture can be taken.
        if (TextUtils.isEmpty(mText.toString().trim())) {
            Toast.makeText(this, CommonCheck.GetLanguageObject("not_Found"), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent mResult = new Intent();
        // Callers read the recognised text under the key "String".
        mResult.putExtra("String", mText.toString().trim());
        setResult(CommonStatusCodes.SUCCESS, mResult);
        finish();
    }
}
