/*
 * Holds the order's currency, charges and shipping terms. Like the vendor and ship-to screens, it
 * loads "po_prefs" into public statics and text fields in onStart, and saves the fields and
 * refreshes the statics in onPause. Every value is kept as the string the user typed, with no
 * parsing or range check here. Next starts Details5 with the same key and pdfname that reached
 * this screen.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Terms and charges (sales tax and discount in percent, S&H and other cost as amounts): kept in
 * "po_prefs" on pause and read into the statics that Details5 prints.
 */
public class Details4 extends Activity {

    SharedPreferences sp;
    EditText edt_selectcurrency, edt_salestax, edt_discount, edt_sh, edt_other, edt_shipvia, edt_shiipng_method,
            edt_shipping_terms, edt_Delivery_date;
    /**
     * The currency starts as "$" and the four charges start as "0". The shipping text fields start
     * empty. The same values are the fallbacks in readStatics.
     */
    public static String selectcurrency = "$", salestax = "0", discount = "0", sh = "0", other = "0", shipvia = "", shiipng_method = "",
            shipping_terms = "", Delivery_date = "";
    ImageView back, next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details4);

        edt_selectcurrency = findViewById(R.id.edt_selectcurrency);
        edt_salestax = findViewById(R.id.edt_salestax);
        edt_discount = findViewById(R.id.edt_discount);
        edt_sh = findViewById(R.id.edt_sh);
        edt_other = findViewById(R.id.edt_other);
        edt_shipvia = findViewById(R.id.edt_shipvia);
        edt_shiipng_method = findViewById(R.id.edt_shiipng_method);
        edt_shipping_terms = findViewById(R.id.edt_shipping_terms);
        edt_Delivery_date = findViewById(R.id.edt_Delivery_date);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);

        ImageView imageView = findViewById(R.id.BackImage);
        imageView.setOnClickListener(view -> onBackPressed());
        back.setOnClickListener(view -> onBackPressed());

        // Next leads to Details5, where these statics are read.
        next.setOnClickListener(view -> {
            Intent intent = new Intent(this, Details5.class);
            intent.putExtra("key", getIntent().getExtras().getInt("key"));
            intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
            startActivity(intent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // sp is assigned before readStatics because that method reads through it.
        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
        readStatics();
        // The fields show the statics just reloaded, so they reflect the last saved entry, not
        // what the statics held before.
        edt_selectcurrency.setText(selectcurrency);
        edt_salestax.setText(salestax);
        edt_discount.setText(discount);
        edt_sh.setText(sh);
        edt_other.setText(other);
        edt_shipvia.setText(shipvia);
        edt_shiipng_method.setText(shiipng_method);
        edt_shipping_terms.setText(shipping_terms);
        edt_Delivery_date.setText(Delivery_date);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("selectcurrency", edt_selectcurrency.getText().toString());
        // Sales tax and discount are stored as typed percentages. For example, "10" and "5" go in
        // as those exact strings.
        edit.putString("salestax", edt_salestax.getText().toString());
        edit.putString("discount", edt_discount.getText().toString());
        // S&H and other cost are stored as typed amounts. An empty field is saved as "", not as
        // the "0" default.
        edit.putString("sh", edt_sh.getText().toString());
        edit.putString("other", edt_other.getText().toString());
        edit.putString("shipvia", edt_shipvia.getText().toString());
        edit.putString("shiipng_method", edt_shiipng_method.getText().toString());
        edit.putString("shipping_terms", edt_shipping_terms.getText().toString());
        edit.putString("Delivery_date", edt_Delivery_date.getText().toString());
        // A synchronous commit, so Details5's onStart, which runs after this pause, finds the
        // values already stored.
        edit.commit();
        // Refreshes the statics from what was just written, so Details4.salestax becomes "10"
        // after the user types 10 and leaves.
        readStatics();
    }

    private void readStatics() {
        selectcurrency = sp.getString("selectcurrency", "$");
        salestax = sp.getString("salestax", "0");
        discount = sp.getString("discount", "0");
        sh = sp.getString("sh", "0");
        other = sp.getString("other", "0");
        shipvia = sp.getString("shipvia", "");
        shiipng_method = sp.getString("shiipng_method", "");
        shipping_terms = sp.getString("shipping_terms", "");
        Delivery_date = sp.getString("Delivery_date", "");
    }
}
