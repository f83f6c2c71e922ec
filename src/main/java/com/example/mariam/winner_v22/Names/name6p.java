/*
 * Collects six team names and, unless the no-score checkbox is ticked, a numeric target score,
 * then announces the matchup aloud and opens one of two scoring screens with the names passed as
 * intent extras. The string field state selects the path: check_now sets it to "0" (score
 * required, opens tem6) or "1" (score hidden and ignored, opens team6_no), and the OK handler
 * branches on it. quick_ fills or clears the name boxes for a fast start. An adaptive banner ad is
 * built once its container is laid out, and the lifecycle overrides pause, resume and destroy it
 * together with the sound and speech objects.
 */
package com.example.mariam.winner_v22.Names;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mariam.winner_v22.No_top.team6_no;
import com.example.mariam.winner_v22.R;
import com.example.mariam.winner_v22.top.tem6;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Locale;

public class name6p extends AppCompatActivity {

    private Button ok,back;
    private CheckBox check;
    private CheckBox quick;

    private EditText score;
    private EditText team_one;
    private EditText team_two;
    private EditText team_three;
    private EditText team_four;
    private EditText team_five;
    private EditText team_six;

    /**
     * Mode read by the OK handler: "0" means a target score must be entered and tem6 is opened,
     * "1" means the score box is hidden and team6_no is opened; after onCreate only check_now
     * changes it.
     */
    private String state;
    private AlertDialog.Builder builder;
    private TextToSpeech textToSpeech;
    private String toSpeak;
    /**
     * Error sound played when the score text does not parse as an integer.
     */
    private MediaPlayer objPlayer2;

