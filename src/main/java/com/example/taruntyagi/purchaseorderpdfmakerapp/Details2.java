/*
 * Holds the vendor block of the order. On every start it reloads the saved values from the shared
 * "po_prefs" file into public statics, then into the text fields. On every pause it writes the
 * fields back and reloads the statics. Because the write happens in onPause, the statics show what
 * was typed only after the user leaves the screen, which is when Details5 and the tests read them.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * The vendor: its fields are kept in "po_prefs" on pause and read into the statics that Details5
 * prints.
 */
public class Details2 extends Activity {

    SharedPreferences sp;
    EditText edt_vendotitle, edt_name, edt_company, edt_add, edt_zip, edt_phone, edt_fax, edt_email;
    /**
     * These defaults match the fallbacks in readStatics, so values read before any onStart equal
     * those of an empty prefs file. Only the title has a non-empty default, "Vendor".
     */
    public static String vendotitle = "Vendor", name = "", company = "", add = "", zip = "", phone = "", fax = "", email = "";
    ImageView back, next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details2);

        edt_vendotitle = findViewById(R.id.edt_vendotitle);
        edt_name = findViewById(R.id.edt_name);
        edt_company = findViewById(R.id.edt_company);
        edt_add = findViewById(R.id.edt_add);
        edt_zip = findViewById(R.id.edt_zip);
        edt_phone = findViewById(R.id.edt_phone);
        edt_fax = findViewById(R.id.edt_fax);
        edt_email = findViewById(R.id.edt_email);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);

        ImageView imageView = findViewById(R.id.BackImage);
        imageView.setOnClickListener(view -> onBackPressed());
        back.setOnClickListener(view -> onBackPressed());

        next.setOnClickListener(view -> {
            Intent intent = new Intent(this, Details3.class);
            // Next passes key and pdfname on from this screen's own intent unchanged.
            intent.putExtra("key", getIntent().getExtras().getInt("key"));
            intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
            startActivity(intent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // sp is assigned here and again in onPause because readStatics reads through it and needs
        // it set first.
        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
        readStatics();
        edt_vendotitle.setText(vendotitle);
        edt_name.setText(name);
        edt_company.setText(company);
        edt_add.setText(add);
        edt_zip.setText(zip);
        edt_phone.setText(phone);
        edt_fax.setText(fax);
        edt_email.setText(email);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // These keys share the "po_prefs" file with the other order screens, so each must stay
        // distinct from theirs. For example, "name" here and "name_ship" in Details3 must not
        // collide.
        edit.putString("vendotitle", edt_vendotitle.getText().toString());
        edit.putString("name", edt_name.getText().toString());
        edit.putString("company", edt_company.getText().toString());
        edit.putString("add", edt_add.getText().toString());
        edit.putString("zip", edt_zip.getText().toString());
        edit.putString("phone", edt_phone.getText().toString());
        edit.putString("fax", edt_fax.getText().toString());
        edit.putString("email", edt_email.getText().toString());
        // commit writes synchronously, so the values are stored before the next screen's onStart
        // reads the same file.
        edit.commit();
        // Copies what was just typed into the statics. Typing "Vendco" and then leaving makes
        // company equal "Vendco".
        readStatics();
    }

    private void readStatics() {
        vendotitle = sp.getString("vendotitle", "Vendor");
        name = sp.getString("name", "");
        company = sp.getString("company", "");
        add = sp.getString("add", "");
        zip = sp.getString("zip", "");
        phone = sp.getString("phone", "");
        fax = sp.getString("fax", "");
        email = sp.getString("email", "");
    }
}
