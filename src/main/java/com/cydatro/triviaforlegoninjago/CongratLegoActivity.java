/*
 * Shows the final quiz result that LegoActivity passes in as "score" and "total" extras, and
 * offers a Replay button that opens MainActivity. It also carries two banner loaders, an AdMob one
 * and a Facebook one, that fall back to AdMob when the Facebook banner fails; onDestroy releases
 * the AdMob banner if one was created.
 */
package com.cydatro.triviaforlegoninjago;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class CongratLegoActivity extends AppCompatActivity {
	AdView adView_FAN_banner;
	com.google.android.gms.ads.AdView adView_banner;


	int score, total;
	TextView finScoreTV;
	Button replayBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legoninjago_congrat);

		finScoreTV = (TextView) findViewById(R.id.scorefin);
		replayBtn = (Button) findViewById(R.id.Replay);

		Bundle finScore = getIntent().getExtras();
		// Requires the starting Intent to carry an extras Bundle; the keys match
		// LegoActivity.SCORE and LegoActivity.TOTAL, and a missing key reads as 0.
		score = finScore.getInt("score");
		total =finScore.getInt("total");

		// For example, score 7 with total 20 displays "YOUR SCORE 7/20".
		finScoreTV.setText("YOUR SCORE "+ score + "/"+total);

		replayBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts a new MainActivity without finishing this one, so this screen stays on
				// the back stack.
				Intent obj = new Intent(CongratLegoActivity.this, MainActivity.class);
				startActivity(obj);

			}

		});
	}
	// Admob Banner
	@Override
	protected void onDestroy() {
		// The null check is needed because adView_banner is set only when banner_AdMod has run.
		if (adView_banner != null) {
			adView_banner.destroy();  // Admob Banner Destroy
		}
		super.onDestroy();
	}

	protected void banner_AdMod(){
		adView_banner = (com.google.android.gms.ads.AdView) findViewById(R.id.Admob_Banner_adview);
		// The test-device entry makes the SDK serve test ads to that device.
		AdRequest googleAdRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("")
				.build();
		adView_banner.loadAd(googleAdRequest);
	}

	// Facebook Ads for Banner
	protected void banner_FAN(){
		adView_FAN_banner = new AdView(CongratLegoActivity.this, getString(R.string.fan_bannerID), AdSize.BANNER_HEIGHT_50);

		// Facebook ads fall back to AdMob: on error this banner is released and the AdMob banner
		// is requested instead.
		adView_FAN_banner.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				adView_FAN_banner.destroy();
				banner_AdMod(); //Reload from facebook network to admob network
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// The Facebook view is attached to the container only after an ad has loaded, so
				// the slot stays empty until then.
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
