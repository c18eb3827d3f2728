/*
 * Holds the ship-to block of the order, using the same cycle as the vendor screen. onStart fills
 * the statics and fields from "po_prefs", and onPause saves the fields and refreshes the statics.
 * Its keys all end in "_ship" except "shipto", which keeps them apart from the vendor keys in the
 * same file. The fields typed here reach Details5 only through the statics, and only after this
 * screen has paused.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Ship to: its fields are kept in "po_prefs" on pause and read into the statics that Details5
 * prints.
 */
public class Details3 extends Activity {

    SharedPreferences sp;
    EditText edt_shipto, edt_name_ship, edt_cmpnyname_ship, edt_address_ship, edt_zipcode_ship, edt_phone_ship, edt_fax_ship, edt_email_ship;
    /**
     * Every field starts empty except the block title, "Ship To". These values are overwritten by
     * the first readStatics call.
     */
    public static String shipto = "Ship To", name_ship = "", cmpnyname_ship = "", address_ship = "", zipcode_ship = "", phone_ship = "", fax_ship = "", email_ship = "";
    ImageView back, next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details3);

        edt_shipto = findViewById(R.id.edt_shipto);
        edt_name_ship = findViewById(R.id.edt_name_ship);
        edt_cmpnyname_ship = findViewById(R.id.edt_cmpnyname_ship);
        edt_address_ship = findViewById(R.id.edt_address_ship);
        edt_zipcode_ship = findViewById(R.id.edt_zipcode_ship);
        edt_phone_ship = findViewById(R.id.edt_phone_ship);
        edt_fax_ship = findViewById(R.id.edt_fax_ship);
        edt_email_ship = findViewById(R.id.edt_email_ship);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);

        ImageView imageView = findViewById(R.id.BackImage);
        imageView.setOnClickListener(view -> onBackPressed());
        back.setOnClickListener(view -> onBackPressed());

        next.setOnClickListener(view -> {
            Intent intent = new Intent(this, Details4.class);
            // The order's key and pdfname are relayed unchanged to Details4, the next screen in
            // the chain.
            intent.putExtra("key", getIntent().getExtras().getInt("key"));
            intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
            startActivity(intent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reading in onStart instead of onCreate reloads the saved values every time the user
        // returns here, not only on first creation.
        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
        readStatics();
        edt_shipto.setText(shipto);
        edt_name_ship.setText(name_ship);
        edt_cmpnyname_ship.setText(cmpnyname_ship);
        edt_address_ship.setText(address_ship);
        edt_zipcode_ship.setText(zipcode_ship);
        edt_phone_ship.setText(phone_ship);
        edt_fax_ship.setText(fax_ship);
        edt_email_ship.setText(email_ship);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Each field is saved as the trimmed-free text the user typed. An empty field stores "",
        // which readStatics then returns as is, rather than the default.
        edit.putString("shipto", edt_shipto.getText().toString());
        edit.putString("name_ship", edt_name_ship.getText().toString());
        edit.putString("cmpnyname_ship", edt_cmpnyname_ship.getText().toString());
        edit.putString("address_ship", edt_address_ship.getText().toString());
        edit.putString("zipcode_ship", edt_zipcode_ship.getText().toString());
        edit.putString("phone_ship", edt_phone_ship.getText().toString());
        edit.putString("fax_ship", edt_fax_ship.getText().toString());
        edit.putString("email_ship", edt_email_ship.getText().toString());
        // commit finishes writing before onPause returns, so a screen started next sees these
        // values.
        edit.commit();
        readStatics();
    }

    private void readStatics() {
        // A saved empty title stays empty. The fallback "Ship To" applies only when the key has
        // never been stored.
        shipto = sp.getString("shipto", "Ship To");
        name_ship = sp.getString("name_ship", "");
        cmpnyname_ship = sp.getString("cmpnyname_ship", "");
        address_ship = sp.getString("address_ship", "");
        zipcode_ship = sp.getString("zipcode_ship", "");
        phone_ship = sp.getString("phone_ship", "");
        fax_ship = sp.getString("fax_ship", "");
        email_ship = sp.getString("email_ship", "");
    }
}
