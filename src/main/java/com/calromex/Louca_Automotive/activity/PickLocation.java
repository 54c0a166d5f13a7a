/*
 * Shows the pick-location layout and adds no behaviour of its own.
 */
package com.calromex.Louca_Automotive.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;

public class PickLocation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_location);
    }
}