    //////////////////////////////////////////////////////////
    private AdView adView;
    private FrameLayout adContainerView;
    private com.google.android.gms.ads.AdView mAdView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MyActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.name6p);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
            }

        //////////////////////////////////////
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainerView = findViewById(R.id.ad_view_container);
        // Posting to the container's queue delays loadBanner until after layout, so getAdSize can
        // read a real container width instead of 0.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });
        /////////////////////////////////////////////////////


        objPlayer2 = MediaPlayer.create(this, R.raw.error);
        // Starts in score mode, so an OK press requires a score until check_now switches the mode.
        state="0";
        check=findViewById(R.id.no_top_score);
        builder = new AlertDialog.Builder(this);
        // The speech engine initialises asynchronously, and the UK locale is set only when init
        // reports something other than ERROR.
        textToSpeech = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status!= TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        ok=findViewById(R.id.ok3);
        back=findViewById(R.id.back3);
        team_one=findViewById(R.id.team_one_n4);
        team_two=findViewById(R.id.team_two_n4);
        team_three=findViewById(R.id.team_three_n4);
        team_four=findViewById(R.id.team_four_n4);
        team_five=findViewById(R.id.team_four_n5);
        team_six=findViewById(R.id.team_four_n6);
        quick=findViewById(R.id.quick);

        score=findViewById(R.id.score_4);

        score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the red highlight that a failed score parse puts on this box.
                score.setBackgroundColor(Color.WHITE);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (state){
                    // Score mode: this first parse only signals a bad score by sound and a red
                    // background, while the empty-field check and the second parse below decide
                    // whether to stop.
                    case "0": try {
                    String p1 = team_one.getText().toString();
                    String p2 = team_two.getText().toString();
                    String p3 = team_three.getText().toString();
                    String p4 = team_four.getText().toString();
                    String p5 = team_five.getText().toString();
                    String p6 = team_six.getText().toString();
                    String s = score.getText().toString();

                    try{
                        Integer.parseInt(s);
                    }
                    catch (Exception e)
                    {
                        objPlayer2.start();
                        score.setBackgroundColor(Color.RED);
                    }

                    // Any empty box, the score included, stops here with a toast before the number
                    // check; an empty score has already triggered the error sound above, because
                    // parsing "" throws.
                    if (s.matches("") || p2.matches("") || p1.matches("") || p4.matches("") || p3.matches("") || p5.matches("") || p6.matches("")) {
                        Toast.makeText(getApplicationContext(), "please enter correct data", Toast.LENGTH_LONG).show();
                        return;
                    }

                        // A non-integer score such as "12a", or one beyond int range such as
                        // "99999999999", ends here; the number is only checked, and the original
                        // text s is what gets passed on.
                        try {
                            // Number is valid
                            int number = Integer.parseInt(s);
                            Log.i("",number + " is a number");
                        } catch (NumberFormatException ex) {
                            // Number is invalid
                            Log.i("",s + " is not a number");
                            Toast.makeText(getApplicationContext(), "please enter correct number", Toast.LENGTH_LONG).show();
                            return ;
                        }

                    // For names AA to FF this speaks "AA against BB against CC against DD against
                    // EE against FF", and QUEUE_FLUSH drops any speech still playing.
                    toSpeak = p1 + " against  " + p2 + " against " + p3 + " against " + p4+ " against " + p5+ " against " + p6;
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    // The six names go under team_one_name to team_six_name, and the score goes
                    // under score as the unparsed string.
                    Intent i = new Intent(name6p.this, tem6.class);
                    i.putExtra("team_one_name",p1);
                    i.putExtra("team_two_name",p2);
                    i.putExtra("team_three_name",p3);
                    i.putExtra("team_four_name",p4);
                    i.putExtra("team_five_name",p5);
                    i.putExtra("team_six_name",p6);
                    i.putExtra("score", s);
                    startActivity(i);
                }
                catch(Exception ex){
                    // Any other exception in this branch shows a dialog that cannot be dismissed
                    // with the back button, only with its button, and the screen stays open.
                    builder.setTitle("Error ");
                    builder.setPositiveButton("cancel", null);
                    builder.setCancelable(false);
                    builder.setMessage("Please enter correct Data ");
                    builder.create().show();
                }
                break;

                // No-score mode: the same empty-name check and announcement, but the score box is
                // not read and team6_no is opened without a score extra.
                case "1": try {
                    String p1 = team_one.getText().toString();
                    String p2 = team_two.getText().toString();
                    String p3 = team_three.getText().toString();
                    String p4 = team_four.getText().toString();
                    String p5 = team_five.getText().toString();
                    String p6 = team_six.getText().toString();
                    if (p2.matches("") || p1.matches("") || p4.matches("") || p3.matches("") || p5.matches("") || p6.matches("")) {
                        Toast.makeText(getApplicationContext(), "please enter correct data", Toast.LENGTH_LONG).show();
                        return;
                    }
                   toSpeak = p1 + " against  " + p2 + " against " + p3 + " against " + p4+ " against " + p5+ " against " + p6;
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                    Intent i = new Intent(name6p.this, team6_no.class);
                    i.putExtra("team_one_name",p1);
                    i.putExtra("team_two_name",p2);
                    i.putExtra("team_three_name",p3);
                    i.putExtra("team_four_name",p4);
                    i.putExtra("team_five_name",p5);
                    i.putExtra("team_six_name",p6);
                    startActivity(i);
                }
                catch(Exception ex){
                    builder.setTitle("Error ");
                    builder.setPositiveButton("cancel", null);
                    builder.setCancelable(false);
                    builder.setMessage("Please enter correct Data ");
                    builder.create().show();
                }
                    break;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });





    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads the checkbox's current state: ticked hides the score box and switches to mode "1",
     * unticked shows it and switches back to "0"; INVISIBLE keeps the box's space in the layout.
     */
    public void check_now(View view){
    if(check.isChecked())
    {
         score.setVisibility(View.INVISIBLE);
         state="1";
    }
    if(!check.isChecked())
    {
        score.setVisibility(View.VISIBLE);
        state="0";
    }
    }

    /**
     * Ticked fills the six name boxes with AA to FF so a game can start without typing; unticked
     * empties all six, which also wipes names typed by hand.
     */
    public void quick_(View view){
        if(quick.isChecked())
        {

        team_one.setText("AA");
        team_two.setText("BB");
        team_three.setText("CC");
        team_four.setText("DD");
        team_five.setText("EE");
        team_six.setText("FF");

        }
        if(!quick.isChecked())
        {
            team_one.setText("");
            team_six.setText("");
            team_five.setText("");
            team_three.setText("");
            team_four.setText("");
            team_two.setText("");
        }
    }


    @Override
    public void onPause(){
        // adView stays null until the posted loadBanner runs, so each lifecycle override checks it
        // first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy()
    {

        if (adView != null) {
            adView.destroy();
        }
        // Releases the error sound, then stops and shuts down the speech engine, after the banner
        // has been destroyed.
        objPlayer2.release();
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }
    ////////////////////////////////////////////////////////////////
    private void loadBanner() {
        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing the container first means a repeated call replaces the banner rather than
        // adding a second one.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // The size is set before loadAd, because an AdView needs its size before it can load.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Example: a container 1080 px wide at density 2.625 gives (int)(1080 / 2.625) = 411 dp;
        // if the container still reports 0, the full screen width is used in its place.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
