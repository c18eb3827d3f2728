/*
 * Test helpers that drive the order screens the way a user would. They type into fields, pause
 * each screen so it saves to "po_prefs", and answer dialogs through Robolectric shadows. details5
 * fills the four form screens in order and then starts the summary screen, so that screen reads
 * the statics the earlier pauses set. addItem and answer both consume the dialog and
 * started-activity state, so tests can check later events without stale entries left over from
 * adding items.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the order screens as a user does: types into each, then leaves it. */
class Flow {

    /**
     * Sets the text directly, without focus or key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void idle() {
        // Runs every task queued on the main looper, so work posted by click handlers finishes
        // before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the latest AlertDialog and returns its message. */
    static String answer(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is read before the click because pressing the button dismisses the dialog.
        String message = String.valueOf(shadowOf(dialog).getMessage());
        dialog.getButton(which).performClick();
        idle();
        return message;
    }

    /**
     * Builds the extras every order screen relays: the template key and the PDF file name.
     */
    static Intent order(int key, String pdfname) {
        return new Intent().putExtra("key", key).putExtra("pdfname", pdfname);
    }

    /** Fills Details1 to Details4 and returns the Details5 of that order, started. */
    static ActivityController<Details5> details5(int key, String pdfname) {
        ActivityController<Details1> d1 = Robolectric.buildActivity(Details1.class, order(key, pdfname)).setup();
        type(d1.get(), R.id.edt_purchase_tittle, "Order Title X");
        type(d1.get(), R.id.edt_date1, "12-18-2026");
        type(d1.get(), R.id.edt_pono1, "PO-77");
        type(d1.get(), R.id.edt_customer_id, "C-9");
        // pause() runs onPause, which is what saves the fields to prefs. Without it, the next
        // screen would load the old values.
        d1.pause();
        // The vendor title is never typed, so it keeps its default "Vendor".
        ActivityController<Details2> d2 = Robolectric.buildActivity(Details2.class, order(key, pdfname)).setup();
        type(d2.get(), R.id.edt_name, "Vera Vendor");
        type(d2.get(), R.id.edt_company, "Vendco");
        type(d2.get(), R.id.edt_add, "1 Main St");
        type(d2.get(), R.id.edt_zip, "12345");
        type(d2.get(), R.id.edt_phone, "555-0100");
        type(d2.get(), R.id.edt_fax, "555-0101");
        type(d2.get(), R.id.edt_email, "v@vendco.test");
        d2.pause();
        ActivityController<Details3> d3 = Robolectric.buildActivity(Details3.class, order(key, pdfname)).setup();
        type(d3.get(), R.id.edt_name_ship, "Sam Ship");
        type(d3.get(), R.id.edt_cmpnyname_ship, "Shipco");
        type(d3.get(), R.id.edt_address_ship, "2 Dock Rd");
        type(d3.get(), R.id.edt_zipcode_ship, "54321");
        type(d3.get(), R.id.edt_phone_ship, "555-0200");
        type(d3.get(), R.id.edt_fax_ship, "555-0299");
        type(d3.get(), R.id.edt_email_ship, "s@shipco.test");
        d3.pause();
        ActivityController<Details4> d4 = Robolectric.buildActivity(Details4.class, order(key, pdfname)).setup();
        type(d4.get(), R.id.edt_selectcurrency, "$");
        type(d4.get(), R.id.edt_salestax, "10");
        type(d4.get(), R.id.edt_discount, "5");
        type(d4.get(), R.id.edt_sh, "7");
        type(d4.get(), R.id.edt_other, "3");
        type(d4.get(), R.id.edt_shipvia, "Truck");
        type(d4.get(), R.id.edt_shiipng_method, "Ground");
        type(d4.get(), R.id.edt_shipping_terms, "FOB");
        type(d4.get(), R.id.edt_Delivery_date, "12-31-2026");
        d4.pause();
        // By the time Details5 starts, the statics of all four form screens have already been set
        // by their pauses.
        return Robolectric.buildActivity(Details5.class, order(key, pdfname)).setup();
    }

    /** Adds two items on Details5: 2 x 10 and 1 x 30. */
    static void addItems(Details5 d5) {
        // These two lines total 2 × 10 = 20 and 1 × 30 = 30, giving a subtotal of 50.
        addItem(d5, "A1", "Widget", "2", "10");
        addItem(d5, "B2", "Gadget", "1", "30");
    }

    static String addItem(Details5 d5, String code, String description, String quantity, String price) {
        type(d5, R.id.edt_productcode, code);
        type(d5, R.id.edt_itemdescription, description);
        type(d5, R.id.edt_quantity, quantity);
        type(d5, R.id.edt_unitprice, price);
        // Adding shows a dialog whose message tells whether the item was saved. The positive
        // answer is pressed next.
        d5.findViewById(R.id.button_add).performClick();
        String message = answer(AlertDialog.BUTTON_POSITIVE);
        // Removes the restart from the started-activity queue, so a test's next
        // getNextStartedActivity sees only what comes later.
        shadowOf(d5).getNextStartedActivity(); // Ok starts Details5 again
        return message;
    }
}
