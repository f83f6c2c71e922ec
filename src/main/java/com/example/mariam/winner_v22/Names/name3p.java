/*
 * Collects three team names and an optional target score, announces them by text-to-speech and
 * opens either tem3 with a score or team3_no without one. The state field, switched by check_now,
 * picks the branch inside the ok button's listener, which is attached in onCreate. This screen
 * writes nothing to preferences; names and score travel only as Intent extras. An error sound
 * plays when the score does not parse, and a width-adaptive banner ad loads after layout. The
 * lifecycle methods pause, resume and release the ad view, the sound player and the speech engine.
 */
package com.example.mariam.winner_v22.Names;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mariam.winner_v22.No_top.team3_no;
import com.example.mariam.winner_v22.R;
import com.example.mariam.winner_v22.top.tem3;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class name3p  extends AppCompatActivity{
    /**
     * Only defers to the default back handling, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

  TextToSpeech textToSpeech;
  String toSpeak;
  /**
   * Plays the raw error sound when the score does not parse; created in onCreate and released in
   * onDestroy.
   */
  MediaPlayer objPlayer2;

  private EditText team_one,score, team_two,team_three;

    private FrameLayout adContainerView;
    private CheckBox check,quick;
    private Button ok,back;
    /**
     * "0" requires a score and opens tem3, "1" skips the score and opens team3_no; set in onCreate
     * and by check_now.
     */
    private String state;

    private AlertDialog.Builder builder;
    private AdView adView;


    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MyActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name3p);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {

            ab.hide();
        }
        // Starts in score mode, the same state check_now picks when the checkbox is unchecked and
        // the score box is visible.
        state = "0";
        check = findViewById(R.id.no_top_score);
        // MediaPlayer.create returns a prepared player, so start() in the listener can be called
        // without a prepare step.
        objPlayer2 = MediaPlayer.create(this, R.raw.error);
        // The engine starts asynchronously; the UK locale is set only once onInit reports a status
        // other than ERROR.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        builder = new AlertDialog.Builder(this);
        ok = findViewById(R.id.ok3);
        back = findViewById(R.id.back3);
        team_one = findViewById(R.id.team_one_n2);
            team_two = findViewById(R.id.team_two_n2);
            team_three = findViewById(R.id.team_three_n3);
        score = findViewById(R.id.score_3);
        quick = findViewById(R.id.quick);


        // Resets the red tint that the ok listener applies when the score does not parse.
        score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                score.setBackgroundColor(Color.WHITE);
            }
        });


        // The switch reads state at click time, so it follows any change check_now made after
        // onCreate.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               switch (state) {
                   case "0":
                       try {
                           String team_one_name = team_one.getText().toString();
                           String team_two_name = team_two.getText().toString();
                           String team_three_name = team_three.getText().toString();
                           String sco = score.getText().toString();

                           // A failed parse plays the error sound and tints the field red but does
                           // not return; the empty check and second parse below decide whether to
                           // go on.
                           try{
                               Integer.parseInt(sco);
                           } catch(Exception e) {
                               objPlayer2.start();
                               score.setBackgroundColor(Color.RED);
                           }

                           // All four fields must be non-empty; matches("") is true only for "",
                           // so names of only spaces pass. Example: an empty score plays the
                           // sound, turns the field red and then shows this toast.
                           if ((sco.matches("")) || (team_two_name.matches("")) || (team_one_name.matches("")) || (team_three_name.matches(""))) {
                               Toast.makeText(getApplicationContext(), "please enter correct data", Toast.LENGTH_LONG).show();
                               return;
                           }

                           // This second parse is the one that aborts. Example: "7x" fails here,
                           // is logged and shows "please enter correct number"; "3000000000" is
                           // beyond int range and fails the same way.
                           try {
                               int d = Integer.parseInt(sco);
                               Log.i("", d + " is a number");


                           } catch (NumberFormatException nfe) {
                               Log.i("", sco + " is not a number");
                               Toast.makeText(getApplicationContext(), "please enter correct number", Toast.LENGTH_LONG).show();
                               return;
                           }

                           // There are spaces on both sides of "against", as on the two-team
                           // screen, so this reads "AA against  BB against CC".
                           toSpeak = team_one_name + " against  " + team_two_name + " against " + team_three_name;
                           // QUEUE_FLUSH drops any speech still queued, so only this announcement
                           // plays.
                           textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                           Intent intent = new Intent(name3p.this, tem3.class);
                           intent.putExtra("team_one_name", team_one_name);
                           intent.putExtra("team_two_name", team_two_name);
                           intent.putExtra("team_three_name", team_three_name);
                           // The score goes on as the original string the user typed, already
                           // known to parse as an int.
                           intent.putExtra("score", sco);


                           startActivity(intent);
                       } catch (Exception e) {
                           builder.setTitle("Error ");
                           builder.setPositiveButton("cancel", null);
                           builder.setCancelable(false);
                           builder.setMessage("Please enter correct Data ");
                           builder.create().show();

                       }
                       break;

                   // No-score branch: only the three names are checked, and any text left in the
                   // hidden score field is ignored.
                   case "1":
                       try {
                           String team_one_name = team_one.getText().toString();
                           String team_two_name = team_two.getText().toString();
                           String team_three_name = team_three.getText().toString();

                           if ((team_two_name.matches(""))|| (team_three_name.matches("")) || (team_one_name.matches("")) ) {
                               Toast.makeText(getApplicationContext(), "please enter correct data", Toast.LENGTH_LONG).show();
                               return;
                           }


                           // The same announcement as in score mode, flushing any queued speech.
                           toSpeak = team_one_name + " against  " + team_two_name + " against " + team_three_name;
                           textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                           Intent intent = new Intent(name3p.this, team3_no.class);
                           intent.putExtra("team_one_name", team_one_name);
                           intent.putExtra("team_two_name", team_two_name);
                           intent.putExtra("team_three_name", team_three_name);

                           // Unlike score mode, no score extra is added to this Intent.
                           startActivity(intent);
                       } catch (Exception e) {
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
            }});

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }
  /**
   * Keeps the score box and state in step with the checkbox: checked hides the box (INVISIBLE
   * keeps its layout space) and selects "1", unchecked shows it and selects "0".
   */
  public void check_now(View view) {
    if (check.isChecked()) {
      score.setVisibility(View.INVISIBLE);
      state = "1";
    }
    if (!check.isChecked()){
      score.setVisibility(View.VISIBLE);
      state = "0";

    }
  }
  /**
   * Fills three placeholder names when checked and clears all three when unchecked, so unchecking
   * also wipes names typed by hand.
   */
  public void quick_(View view) {
    if (quick.isChecked()) {
      team_one.setText("AA");
      team_two.setText("BB");

      team_three.setText("CC");

    }
    if (!quick.isChecked()){
      team_one.setText("");

      team_three.setText("");

      team_two.setText("");
    }
  }
  /**
   * Opens a fixed store page through whichever app handles ACTION_VIEW for that URL.
   */
  public void waiting(View view) {
    String url = "https://play.google.com/store/apps/details?id=sampledev.queue";
    Intent queue= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(queue);
  }

    /**
     * The ad view is paused before the activity's own pause handling and resumed after it, in
     * onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        // These calls dereference without null checks, so onDestroy throws if either object failed
        // to be created. TTS is stopped and shut down.
        objPlayer2.release();
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }



    /**
     * Called from the Runnable posted in onCreate; clears the container before adding the new ad
     * view, so only one banner sits in it.
     */
    private void loadBanner() {

      // Create the ad view and place it in the container.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
       adContainerView.addView(adView);

        // The size is worked out from the container before loadAd, since the ad view needs a size
        // before it loads.
        AdSize adSize = getAdSize();
     // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

      // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
   adView.loadAd(adRequest);
    }
    @NonNull
    private AdSize getAdSize() {
         // Determine the screen width (less decorations) to use for the ad width.
       Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

      // Density turns pixels into dp, the unit the adaptive size call takes.
      float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

       // If the ad hasn't been laid out, default to the full screen width.
     if (adWidthPixels == 0) {
       adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a 720 px container at density 2.0 gives 720 / 2.0 = 360 dp; fractions are cut
        // off by the int cast.
        int adWidth = (int) (adWidthPixels / density);
          return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
