/*
 * Runs the quiz: it parses question records from a bundled XML asset into a node list, then steps
 * through them by index, letting the player pick one of four answers per record. An answer click
 * goes through chooseAnswer, which re-reads the current record, colours the chosen button right or
 * wrong, updates score and switches button states via ControlButton; Next calls completedStep to
 * advance and redraw through loadElement. The fields position, score, nList and the current-record
 * strings are shared by these methods. Completed hands the score and record count to
 * CongratLegoActivity; a Sounds service is started on create and stopped when leaving, and AdMob
 * or Facebook ads are requested alongside.
 */
package com.cydatro.triviaforlegoninjago;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LegoActivity extends AppCompatActivity implements View.OnClickListener {
    AdView adView_FAN_banner;
    com.google.android.gms.ads.AdView adView_banner;//Admod Banner
    InterstitialAd Inters_Intersitial; //Admod Interstitial
    com.facebook.ads.InterstitialAd adFAN_Interstitial;

    /**
     * Extra keys read back by CongratLegoActivity under the same strings.
     */
    public static final String SCORE ="score";
    public static final String TOTAL ="total";
    /**
     * Count of correct answers, raised by chooseAnswer and never reset within this activity.
     */
    int score;
    /**
     * Zero-based index of the record currently shown; it starts at 0 by field default and only
     * completedStep moves it.
     */
    int position;
    public int i_total, i_score;
    TextView questionTextV, scoreTextV;
    Button answer1btn, answer2btn, answer3btn, answer4btn;
    Button nextbtn, replaybtn, completedbtn;

    String questionCur;
    String answer1Cur;
    String answer2Cur;
    String answer3Cur;
    String answer4Cur;
    String resultCur;
    /**
     * The "raw" elements from legodata.xml, one per question, in document order.
     */
    NodeList nList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legoninjago_quiz);

        banner_AdMod();
        // Requests an AdMob interstitial that shows as soon as it loads, so one can appear right
        // when the quiz opens.
        inters_AdMod(); //call Admod Intersitial

        // Started here and stopped by Replay, Completed and onDestroy.
        startService(new Intent(this, Sounds.class));

        scoreTextV = (TextView) findViewById(R.id.Score);
        questionTextV = (TextView)findViewById(R.id.SonicTV);
        questionTextV.setMovementMethod(new ScrollingMovementMethod());//scrolling here

        answer1btn = (Button)findViewById(R.id.Answer1);
        answer2btn = (Button)findViewById(R.id.Answer2);
        answer3btn = (Button)findViewById(R.id.Answer3);
        answer4btn = (Button)findViewById(R.id.Answer4);

        nextbtn = (Button)findViewById(R.id.Next);
        replaybtn = (Button)findViewById(R.id.Replay);
        completedbtn = (Button)findViewById(R.id.Completed);

        // Must run after the views above are looked up, because it writes the first question into
        // them.
        loadXML();

        // Each answer button passes its own number 1 to 4 along with the current position.
        answer1btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAnswer(position, 1);
            }
        });

        answer2btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAnswer(position, 2);
            }
        });

        answer3btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAnswer(position, 3);
            }
        });

        answer4btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAnswer(position, 4);
            }
        });


        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completedStep();
            }
        });

        // Replay stops the sound, requests an interstitial and opens MainActivity; this activity
        // is not finished.
        replaybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop the sound service
                stopService(new Intent(LegoActivity.this, Sounds.class));
                //Show Intersitial
                inters_AdMod(); //call Admod Intersitial

                Intent obj = new Intent(LegoActivity.this, MainActivity.class);
                startActivity(obj);

            }
        });

        completedbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop the sound service
                stopService(new Intent(LegoActivity.this, Sounds.class));
                //Show Intersitial
                inters_AdMod(); //call Admod Intersitial

                Intent obj = new Intent(LegoActivity.this, CongratLegoActivity.class);

                Bundle bundleFinalScore = new Bundle();
                bundleFinalScore.putInt(SCORE, score);
                // The total is the number of records, not the number answered; both match once
                // Completed is reachable, since it appears only on the last record.
                bundleFinalScore.putInt(TOTAL, nList.getLength());

                obj.putExtras(bundleFinalScore);
                startActivity(obj);

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Locks the answer buttons first, so only one answer per record counts, then grades the chosen
     * one. The match is an exact, case-sensitive string comparison of the button's answer text
     * with the record's result text.
     */
    public void chooseAnswer(int task, int ansnum){
        // On the last record (index length-1) Completed is offered instead of Next; with 20
        // records that is index 19.
        if(task==nList.getLength()-1){

            ControlButton(3);
        }else{

            ControlButton(2);
        }
        // Re-reads the record so the answer fields belong to task even if they were last filled
        // for another index.
        getData(task);
        switch (ansnum){
            case 1: if(answer1Cur.compareTo(resultCur)==0){
                answer1btn.setBackgroundResource(R.drawable.right);
                score++;
            }else{
                answer1btn.setBackgroundResource(R.drawable.wrong);
            }
                break;

            case 2: if(answer2Cur.compareTo(resultCur)==0){
                answer2btn.setBackgroundResource(R.drawable.right);
                score++;
            }else{
                answer2btn.setBackgroundResource(R.drawable.wrong);
            }
                break;

            case 3: if(answer3Cur.compareTo(resultCur)==0){
                answer3btn.setBackgroundResource(R.drawable.right);
                score++;
            }else{
                answer3btn.setBackgroundResource(R.drawable.wrong);
            }
                break;

            case 4: if(answer4Cur.compareTo(resultCur)==0){
                answer4btn.setBackgroundResource(R.drawable.right);
                score++;
            }else{
                answer4btn.setBackgroundResource(R.drawable.wrong);
            }
                break;

            default:
                break;
        }
    }

    /**
     * Button states: 1 is answering (answers on, Next and Completed hidden), 2 is answered with
     * more to come (answers off, Next shown), 3 is answered on the last record (answers off, Next
     * hidden, Completed shown).
     */
    public void ControlButton(int stt){
        if(stt==1){
            answer1btn.setEnabled(true);
            answer2btn.setEnabled(true);
            answer3btn.setEnabled(true);
            answer4btn.setEnabled(true);

            nextbtn.setVisibility(View.INVISIBLE);
            completedbtn.setVisibility(View.INVISIBLE);
        }
        // State 2 leaves Completed untouched; it is already hidden by the preceding state 1.
        if(stt==2){
            answer1btn.setEnabled(false);
            answer2btn.setEnabled(false);
            answer3btn.setEnabled(false);
            answer4btn.setEnabled(false);

            nextbtn.setVisibility(View.VISIBLE);

        }
        if(stt==3){
            answer1btn.setEnabled(false);
            answer2btn.setEnabled(false);
            answer3btn.setEnabled(false);
            answer4btn.setEnabled(false);

            nextbtn.setVisibility(View.INVISIBLE);
            completedbtn.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Advances to the next record unless already on the last one, then re-enables the answer
     * buttons in either case.
     */
    public void completedStep(){
        if (position < nList.getLength()-1){
            position++;
            loadElement();

            // The check runs after the increment, so an interstitial is requested on reaching
            // positions 10, 20, 30 and so on, not on the first record.
            if(position % 10 == 0){
                inters_AdMod(); //call Admod Intersitial
            }

        }
        ControlButton(1);
    }

    /**
     * Fills the question and answers for position and resets all four buttons to the neutral
     * colour, clearing the right or wrong marks of the previous record.
     */
    public void loadElement(){
        getData(position);
        questionTextV.setText(questionCur);
        answer1btn.setText(answer1Cur);
        answer2btn.setText(answer2Cur);
        answer3btn.setText(answer3Cur);
        answer4btn.setText(answer4Cur);

        answer1btn.setBackgroundResource(R.color.colorAnswer);
        answer2btn.setBackgroundResource(R.color.colorAnswer);
        answer3btn.setBackgroundResource(R.color.colorAnswer);
        answer4btn.setBackgroundResource(R.color.colorAnswer);

        // The score shown here counts answers up to the previous record, since the new one is not
        // answered yet; for example, 3 right out of 20 records shows "Score : 3/20".
        scoreTextV.setText("Score : "+score + "/"+ nList.getLength());


    }

    public void getData(int task){
        // Clearing first means a node that is not an element leaves every field empty rather than
        // holding the previous record's text.
        questionCur = "";
        answer1Cur = "";
        answer2Cur = "";
        answer3Cur = "";
        answer4Cur = "";
        resultCur = "";

        // Precondition: task must be within 0 to nList.getLength()-1.
        Node node = nList.item(task);
        if(node.getNodeType()== Node.ELEMENT_NODE){
            Element e = (Element) node;

            questionCur = getValue("question", e);
            answer1Cur = getValue("answer1", e);
            answer2Cur = getValue("answer2", e);
            answer3Cur = getValue("answer3", e);
            answer4Cur = getValue("answer4", e);

            resultCur = getValue("result", e);
        }
    }

    /**
     * Parses assets/legodata.xml, stores its "raw" elements in nList and shows the record at
     * position (0 on first call) directly, without going through getData.
     */
    public void loadXML(){
        try {
            InputStream raw = getAssets().open("legodata.xml");

            DocumentBuilder db;
            DocumentBuilderFactory dbf;

            dbf = DocumentBuilderFactory.newInstance();
            db = dbf.newDocumentBuilder();

            Document doc= db.parse(raw);
            // normalize merges adjacent text nodes, so getValue's first child holds each tag's
            // whole text.
            doc.getDocumentElement().normalize();

            nList= doc.getElementsByTagName("raw");

            // Shows only the score count here; loadElement later adds the "/total" part.
            scoreTextV.setText("Score : "+ score);

            Node node = nList.item(position);
            if(node.getNodeType()== Node.ELEMENT_NODE){
                Element e = (Element) node;

                questionTextV.setText(getValue("question", e));
                answer1btn.setText(getValue("answer1", e));
                answer2btn.setText(getValue("answer2", e));
                answer3btn.setText(getValue("answer3", e));
                answer4btn.setText(getValue("answer4", e));

            }

        } catch (Exception e) {
            // Any I/O or parse failure is only printed, so the method goes on to set the answering
            // button state.
            e.printStackTrace();
        }
        ControlButton(1);
    }

    // get text between tag <xxx> and </xxx>
    private static String getValue(String tag, Element element) {
        // Expects the tag to exist under element with a text child; if the tag repeats, the first
        // match is used.
        NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = nodes.item(0);
        return node.getNodeValue();
    }
    // Controller Sound (stop service here)
    @Override
    protected void onDestroy() {
        // Stops the sound service so it does not keep running after this screen is destroyed.
        stopService(new Intent(this, Sounds.class));
        if (adView_banner != null) {
            adView_banner.destroy();
        }
        super.onDestroy();
    }


    // Admob Banner
    protected void banner_AdMod(){
        // Uses a different banner view id from the other two activities.
        adView_banner = (com.google.android.gms.ads.AdView) findViewById(R.id.Admob_Banner_adview_appletea);
        AdRequest googleAdRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView_banner.loadAd(googleAdRequest);
    }

    // Admob Intersitial, shown as soon as it is loaded
    public void inters_AdMod(){
        // Each call builds a fresh interstitial object, replacing the reference to any earlier
        // one.
        Inters_Intersitial = new InterstitialAd(this);
        Inters_Intersitial.setAdUnitId(getString(R.string.admod_intersitialID));

        AdRequest google_adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        Inters_Intersitial.loadAd(google_adRequest);
        Inters_Intersitial.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdLoaded() {
                // Shows the ad immediately on load, so it can interrupt whatever screen is in
                // front at that moment.
                if(Inters_Intersitial.isLoaded()){
                    Inters_Intersitial.show();
                }
            }
        });
    }

    // Facebook Ads for Banner
    protected void banner_FAN(){
        adView_FAN_banner = new AdView(LegoActivity.this, getString(R.string.fan_bannerID), AdSize.BANNER_HEIGHT_50);

        adView_FAN_banner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back from the Facebook network to the AdMob banner when the Facebook
                // banner fails.
                adView_FAN_banner.destroy();
                banner_AdMod(); //Reload from facebook network to admob network
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The Facebook view is added to its container only after an ad has loaded.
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

    // Facebook Ads for intersitial
    public void inters_FAN(){
        // Facebook interstitial flow: it loads, then shows two seconds after loading; on error it
        // switches to the AdMob interstitial.
        adFAN_Interstitial = new com.facebook.ads.InterstitialAd(LegoActivity.this, getString(R.string.fan_intersitialID));
        adFAN_Interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Releases the failed Facebook ad before requesting the AdMob one, so only the
                // AdMob request stays active.
                adFAN_Interstitial.destroy();
                inters_AdMod(); //Reload from Facebook network to AdMod Network if got error
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's loaded
                final Runnable mMyRunnableObj = new Runnable() {
                    public void run() {
                        adFAN_Interstitial.show();
                    }
                };
                // The Handler uses the Looper of the thread that runs onAdLoaded, and show runs
                // after 2000 ms.
                new Handler().postDelayed(mMyRunnableObj, 2000);// Delay of 2 seconds
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adFAN_Interstitial.loadAd();
    }


}
