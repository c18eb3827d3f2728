package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a message in an AlertDialog whose one button closes it.
 */
public class CallDialog {

    /**
     * The button reads buttonText, or "OK" when that is empty.
     */
    public static void showDialog(Activity activity, String title, String message, String buttonText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText.isEmpty() ? "OK" : buttonText, (dialog, id) -> dialog.dismiss())
                .show();
    }
}
