/*
 * Lets the user pick one of three purchase-order templates and opens Details1 with the chosen
 * number, while also managing banner ads and a single in-app item that turns them off. onCreate
 * wires the views, starts the billing connection and shows banners only when the shared flag check
 * is true and the PrivacyPolicy day counters pass a threshold. Once billing connects, loadAllSKUs
 * rebinds the two remove-ads areas to launch the purchase flow. onPurchasesUpdated and
 * handlePurchase then store check=false in the "jdoe" preferences. The static check and sp are
 * reloaded in onStart, onRestart and interstitial, so they follow the stored value.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so the billing client built in setupBillingClient reports
 * purchase results to onPurchasesUpdated.
 */
public class ChooseTemplate extends Activity implements PurchasesUpdatedListener {

    Button tempButton1;
    Button tempButton2;
    Button tempButton3;

    ImageView temp1;
    ImageView temp2;
    ImageView temp3;

    Button aboutUsBtn;
    /**
     * Defaults to 2 and is replaced by the "mynoti" intent extra when the intent carries an extras
     * bundle.
     */
    int mynoti =2;
    int key;
    String date;

    Activity activity;
    /**
     * Static and rebuilt on every onCreate, so it always refers to the client of the most recently
     * created instance.
     */
    public static BillingClient mBillingClient;

    /**
     * Records the last template tapped (1 to 3), set just before Details1 is started.
     */
    int bordersetno = 0;
    //Variable for Ads
    private AdView mAdView,mAdView2,adView3;
    /**
     * Ends as 0 when a network is active and 2 otherwise; the connectivity check in onCreate
     * decides the final value.
     */
    public static int exitno;
    /**
     * True means ads may be shown, which is also the default when nothing is stored; it becomes
     * false once a purchase is recognised.
     */
    public  static boolean check;
    /**
     * Screen width in pixels, taken in onCreate and kept static so it can be read without an
     * instance.
     */
    public static int width;
    public static final String TAG = "tag";
    /**
     * Preferences file "jdoe", which holds the persisted "check" flag.
     */
    public static SharedPreferences sp;
    Button promoBtn;
    LinearLayout remove;
    LinearLayout remove2;
    InterstitialAd mInterstitialAd;

