/*
 * Shows the privacy policy as HTML with clickable links, plus two image buttons. The first button
 * opens the FileName screen; on API 30 and above it first makes sure a folder exists under the
 * public Documents directory. The second button asks for confirmation and then finishes the
 * activity. On every start, onStart writes a first-run timestamp into each of two preference files
 * if none is stored, then measures the time elapsed since it. The results go into public static
 * fields, so other classes can read them without an instance.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PrivacyPolicy extends Activity {

    /**
     * Image views used as buttons, found in onCreate: start goes forward and stop asks to close.
     */
    ImageView start,stop;

    /**
     * Static field, so the value set in the start handler stays visible to other classes after
     * this activity is gone.
     */
    public static int rateno;

    /**
     * 24-hour pattern; stamps stored in "MyPref1" must be written and parsed with this same
     * pattern.
     */
    public static final String DATE_FORMAT1 = "MM/dd/yyyy HH:mm:ss";
    /**
     * Static scratch value written by getDaysBetweenDatesDay; it is shared by all instances.
     */
    static long numberOfDays1;
    public static int daycountDay;
    String saveintalleddateDay,cureentdateDay;
    SharedPreferences sharedPreferencesDay;

    static long numberOfDays;
    /**
     * 12-hour pattern with an AM/PM marker; Locale.ENGLISH keeps that marker text the same when
     * formatting and when parsing.
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a";
    /**
     * days holds whole days and daycount holds leftover hours, both set during onStart.
     */
    public static int days, daycount;
    String saveintalleddate, cureentdate,datechange;
    SharedPreferences sharedPreferences;
    boolean noti;
    TextView tv;
    int mynoti = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        saveintalleddate = sharedPreferences.getString("saveintalleddate", "xyz");
        datechange= sharedPreferences.getString("mydate", "Currentdate");
        noti = sharedPreferences.getBoolean("noti", true);

        // Second preference file, with its own sentinel default "Kelvo" meaning that no stamp has
        // been stored yet.
        sharedPreferencesDay = getSharedPreferences("MyPref1", Context.MODE_PRIVATE);
        saveintalleddateDay = sharedPreferencesDay.getString("saveintalleddateDay", "Kelvo");

        start=findViewById(R.id.start);
        stop=findViewById(R.id.stop);
        tv = findViewById(R.id.privacy);

        tv.setText(Html.fromHtml(this.getResources().getString(R.string.privacypolicy)));
        // Without this movement method, links in the rendered HTML would show but would not
        // respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateno=2;
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {

                    // mkdir creates only the last path segment, so this relies on the Documents
                    // directory already existing.
                    String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + "/Purchase Order PO Maker" + "/";
                    File f1 = new File(mPath);
                    if (!f1.exists()) {
                        f1.mkdir();
                    }
                }
                Intent i=new Intent(PrivacyPolicy.this,FileName.class);
                startActivity(i);
            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                AlertDialog.Builder builder = new AlertDialog.Builder(PrivacyPolicy.this);
                builder.setMessage("Do you want to close this Application?");
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                                // Closes only this activity; the dialog is cancelled first so it
                                // is dismissed along with it.
                                finish();
                            }
                        });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });

                builder.create().show();
            }
        });


    }


    @Override
    protected void onStart() {
        sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        saveintalleddate = sharedPreferences.getString("saveintalleddate", "xyz");
        sharedPreferencesDay = getSharedPreferences("MyPref1", Context.MODE_PRIVATE);
        saveintalleddateDay = sharedPreferencesDay.getString("saveintalleddateDay", "Kelvo");


        super.onStart();
        // The default "xyz" means this is the first run, so the current time is stored as the
        // start stamp. apply updates the in-memory preferences at once, which lets the re-read
        // return the new value.
        if (saveintalleddate.equals("xyz")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("saveintalleddate", MyCurrentDate());
            editor.apply();
            saveintalleddate = sharedPreferences.getString("saveintalleddate", "xyz");
            Log.d("sj", saveintalleddate);
        }
        cureentdate=MyCurrentDate();
        Log.d("sj", "current"+cureentdate);
        // The result is the leftover hours, not days; the whole days land in the static days
        // field. For a stamp 1 day 5 hours old, daycount is 5 and days is 1.
        daycount=(int)getDaysBetweenDates(saveintalleddate,cureentdate);
        Log.d("Kelvo", ""+daycount);


        if (saveintalleddateDay.equals("Kelvo")) {
            SharedPreferences.Editor editor = sharedPreferencesDay.edit();
            editor.putString("saveintalleddateDay", MyCurrentDateDay());
            editor.apply();
            saveintalleddateDay = sharedPreferencesDay.getString("saveintalleddateDay", "Kelvo");
            Log.d("sj", saveintalleddateDay);
        }
        cureentdateDay=MyCurrentDateDay();
        Log.d("sj", "current"+cureentdateDay);
        // Whole days since the "MyPref1" stamp, truncated: a stamp 47 hours old gives 1.
        daycountDay=(int)getDaysBetweenDatesDay(saveintalleddateDay,cureentdateDay);
        Log.d("Tamsin", ""+daycount);
    }


    /**
     * Returns the whole days between the two stamps, or 0 when either fails to parse.
     */
    public static long getDaysBetweenDatesDay(String smStr, String Str) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT1, Locale.ENGLISH);
        Date d2 = null;
        numberOfDays1=0;
        try {
            Date d1 = format.parse(smStr);
            d2 = format.parse(Str);
            long diff = d2.getTime() - d1.getTime();
            numberOfDays1 = diff;

        } catch (ParseException e1) {

            e1.printStackTrace();
        }
        // Integer division drops partial days, and a negative difference (clock set back) rounds
        // toward zero.
        return numberOfDays1 / 86400000;
    }
    private String MyCurrentDateDay() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT1, Locale.ENGLISH);
        String formattedDate = df.format(calendar.getTime());
        return formattedDate;
    }

    public String MyCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        // This literal matches DATE_FORMAT, so getDaysBetweenDates can parse what this returns.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        String formattedDate = df.format(calendar.getTime());
        return formattedDate;
    }





    // Stores the whole days in "days" and returns the hours left over beyond them.
    public static long getDaysBetweenDates(String smStr, String Str) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        Date d1 = null;

        Date d2 = null;


        try {
            d1 = format.parse(smStr);
            d2 = format.parse(Str);
            long diff = d2.getTime() - d1.getTime();
            numberOfDays = diff;
            days = (int) (numberOfDays / 86400000);

        } catch (ParseException e1) {

            // On a parse failure, numberOfDays and days keep the values an earlier call left, and
            // the hours below are computed from those.
            e1.printStackTrace();
        }
        // The L suffix makes the product a long; as an int it would overflow after about 24 days.
        // Example: a diff of 104400000 ms gives days 1 and (104400000 - 86400000) / 3600000 = 5
        // hours.
        int mydays = (int) ((numberOfDays - (days * 86400000L))/(3600000));
        return mydays;
    }




}
