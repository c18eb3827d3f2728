/*
 * Asks for a file name, rejects a blank one with a toast, and starts ChooseTemplate with the name
 * plus ".pdf" as "pdfname". It also passes key 0, since no template has been chosen yet.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asks for the name of the purchase order's PDF and hands it on to ChooseTemplate as "pdfname".
 */
public class FileName extends Activity {

    EditText filename;
    Button ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_name);
        filename = findViewById(R.id.filename);
        ok = findViewById(R.id.ok);

        ok.setOnClickListener(view -> {
            // Surrounding spaces are removed, so "  order7 " becomes "order7" and a name of only
            // spaces counts as empty.
            String name = filename.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(FileName.this, "Please enter a file name", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(FileName.this, ChooseTemplate.class);
            // Always appends ".pdf", so "order7" becomes "order7.pdf".
            intent.putExtra("pdfname", name + ".pdf");
            intent.putExtra("key", 0);
            startActivity(intent);
        });
    }
}
