package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The About screen: the app's name and what it does.
 */
public class InformationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
    }
}