    /**
     * Preferences file "MyPref", read here for "mydate" and "noti".
     */
    public static SharedPreferences sharedPreferences;
    boolean noti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_template);
        activity= this;

        sharedPreferences=getSharedPreferences("MyPref",Context.MODE_PRIVATE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        width = displayMetrics.widthPixels;

        // Started early so that, once SKUs load, the remove-ads areas can be rebound to the
        // purchase flow.
        setupBillingClient();

        /***********************************back button on action bar*****/
        ImageView img=findViewById(R.id.BackImage);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Falls back to "Currentdate" and true when the keys have never been written.
        date=sharedPreferences.getString("mydate","Currentdate");
        noti=sharedPreferences.getBoolean("noti",true);
        // If the intent has no extras bundle, getExtras() returns null and the call throws, so
        // mynoti falls back to 2; a bundle without the key yields 0 from getInt.
        try {
            mynoti=getIntent().getExtras().getInt("mynoti");
        }
        catch (Exception e)
        {
            mynoti=2;
        }

        // Bundle.getInt returns 0 when "key" is absent from the extras.
        key=getIntent().getExtras().getInt("key");

        temp1 = findViewById(R.id.temp1);
        temp2 = findViewById(R.id.temp2);
        temp3 = findViewById(R.id.temp3);

        tempButton1 = findViewById(R.id.TempButton1);
        tempButton2 = findViewById(R.id.TempButton2);
        tempButton3 = findViewById(R.id.TempButton3);

        aboutUsBtn = findViewById(R.id.AboutUs);
        promoBtn =findViewById(R.id.PromoButton);

        remove =findViewById(R.id.removeAds);
        remove2 =findViewById(R.id.removeAds2);

        /************************************ Ads Section ***********/

        mAdView=findViewById(R.id.adView);
        mAdView2=findViewById(R.id.adView2);
        // Both banners stay hidden until their ad actually loads.
        mAdView.setVisibility(View.GONE);
        mAdView2.setVisibility(View.GONE);

        sp = getSharedPreferences("jdoe",MODE_PRIVATE);
        check = sp.getBoolean("check",true);

        aboutUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ChooseTemplate.this,InformationActivity.class);
                startActivity(intent1);
            }
        });

        promoBtn.setVisibility(View.GONE);

        // This value from check is always overwritten by the connectivity test below. For example,
        // check=false with a network present still ends with exitno=0.
        if (!check)
        {
            exitno = 2;
        }

        else{
            exitno = 0;
        }
        if(isNetworkConnected()){
            exitno = 0;
        }
        else{
            exitno = 2;
        }

        // Banners load only for non-purchasers when daycount is at least 11 or daycountDay is
        // positive. For example, daycount=10 and daycountDay=0 shows no ads.
        if (check && (PrivacyPolicy.daycount >= 11||PrivacyPolicy.daycountDay>0)){
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView2.loadAd(adRequest);

            // A loaded banner is shown together with its remove-ads area, so the purchase option
            // appears only beside a visible ad.
            mAdView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                    remove.setVisibility(View.VISIBLE);
                }
            });

            mAdView2.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    mAdView2.setVisibility(View.VISIBLE);
                    remove2.setVisibility(View.VISIBLE);
                }
            });
        }

        // No-op placeholders until loadAllSKUs receives SKU details and replaces these listeners
        // with ones that launch the billing flow.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        remove2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        temp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bordersetno = 1;
                Intent intent = new Intent(ChooseTemplate.this, Details1.class);
                // The second put of "key" replaces the first, so Details1 receives the template
                // number (1 here), and "pdfname" is forwarded unchanged.
                intent.putExtra("key", getIntent().getExtras().getInt("key"));
                intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                intent.putExtra("key", 1);
                startActivity(intent);
            }
        });

        temp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bordersetno = 2;
                Intent intent = new Intent(ChooseTemplate.this,Details1.class);
                // As with template 1, the later "key" value 2 replaces the forwarded one.
                intent.putExtra("key", getIntent().getExtras().getInt("key"));
                intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                intent.putExtra("key", 2);
                startActivity(intent);
            }
        });

        temp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bordersetno = 3;
                Intent intent = new Intent(ChooseTemplate.this,Details1.class);
                // The later "key" value 3 replaces the forwarded one.
                intent.putExtra("key", getIntent().getExtras().getInt("key"));
                intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                intent.putExtra("key", 3);
                startActivity(intent);
            }
        });


        // The three buttons repeat the image listeners, so tapping either the picture or the
        // button opens the same template.
        tempButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bordersetno = 1;
                Intent intent = new Intent(ChooseTemplate.this,Details1.class);
                intent.putExtra("key", getIntent().getExtras().getInt("key"));
                intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                intent.putExtra("key", 1);
                startActivity(intent);
            }
        });

        tempButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bordersetno = 2;
                Intent intent = new Intent(ChooseTemplate.this,Details1.class);
                intent.putExtra("key", getIntent().getExtras().getInt("key"));
                intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                intent.putExtra("key", 2);
                startActivity(intent);
            }
        });

        tempButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bordersetno = 3;
                Intent intent = new Intent(ChooseTemplate.this,Details1.class);
                intent.putExtra("key", getIntent().getExtras().getInt("key"));
                intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                intent.putExtra("key", 3);
                startActivity(intent);
            }
        });

        Log.e("Tester","Daycount"+PrivacyPolicy.daycount+"daycountDay"+PrivacyPolicy.daycountDay);

        /****Interstitial Ad******/
        if (check && (PrivacyPolicy.daycount >= 11||PrivacyPolicy.daycountDay>0)) {
            interstitial();
        }
        /*****Interstitial Ad End *******/


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Unlike onCreate, this does not test check first; interstitial simply rereads it.
        if (PrivacyPolicy.daycount >= 11||PrivacyPolicy.daycountDay>0) {
            interstitial();
        }
    }

    // Reloads the ad-free flag from preferences
    public void interstitial()
    {
        sp = getSharedPreferences("jdoe",MODE_PRIVATE);
        check = sp.getBoolean("check",true);
    }


    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever an active network exists; its connected state is not inspected.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    @Override
    public void onBackPressed() {
        /**
         ###########################   Exit Section ###############################
         */
        exitDialog();
    }


    /**
     * Closes the activity directly, with no confirmation step.
     */
    public void exitDialog()
    {
        finish();
    }

    private void setupBillingClient(){
        // enablePendingPurchases is required by this Billing library to build a client, and
        // setListener(this) routes results to onPurchasesUpdated.
        mBillingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // SKUs are queried only after a successful connection, because
                // querySkuDetailsAsync needs a connected client.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // On OK, any purchase in the PURCHASED state marks the user ad-free. Pending purchases do
        // not count until a later update reports them as PURCHASED.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            boolean purchased = false;
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    }
                }
            }
            // Writing to preferences before restarting makes the new instance read check=false and
            // skip loading ads.
            if (check && purchased){
                SharedPreferences.Editor editor=sp.edit();
                editor.putBoolean("check",false);
                editor.apply();
                check=false;
            }
            // Finishes and relaunches with the same intent so onCreate runs again with the updated
            // flag and the template extras intact.
            finish();
            startActivity(getIntent());
            // Each purchase is then consumed by handlePurchase.
            for(Purchase purchase: purchases){
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow; nothing to do.
        } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item also counts as ad-free, even though no purchase list is
            // processed here.
            if (check){
                SharedPreferences.Editor editor=sp.edit();
                editor.putBoolean("check",false);
                editor.apply();
                check=false;
            }
        }

    }

    /**
     * Only PURCHASED items are consumed. Consuming an in-app product lets the same SKU be bought
     * again, and a successful consume sets the ad-free flag once more in case it was still true.
     */
    void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED){
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Log.i(TAG, billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (check){
                            SharedPreferences.Editor editor=sp.edit();
                            editor.putBoolean("check",false);
                            editor.apply();
                            check=false;
                        }
                    }
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Queries the single in-app product "stop.ads". Its details are needed to build
     * BillingFlowParams for the remove-ads taps.
     */
    public void loadAllSKUs() {
        final List<String> skuList = new ArrayList<> ();
        skuList.add("stop.ads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     final List<SkuDetails> skuDetailsList) {

                        // A response code of 0 is BillingResponseCode.OK.
                        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {

                            remove.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Uses the first SKU returned. An empty list makes get(0)
                                        // throw, which the catch absorbs, so the tap then does
                                        // nothing.
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                        mBillingClient.launchBillingFlow(ChooseTemplate.this, flowParams).getResponseCode();
                                    }catch (Exception e)
                                    {

                                    }
                                }
                            });

                            remove2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                        mBillingClient.launchBillingFlow(ChooseTemplate.this, flowParams).getResponseCode();
                                    }catch (Exception e)
                                    {

                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Rereads the stored flag before super.onStart, so each return to the foreground picks up a
     * purchase saved elsewhere.
     */
    @Override
    protected void onStart() {
        sp = getSharedPreferences("jdoe",MODE_PRIVATE);
        check = sp.getBoolean("check",true);

        super.onStart();
    }

}
