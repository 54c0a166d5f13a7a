/*
 * Opens a screen that only inflates activity_preferred_location__option and adds no behaviour of
 * its own.
 */
package com.calromex.Louca_Automotive.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;

public class PreferredLocation_Option extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);setContentView(R.layout.activity_preferred_location__option);
  }
}
