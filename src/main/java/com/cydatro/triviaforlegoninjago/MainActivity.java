/*
 * Start screen: in onCreate it requests an AdMob banner, then binds the image button that opens
 * LegoActivity to begin the quiz. A second loader puts a Facebook banner into its container once
 * one loads, and falls back to the AdMob banner if that load fails. onDestroy releases the AdMob
 * banner if it was created.
 */
package com.cydatro.triviaforlegoninjago;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class MainActivity extends AppCompatActivity {
    AdView adView_FAN_banner;
    //General variable
    Button quiz_btn;
    /**
     * The quiz is started from this image button; quiz_btn is not bound in onCreate.
     */
    ImageButton quizImgBtn;

    com.google.android.gms.ads.AdView adView_banner; //Admob Banner

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Admob Banner
        banner_AdMod();

        // The banner request above runs before the button is bound, so the ad load starts as the
        // screen opens.
        quizImgBtn = (ImageButton) findViewById(R.id.QuizStart);
        quizImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // LegoActivity is started on top of this screen, which stays on the back stack.
                Intent obj = new Intent(MainActivity.this, LegoActivity.class);
                startActivity(obj);

            }
        });
    }

    // Admob Banner
    @Override
    protected void onDestroy() {
        // The null check guards the case where onCreate stopped before banner_AdMod ran.
        if (adView_banner != null) {
            adView_banner.destroy();  // Admob Banner Destroy
        }
        super.onDestroy();
    }

    protected void banner_AdMod(){
        adView_banner = (com.google.android.gms.ads.AdView) findViewById(R.id.Admob_Banner_adview);
        // The test-device entry makes the SDK serve test ads to that device instead of live ones.
        AdRequest googleAdRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        adView_banner.loadAd(googleAdRequest);
    }

    // Facebook Ads for Banner
    protected void banner_FAN(){
        adView_FAN_banner = new AdView(MainActivity.this, getString(R.string.fan_bannerID), AdSize.BANNER_HEIGHT_50);

        // When the Facebook banner fails, it is released and banner_AdMod requests an AdMob banner
        // in its place.
        adView_FAN_banner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adView_FAN_banner.destroy();
                banner_AdMod(); //Reload from facebook network to admob network
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The Facebook view is added to its container only after a successful load, so a
                // failed load adds nothing to the layout.
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.FAN_banner_adView);
                adContainer.addView(adView_FAN_banner);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView_FAN_banner.loadAd();
    }

}
