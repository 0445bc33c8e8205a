/*
 * Menu screen with a banner ad and six categories, each offered as both a card and an image. Every
 * click goes through onClick, which maps both views of a category to one target activity and
 * passes it to showInterstaler. That method loads an interstitial ad and shows it as soon as it
 * loads. The target opens when the ad is closed, when it leaves the app, or right away if loading
 * fails. init must run after setContentView because it looks up the views.
 */
package comer.example.webnest.bannerdemo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import comer.example.webnest.bannerdemo.R;

/**
 * Implementing the click listener itself lets one onClick serve all twelve views.
 */
public class Panchag extends AppCompatActivity implements View.OnClickListener {
    Intent i = null;
    int method = 0;
    //sankashti
    CardView chaturthicard;
    ImageView chaturthi;

    //Ekadashicard
    CardView ekadashicard;
    ImageView ekadashi;

    //shubh_murhatcard
    CardView shubh_murhatcard;
    ImageView shubh_murhat;

    //festivalcard
    CardView festivalcard;
    ImageView festival;


    //pornimacard
    CardView pornimacard;
    ImageView pornima;


    //amvasyacard
    CardView amvasyacard;
    ImageView amvasya;



    TextView txtchaturthi;
    TextView txtekadashi;
    TextView txtshubh_murhat;
    TextView txtfestival;
    TextView txtpornima;
    TextView txtamvasya;
    Typeface Aparajita;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchag);
        //adview code
        AdView mAdView2 = (AdView) findViewById(R.id.adView);
        // Banner request for the adView in this layout, tagged with a request agent string.
        AdRequest adRequest2 = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView2.loadAd(adRequest2);

        // Called only after setContentView, since every findViewById in init needs the inflated
        // layout.
        init();

    }



    /**
     * Looks up each category's image and card and registers this activity on both, so either view
     * triggers the same navigation.
     */
    private void init() {

        
        chaturthi = (ImageView) findViewById(R.id.chaturthi);
        ekadashi = (ImageView) findViewById(R.id.ekadashi);
        shubh_murhat = (ImageView) findViewById(R.id.shubh_murhat);
        festival = (ImageView) findViewById(R.id.festival);
        pornima = (ImageView) findViewById(R.id.pornima);
        amvasya = (ImageView) findViewById(R.id.amvasya);





        chaturthicard = (CardView) findViewById(R.id.sankashticardxml);
        ekadashicard = (CardView) findViewById(R.id.ekadashicardxml);
        shubh_murhatcard = (CardView) findViewById(R.id.vivahcardxml);
        festivalcard = (CardView) findViewById(R.id.sanutsavcardxml);
        pornimacard = (CardView) findViewById(R.id.poornimacardxml);
        amvasyacard = (CardView) findViewById(R.id.amavsyacardxml);



        chaturthi.setOnClickListener(this);
        ekadashi.setOnClickListener(this);
        shubh_murhat.setOnClickListener(this);
        festival.setOnClickListener(this);
        pornima.setOnClickListener(this);
        amvasya.setOnClickListener(this);


        chaturthicard.setOnClickListener(this);
        ekadashicard.setOnClickListener(this);
        shubh_murhatcard.setOnClickListener(this);
        festivalcard.setOnClickListener(this);
        pornimacard.setOnClickListener(this);
        amvasyacard.setOnClickListener(this);


    }



    //for full screen
    private InterstitialAd mInterstitialAd;
    /**
     * While true, showInterstaler does nothing; it starts false.
     */
    private boolean mIsBackButtonPressed;
    private TextView mLevelTextView;

    @Override
    public void onClick(View v) {
        // Each category has two ids, its card and its image, and both cases go to the same target,
        // so tapping either view behaves the same.
        switch (v.getId()) {



            case R.id.vivahcardxml :
                showInterstaler(Vivahmuhurta2.class);
                break;
            case R.id.shubh_murhat :
                showInterstaler(Vivahmuhurta2.class);
                break;

            case R.id.poornimacardxml :
                showInterstaler(ponrima2.class);
                break;
            case R.id.pornima :
                showInterstaler(ponrima2.class);
                break;

            case R.id.sankashticardxml :
                showInterstaler(SankashtiData2.class);
                break;
            case R.id.chaturthi :
                showInterstaler(SankashtiData2.class);
                break;

            case R.id.ekadashicardxml:
                showInterstaler(ekadashiData2.class);
                break;
            case R.id.ekadashi:
                showInterstaler(ekadashiData2.class);
                break;

            case R.id.amavsyacardxml:
                showInterstaler(amavsya2.class);
                break;
            case R.id.amvasya:
                showInterstaler(amavsya2.class);
                break;

            case R.id.sanutsavcardxml :
                showInterstaler(sanutsav2.class);
                break;
            case R.id.festival :
                showInterstaler(sanutsav2.class);
                break;



        }
    }
    //show FUll screen add

    void showInterstaler(final Class intented){

        if (!mIsBackButtonPressed) {
            // With an empty ad unit id the method shows a toast and returns, and the chosen screen
            // is not opened.
            if (TextUtils.isEmpty(getString(R.string.interstitial_full_screen))) {
                Toast.makeText(getApplicationContext(), "Please mention your Interstitial Ad ID in strings.xml", Toast.LENGTH_LONG).show();
                return;
            }

            // Create the InterstitialAd and set it up.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            // Requests from the two listed test devices get test ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C08814DA08415DC30AACF0FE1DE40FBF")
                    .build();
            mInterstitialAd.loadAd(adRequest);
            // Each listener captures its own target class, so several quick clicks each open their
            // own screen.
            mInterstitialAd.setAdListener(new AdListener() {
                // Set when leaving the app through the ad has opened the target screen already.
                boolean targetOpened;

                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it loads; the target screen opens later, from
                    // onAdClosed or onAdLeftApplication.
                    showInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Open the selected screen.
                    Intent intent =new Intent(Panchag.this,intented);
                    startActivity(intent);
                }

                @Override
                public void onAdClosed() {
                    // Skipping here prevents a second copy of the screen from opening when the
                    // user comes back from the ad's destination and the ad then closes.
                    if (targetOpened) return;
                    // Open the selected screen.
                    Intent intent =new Intent(Panchag.this,intented);
                    startActivity(intent);
                }

                @Override
                public void onAdLeftApplication() {
                    // Open the selected screen.
                    Intent intent =new Intent(Panchag.this,intented);
                    startActivity(intent);
                    // Set after launching, so the later onAdClosed sees it and returns early.
                    targetOpened = true;
                }

                @Override
                public void onAdOpened() {

                }
            });
        }

    }
    /**
     * Only called from onAdLoaded; the isLoaded check guards show(), and this method never opens
     * the target itself.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
