/*
 * Shows the common registration screen by inflating its layout on creation, with no further logic.
 */
package com.melvaria.rlcopro.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvaria.rlcopro.R;

public class CommonRegistrationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_registration);
    }
}
