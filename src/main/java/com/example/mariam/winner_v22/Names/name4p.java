/*
 * Collects four team names and, unless the no-score box is ticked, a score, then speaks the
 * matchup aloud and opens the next screen with those values as Intent extras. The String field
 * state is the mode switch shared by the checkbox handler check_now and the OK listener: "0"
 * routes to tem4 with a score, and "1" routes to team4_no without one. onCreate wires the views,
 * text-to-speech, the error sound and a banner ad whose loading waits until its container is laid
 * out. The lifecycle overrides pause, resume and free those resources.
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

import com.example.mariam.winner_v22.No_top.team4_no;
import com.example.mariam.winner_v22.R;
import com.example.mariam.winner_v22.top.tem4;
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
public class name4p extends AppCompatActivity {
    /**
     * Mode flag read by the OK listener's switch; after onCreate sets "0", only check_now changes
     * it. Any value other than "0" or "1" would make a tap on OK do nothing.
     */
    private String state ;
    private AdView mAdView;
    private Button ok , back;
    /**
     * Error sound played when the score text is not a whole number; released in onDestroy.
     */
    MediaPlayer objPlayer2 ;
    /**
     * One builder is reused for every error dialog, so each catch block sets the title, button,
     * cancel flag and message again before create().show().
     */
    private AlertDialog.Builder  builder ;
    private CheckBox check , quick;
    private EditText team_one ,team_two , team_three ,team_four,score ;
    /**
     * Created in onCreate and shut down in onDestroy; the language is set only once the
     * asynchronous init callback reports success.
     */
    TextToSpeech textToSpeech;
    /**
     * Last announced matchup, rebuilt on each OK tap that passes validation.
     */
    String  toSpeak;

    // Banner ad unit ID.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    // Member variables.
    private AdView adView;
    private FrameLayout adContainerView;
    private static final String TAG = "MyActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name4p);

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


        // Starts in score mode, matching a checkbox that begins unticked; check_now keeps the two
        // in step afterwards.
        state = "0" ;
        check = findViewById(R.id.no_top_score);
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
        quick = findViewById(R.id.quick);


        score = findViewById(R.id.score_4);
        // Tapping the score field clears the red background that a non-numeric score sets.
        score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score.setBackgroundColor(Color.WHITE);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String compares with equals, so only exactly "0" or "1" matches a
                // case.
                switch (state){
                    case "0" :


                        try
                        {

                            String team_one_n =team_one.getText().toString() ;
                            String team_two_n =team_two.getText().toString() ;
                            String team_three_n = team_three.getText().toString() ;
                            String team_four_n = team_four.getText().toString();
                            String score_n = score.getText().toString();
                            // flag a non-numeric score
                            try
                            {
                                Integer.parseInt(score_n);
                            }
                            catch (Exception e)
                            {
                                // This check only gives feedback and does not stop the flow. For
                                // example, "abc" plays the sound and turns the field red; then, if
                                // every name is filled, the second parse below shows "please enter
                                // correct number" and returns. An empty score also lands here
                                // before the empty-field toast.
                                objPlayer2.start();
                                score.setBackgroundColor(Color.RED);
                            }
                            try
                            {
                                // matches("") is true only for an empty string, so a name made of
                                // spaces passes. If any field, the score included, is empty, the
                                // toast shows and the screen stays open.
                                if(score_n.matches("")||team_two_n.matches("")||team_one_n.matches("")||team_four_n.matches("")||team_three_n.matches(""))

                                {
                                    Toast.makeText( getApplicationContext() , "please enter correct data" , Toast.LENGTH_LONG).show() ;
                                }
                                else
                                {
                                    try
                                    {
                                        // This second parse decides whether to go on. "12" logs
                                        // "12 is a number" and continues, while "12a" or a number
                                        // beyond the int range throws NumberFormatException and
                                        // returns before anything is spoken or opened.
                                        Log.i("",Integer.parseInt(score_n)+ " is a number");
                                    }
                                    catch (NumberFormatException nfe)
                                    {
                                        Log.i("",score_n+ " is not a number");

                                        Toast.makeText( getApplicationContext() , "please enter correct number" , Toast.LENGTH_LONG).show() ;
                                        return;
                                    }

                                    toSpeak = team_one_n +" against  " + team_two_n + " against " + team_three_n+ " against " + team_four_n  ;
                                    // QUEUE_FLUSH drops any utterance still playing, so repeated
                                    // taps speak only the latest matchup; speech starts just
                                    // before the next activity opens.
                                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);


                                    // The score goes out as the raw string that just parsed, not
                                    // as an int, under the same name keys the no-score branch uses
                                    // plus "score".
                                    Intent intent = new Intent( name4p.this, tem4.class) ;
                                    intent.putExtra("team_one_name" , team_one_n);
                                    intent.putExtra("team_two_name" , team_two_n);
                                    intent.putExtra("team_three_name" , team_three_n);
                                    intent.putExtra("team_four_name" , team_four_n);
                                    intent.putExtra("score" , score_n);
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

                    // No-score mode runs the same empty-name check with no score parsing, and
                    // opens a different screen without the "score" extra.
                    case "1" :


                        try
                        {

                            String team_one_n =team_one.getText().toString() ;
                            String team_two_n =team_two.getText().toString() ;
                            String team_three_n = team_three.getText().toString() ;
                            String team_four_n = team_four.getText().toString();



                            try
                            {
                                if(team_two_n.matches("")||team_one_n.matches("")||team_four_n.matches("")||team_three_n.matches(""))

                                {
                                    Toast.makeText( getApplicationContext() , "please enter correct data" , Toast.LENGTH_LONG).show() ;
                                }
                                else
                                {

                                    toSpeak = team_one_n +" against  " + team_two_n + " against " + team_three_n+ " against " + team_four_n  ;
                                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);


                                    Intent intent = new Intent( name4p.this, team4_no.class) ;
                                    intent.putExtra("team_one_name" , team_one_n);
                                    intent.putExtra("team_two_name" , team_two_n);
                                    intent.putExtra("team_three_name" , team_three_n);
                                    intent.putExtra("team_four_name" , team_four_n);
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
                // Closes this screen the same way the system back button does.
                finish();
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Keeps state and the score field's visibility in step with the checkbox. The public (View)
     * signature is the form Android requires for a handler named in a layout's onClick attribute.
     * INVISIBLE hides the field but keeps its space, so the other fields do not shift.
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
     * Ticking fills the four names with placeholders for a quick start, and unticking clears them.
     * The score field is left as it is either way.
     */
    public void quick_ (View view){

        if(quick.isChecked())
        {

            team_one.setText("AA");
            team_two.setText("BB");
            team_three.setText("CC");
            team_four.setText("DD");

        }
        if(!quick.isChecked())
        {
            team_one.setText("");
            team_three.setText("");
            team_four.setText("");
            team_two.setText("");
        }

    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The ad is paused before the activity's own pause and resumed after super.onResume, so it
        // only runs while the screen is active.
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
        // Frees the sound player and the speech engine made in onCreate; stop() ends any speech in
        // progress before shutdown() releases the engine.
        objPlayer2.release();
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }


    /**
     * Runs from the runnable posted in onCreate, after the container has a measured width.
     */
    private void loadBanner() {
        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing first leaves the container holding only this banner, even if it already had
        // children.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // The size has to be set before loadAd is called.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }



    /**
     * Converts the container's width from pixels to density-independent pixels for an anchored
     * adaptive banner. For example, a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
     * which becomes 392 dp.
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

        // The cast truncates instead of rounding, so the requested width never exceeds the
        // measured one.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
