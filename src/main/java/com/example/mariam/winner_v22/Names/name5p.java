/*
 * Five-team form of the name-entry screen: it reads five names and, in score mode, a score,
 * announces the matchup by text-to-speech and starts tem5 or team5_no with the entries as Intent
 * extras. The String field state links the no-score checkbox handler to the OK listener: "0"
 * requires and forwards a numeric score, while "1" skips it. A banner ad is built once the ad
 * container has been laid out, and the lifecycle overrides pause, resume and destroy it with the
 * sound player and speech engine.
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

import com.example.mariam.winner_v22.No_top.team5_no;
import com.example.mariam.winner_v22.R;
import com.example.mariam.winner_v22.top.tem5;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Locale;

@SuppressWarnings("ALL")
public class name5p extends AppCompatActivity {
    /**
     * Mode flag: "0" means a score is required, and "1" means names only. onCreate sets "0" and
     * check_now changes it; any other value makes a tap on OK do nothing.
     */
    private String state ;
    private AdView mAdView;
    private Button ok , back;
    /**
     * Error sound for a non-numeric score; released in onDestroy.
     */
    private MediaPlayer objPlayer2 ;
    /**
     * Shared builder: each catch block sets title, button, cancel flag and message again before
     * showing a dialog, so no setting carries over from an earlier one.
     */
    private AlertDialog.Builder  builder ;
    private CheckBox check , quick;
    private EditText team_one ,team_two , team_three ,team_four,team_five,score ;
    /**
     * Set up in onCreate, with the language chosen only after the asynchronous init succeeds; shut
     * down in onDestroy.
     */
    private TextToSpeech textToSpeech;
    /**
     * Holds the sentence spoken on the last OK tap that passed validation.
     */
    private String  toSpeak;

    // Banner ad unit ID.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    // Member variables.
    private AdView adView;
    private FrameLayout adContainerView;

    private static final String TAG = "MyActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name5p);

        // Remove the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Set your test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());
        //for banners

        adContainerView = findViewById(R.id.ad_view_container);


        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });

        // The sound and the dialog builder are created before the listeners that use them are
        // attached.
        objPlayer2 = MediaPlayer.create(this, R.raw.error);
        builder = new AlertDialog.Builder(this);
        // initialized TextToSpeech(Context, OnInitListener)

        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // TTS is successfully initialized
                if(status != TextToSpeech.ERROR){
                    // Use British English
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });


        ok = findViewById(R.id.ok3);
        back = findViewById(R.id.back3);

        team_one = findViewById(R.id.team_one_n4);
        team_two = findViewById(R.id.team_two_n4);
        team_three = findViewById(R.id.team_three_n4);
        team_four = findViewById(R.id.team_four_n4);
        // team_five is bound to the id team_four_n5, as the layout names it.
        team_five = findViewById(R.id.team_four_n5);
        quick = findViewById(R.id.quick);


        // Score mode at start, matching an unticked checkbox.
        state="0";
        check = findViewById(R.id.no_top_score);




        score = findViewById(R.id.score_4);
        // A tap on the score field resets the red error background back to white.
        score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score.setBackgroundColor(Color.WHITE);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The String switch uses equals, so only "0" and "1" select a branch.
                switch (state) {
                    case "0" :

                        try
                        {

                            String team_one_n =team_one.getText().toString() ;
                            String team_two_n =team_two.getText().toString() ;
                            String team_three_n = team_three.getText().toString() ;
                            String team_four_n = team_four.getText().toString();
                            String team_five_n = team_five.getText().toString();
                            String score_n = score.getText().toString();
                            // flag a non-numeric score
                            try
                            {
                                Integer.parseInt(score_n);
                            }
                            catch (Exception e)
                            {
                                // Feedback only; the flow continues. A score of "x7" plays the
                                // sound and turns the field red, then the parse inside the else
                                // shows "please enter correct number" and returns. An empty score
                                // plays the sound here and then gets the empty-field toast.
                                objPlayer2.start();
                                score.setBackgroundColor(Color.RED);
                            }
                            try
                            {
                                // Each of the five names and the score must be non-empty;
                                // matches("") is true only for "", so whitespace counts as filled.
                                // Failing shows a toast and keeps the user on this screen.
                                if(score_n.matches("")||team_two_n.matches("")||team_one_n.matches("")||team_four_n.matches("")||team_three_n.matches("")||team_five_n.matches(""))

                                {
                                    Toast.makeText( getApplicationContext() , "please enter correct data" , Toast.LENGTH_LONG).show() ;
                                }
                                else
                                {
                                    try
                                    {
                                        // This parse is the gate: "25" logs and goes on; anything
                                        // that throws NumberFormatException, including values past
                                        // the int range, shows the toast and returns before speech
                                        // or navigation.
                                        Log.i("",Integer.parseInt(score_n)+ " is a number");
                                    }
                                    catch (NumberFormatException nfe)
                                    {
                                        Log.i("",score_n+ " is not a number");

                                        Toast.makeText( getApplicationContext() , "please enter correct number" , Toast.LENGTH_LONG).show() ;
                                        return;
                                    }

                                    // All five names are joined with " against ", for example "AA
                                    // against  BB against CC against DD against EE".
                                    toSpeak = team_one_n +" against  " + team_two_n + " against " + team_three_n+ " against " + team_four_n  + " against " + team_five_n ;
                                    // QUEUE_FLUSH replaces anything still being spoken, so quick
                                    // repeated taps announce only the newest matchup.
                                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);


                                    // Sends the five names plus the score string as it was typed;
                                    // the key names match the no-score branch, which only omits
                                    // "score".
                                    Intent intent = new Intent( name5p.this, tem5.class) ;
                                    intent.putExtra("team_one_name" , team_one_n);
                                    intent.putExtra("team_two_name" , team_two_n);
                                    intent.putExtra("team_three_name" , team_three_n);
                                    intent.putExtra("team_four_name" , team_four_n);
                                    intent.putExtra("team_five_name" , team_five_n);
                                    intent.putExtra("score" , score_n);
                                    startActivity(intent);

                                }
                            }
                            catch (Exception e)
                            {
                                // Reached if anything in the validation or navigation block
                                // throws; shows a modal dialog that only its cancel button closes.
                                builder.setTitle("Error ");
                                builder.setPositiveButton("cancel" , null);
                                builder.setCancelable(false);
                                builder.setMessage("Please enter correct Data ");
                                builder.create().show();
                            }
                        }
                        catch (Exception e)
                        {
                            builder.setTitle("Error ");
                            builder.setPositiveButton("cancel" , null);
                            builder.setCancelable(false);
                            builder.setMessage("Please enter correct Data ");
                            builder.create().show();
                        }


                        break;

                    // Names-only mode: no score is read or parsed, and team5_no is started without
                    // a "score" extra.
                    case "1" :


                        try
                        {

                            String team_one_n =team_one.getText().toString() ;
                            String team_two_n =team_two.getText().toString() ;
                            String team_three_n = team_three.getText().toString() ;
                            String team_four_n = team_four.getText().toString();
                            String team_five_n = team_five.getText().toString();



                            try
                            {
                                // Same empty-name rule as score mode, across all five fields.
                                if(team_two_n.matches("")||team_one_n.matches("")||team_four_n.matches("")||team_three_n.matches("")||team_five_n.matches(""))

                                {
                                    Toast.makeText( getApplicationContext() , "please enter correct data" , Toast.LENGTH_LONG).show() ;
                                }
                                else
                                {

                                    toSpeak = team_one_n +" against  " + team_two_n + " against " + team_three_n+ " against " + team_four_n+ " against " + team_five_n   ;
                                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);


                                    // Only the five name extras are attached here.
                                    Intent intent = new Intent( name5p.this, team5_no.class) ;
                                    intent.putExtra("team_one_name" , team_one_n);
                                    intent.putExtra("team_two_name" , team_two_n);
                                    intent.putExtra("team_three_name" , team_three_n);
                                    intent.putExtra("team_four_name" , team_four_n);
                                    intent.putExtra("team_five_name" , team_five_n);
                                    startActivity(intent);

                                }
                            }
                            catch (Exception e)
                            {
                                builder.setTitle("Error ");
                                builder.setPositiveButton("cancel" , null);
                                builder.setCancelable(false);
                                builder.setMessage("Please enter correct Data ");
                                builder.create().show();
                            }
                        }
                        catch (Exception e)
                        {
                            builder.setTitle("Error ");
                            builder.setPositiveButton("cancel" , null);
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
            public void onClick(View v) {
                // Ends this activity, returning to whatever screen opened it.
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hides the score field and sets state "1" when ticked, shows it and sets "0" when not.
     * INVISIBLE keeps the field's space in the layout. The public (View) signature fits a handler
     * named in a layout's onClick attribute.
     */
    public void check_now (View view){
        if(check.isChecked())
        {

            score.setVisibility(View.INVISIBLE);
            state = "1" ;
        }
        if(!check.isChecked())
        {
            score.setVisibility(View.VISIBLE);
            state = "0" ;
        }

    }

    /**
     * Ticked, it fills all five names with "AA" to "EE"; unticked, it empties all five. The score
     * is left unchanged.
     */
    public void quick_ (View view){

        if(quick.isChecked())
        {

            team_one.setText("AA");
            team_two.setText("BB");
            team_three.setText("CC");
            team_four.setText("DD");
            team_five.setText("EE");

        }
        if(!quick.isChecked())
        {
            team_one.setText("");
            team_five.setText("");
            team_three.setText("");
            team_four.setText("");
            team_two.setText("");
        }

    }
    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pauses the ad before the activity pauses; onResume resumes it only after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Releases the error sound, then stops and shuts down the speech engine, before
        // super.onDestroy.
        objPlayer2.release();
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }


    /**
     * Called once from the runnable posted in onCreate, by which time the container has a measured
     * width.
     */
    private void loadBanner() {
        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Removing existing children first keeps exactly one banner in the container.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // The ad size must be set before the request is loaded.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }



    /**
     * Converts the container's pixel width to density-independent pixels for an anchored adaptive
     * banner. If the container still reports 0, the full screen width is used; for example, 720 px
     * at density 2.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast drops the fraction, so the banner is never wider than the space measured.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
