/*
 * Hosts PdfFragment to render the file named by the "keyPath" extra and offers the same three
 * share actions as the other viewer, all sending the file at Details5.pdfPath. The rendered file
 * and the shared file therefore come from different sources. onCreate binds the buttons, reads two
 * counters from the "pref" preferences, wires share handlers that rebuild a FileProvider content
 * URI on each tap, and adds the fragment only on a fresh start. The fragment calls back into
 * setActionBarTitle on each page change.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * AppCompatActivity supplies getSupportFragmentManager, which is used to add PdfFragment.
 */
public class PdfViewerActivity extends AppCompatActivity {
    String path;
    ImageView backbtn;
    SharedPreferences pref;

    /**
     * Called by PdfFragment from its page-change callback.
     */
    public void setActionBarTitle(String title) {
        setTitle(title);
    }
    ImageView shareOnWhatsApp;
    ImageView shareOnEmail;
    Uri uri;
    ImageView shareOnAll;
    /**
     * Loaded from the "key" and "ratingCount" preference entries, with 0 when an entry is absent.
     */
    int rate,ratingcount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar1);
        // The toolbar is hidden here, unlike in the other viewer, which makes it visible.
        toolbar.setVisibility(View.GONE);
        backbtn = findViewById(R.id.back_button);
        shareOnAll = findViewById(R.id.ShareOnAll);
        shareOnEmail = findViewById(R.id.ShareOnEmail);
        shareOnWhatsApp = findViewById(R.id.ShareOnWhatsapp);
        pref = getSharedPreferences("pref", MODE_PRIVATE);
        rate = pref.getInt("key",0);
        ratingcount = pref.getInt("ratingCount",0);
        Intent intent = getIntent();
        String name = intent.getStringExtra("keyName");
        path = intent.getStringExtra("keyPath");
        // getUriForFile throws IllegalArgumentException if Details5.pdfPath lies outside the
        // provider's configured paths, so such a path fails during creation.
        uri = FileProvider.getUriForFile(PdfViewerActivity.this,
                "com.prodatadoctor.purchaseorder.provider",
                new File(Details5.pdfPath));

        // No package is set, so any app accepting an application/pdf send is offered. The single
        // empty address leaves the recipient blank.
        shareOnAll.setOnClickListener(view -> {

            final String[] emailadd = {""};
            String subject = "Purchase Order PDF";
            String Message = "Please find your enclosed Purchase Order PDF";

            // Rebuilt per tap, so the share uses the value Details5.pdfPath holds at that moment.
            Uri URICONTENT1 = FileProvider.getUriForFile(
                    PdfViewerActivity.this,
                    "com.prodatadoctor.purchaseorder.provider",
                    new File(Details5.pdfPath));
            Intent email1 = new Intent(Intent.ACTION_SEND);

            email1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

            email1.putExtra(Intent.EXTRA_EMAIL, emailadd);
            email1.putExtra(Intent.EXTRA_SUBJECT, subject);
            email1.putExtra(Intent.EXTRA_TEXT, Message);
            email1.setType("application/pdf");
            email1.putExtra(Intent.EXTRA_STREAM, URICONTENT1);
            startActivityForResult(Intent.createChooser(email1, "Send Purchase Order Using:"), 1);
        });

        shareOnEmail.setOnClickListener(view -> {
            String APP;

            // Android 8.1 devices may ship with Gmail Go instead of Gmail
            int currentapiVersion = Build.VERSION.SDK_INT;
            // Only API level 27 exactly takes the lite package. For example, API 28 gets the full
            // Gmail package.
            if (currentapiVersion == Build.VERSION_CODES.O_MR1) {
                APP = "com.google.android.gm.lite";
            } else {
                APP = "com.google.android.gm";
            }

            uri = FileProvider.getUriForFile(this,
                    "com.prodatadoctor.purchaseorder.provider",
                    new File(Details5.pdfPath));
            final String[] emailadd = {""};

            Intent email = new Intent(Intent.ACTION_SEND);
            email.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

            email.putExtra(Intent.EXTRA_EMAIL, emailadd);
            email.putExtra(Intent.EXTRA_SUBJECT,"Purchase Order PDF");
            email.putExtra(Intent.EXTRA_TEXT, "Please find your enclosed Purchase Order PDF");
            email.putExtra(Intent.EXTRA_STREAM, uri);
            // Narrows the send to the chosen Gmail package. An ActivityNotFoundException from
            // starting the chooser becomes a toast.
            email.setPackage(APP);
            email.setType("application/pdf");
            try {
                startActivity(Intent.createChooser(email, "Send mail..."));


            } catch (ActivityNotFoundException ex) {
                Toast.makeText(PdfViewerActivity.this,
                        "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        });


        shareOnWhatsApp.setOnClickListener(view -> {
            // The install check decides between launching the share and showing a dialog that
            // cannot be dismissed except with OK.
            boolean isAppInstalled = appInstalledOrNot("com.whatsapp");
            if (isAppInstalled) {
                Uri uriForFile = FileProvider.getUriForFile(PdfViewerActivity.this,
                        "com.prodatadoctor.purchaseorder.provider",
                        new File(Details5.pdfPath));
                Intent whatsApp = new Intent(Intent.ACTION_SEND);
                whatsApp.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                whatsApp.setPackage("com.whatsapp");
                // Uses a wildcard type, unlike the application/pdf type of the other two shares.
                whatsApp.setType("*/*");
                whatsApp.putExtra(Intent.EXTRA_SUBJECT, "Purchase Order PDF");
                whatsApp.putExtra(Intent.EXTRA_TEXT, "Please find your enclosed Purchase Order PDF");
                whatsApp.putExtra(Intent.EXTRA_STREAM, uriForFile);
                try {
                    startActivityForResult(Intent.createChooser(whatsApp, "WhatsApp:"), 1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(PdfViewerActivity.this, "There are no WhatsApp installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setCancelable(false)
                        .setMessage("Whatsapp is not install in your device.")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        });
                AlertDialog dialog = alert.create();
                dialog.show();
            }
        });


        // The fragment reads these two arguments in onCreateView. The same path is what it deletes
        // when it is destroyed.
        PdfFragment fragment = new PdfFragment();
        Bundle kv = new Bundle();
        kv.putString("keyPath", path);
        kv.putString("keyName", name);
        fragment.setArguments(kv);
        // After rotation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment, "Pdf renderer").commit();
        }
        backbtn.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // finish is called directly, so the fragment's onDestroy runs outside a configuration
        // change and removes the rendered file.
        finish();
    }

    @Override
    protected void onStart() {
        // Re-reads both counters each time the activity starts, so the fields match the stored
        // values whenever it becomes visible.
        pref = getSharedPreferences("pref", MODE_PRIVATE);
        rate = pref.getInt("key",0);
        ratingcount = pref.getInt("ratingCount",0);
        super.onStart();
    }
    /**
     * Returns true only if the package lookup succeeds. NameNotFoundException is printed and
     * mapped to false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

}
