/*
 * Collects two team names and an optional target score, announces the matchup by text-to-speech
 * and opens the next scoring screen. The state field chooses the path: check_now sets it to "0"
 * when the score box is shown and "1" when it is hidden, and ok reads it to pick tem2 with a score
 * or team2_no without one. Names and score travel as Intent extras and are also written to the
 * "domino_calculator" preferences. A banner ad is sized to the container's width once layout has
 * run, and the lifecycle methods pause, resume and release the ad view and the speech engine.
 */
package com.example.mariam.winner_v22.Names;

import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.example.mariam.winner_v22.No_top.team2_no;
import com.example.mariam.winner_v22.R;
import com.example.mariam.winner_v22.top.tem2;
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

public class name2p extends AppCompatActivity {
    private FrameLayout adContainerView;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
  /**
   * Preference file name; the reader and the editor below both open this name, so they point at
   * the same file.
   */
  public static final String MyPREFERENCES = "domino_calculator" ;



    private EditText  team_one,team_two;
    private CheckBox check,quick;
    private String toSpeak,team_one_name,team_two_name;
    private EditText score;
  private MediaPlayer objPlayer2;
  private TextToSpeech textToSpeech;
  private JobScheduler mJobScheduler;





    private Button ok,back;
    AlertDialog.Builder builder;
    private AdView adView;

  /**
   * "0" means score mode and "1" means no-score mode; it is set in onCreate and by check_now, and
   * ok reads it.
   */
  private String state;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MyActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view binding is inside this try, so a failure shows the exception text in a toast
        // instead of ending the activity; the ad setup after the catch still runs.
        try {
            setContentView(R.layout.activity_name2p);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {

                ab.hide();
            }
            sharedpreferences = getSharedPreferences(MyPREFERENCES,MODE_PRIVATE);
            // A second getSharedPreferences call for the same name, so the editor's commits land
            // in the file that sharedpreferences reads.
            editor = getSharedPreferences(MyPREFERENCES,MODE_PRIVATE).edit();
              state = "0";
              builder = new AlertDialog.Builder(this);
            ok = findViewById(R.id.ok);
            back = findViewById(R.id.backn);
            team_one = findViewById(R.id.team_one_n);
            team_two = findViewById(R.id.team_two_n);
            score = findViewById(R.id.score);
            check = findViewById(R.id.no_top_score);
            quick = findViewById(R.id.quick);
            // Resets the red tint that ok applies when the score does not parse.
            score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    score.setBackgroundColor(Color.WHITE);
                }
            });

            // The engine starts asynchronously; the UK locale is set only once onInit reports a
            // status other than ERROR.
            textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if(status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.UK);
                    }
                }
            });

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }});

        }catch (Exception e){
            Toast.makeText(name2p.this, e.toString(),   Toast.LENGTH_LONG).show();

        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Requests from devices in this list are served as test ads; the configuration covers ad
        // requests made after this call, including the one in loadBanner.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until after layout, so getAdSize can read a real container
        // width instead of zero.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }
    /**
     * Validates input for the current state and launches the matching scoring screen: state "0"
     * needs a score and both names, state "1" only the two names.
     */
    public void ok(View view) {
      switch (state) {
          case "0":
              try {
                  team_one_name = team_one.getText().toString();
                  team_two_name = team_two.getText().toString();
                  String sco = score.getText().toString();

                  // This first parse only tints the score field red; it does not stop the method,
                  // so the checks below still decide whether to go on.
                  try{
                      Integer.parseInt(sco);
                  } catch(Exception e) {
                      score.setBackgroundColor(Color.RED);
                            }

                  // matches("") is true only for an empty string, so a name of only spaces passes.
                  // Example: score "" with names "AA" and "BB" turns the field red above and then
                  // shows this toast.
                  if ((sco.matches("")) || (team_two_name.matches("")) || (team_one_name.matches("")) ) {
                      Toast.makeText(getApplicationContext(), "please enter correct data", Toast.LENGTH_LONG).show();
                      return;
                  }

                  // This second parse is the one that aborts. Example: "12a" is not empty, fails
                  // here, is logged and shows "please enter correct number"; "3000000000" is
                  // beyond int range and also fails, while "-5" and "+5" pass.
                  try {
                      int d = Integer.parseInt(sco);
                      Log.i("", d + " is a number");


                  } catch (NumberFormatException nfe) {
                      Log.i("", sco + " is not a number");
                      Toast.makeText(getApplicationContext(), "please enter correct number", Toast.LENGTH_LONG).show();
                      return;
                  }

                  int number = Integer.valueOf(sco);
                  editor.commit();
                  // QUEUE_FLUSH drops any speech still queued, so only this announcement plays.
                  toSpeak = team_one_name + " against  " + team_two_name;
                  textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                  Intent intent = new Intent(this, tem2.class);
                  intent.putExtra("team_one_name", team_one_name);
                  intent.putExtra("team_two_name", team_two_name);
                  // The score goes to the next screen as the original string, while the
                  // preferences below keep it as the parsed int.
                  intent.putExtra("score", sco);
                  editor.putString("team_one_name", team_one_name);
                  editor.putString("team_two_name", team_two_name);
                  editor.putInt("score", number);
                  // commit writes synchronously before startActivity, so the names and score are
                  // already stored when the next screen starts.
                  editor.commit();


                  startActivity(intent);
              } catch (Exception e) {
                  builder.setTitle("Error ");
                  builder.setPositiveButton("cancel", null);
                  builder.setCancelable(false);
                  builder.setMessage("Please enter correct Data ");
                  builder.create().show();

              }
          break ;

          case "1":try {

              team_one_name = team_one.getText().toString();
              team_two_name = team_two.getText().toString();

              if ((team_two_name.matches("")) || (team_one_name.matches("")) ) {
                  Toast.makeText(getApplicationContext(), "please enter correct data", Toast.LENGTH_LONG).show();
                  return;
              }


              toSpeak = team_one_name + " against  " + team_two_name;
              textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
              Intent intent = new Intent(this, team2_no.class);
              intent.putExtra("team_one_name", team_one_name);
              intent.putExtra("team_two_name", team_two_name);
              // Only the names are updated here; the stored "score" keeps whatever value an
              // earlier score-mode run committed.
              editor.putString("team_one_name", team_one_name);
              editor.putString("team_two_name", team_two_name);




              editor.commit();


              startActivity(intent);
          } catch (Exception e) {
              builder.setTitle("Error ");
              builder.setPositiveButton("cancel", null);
              builder.setCancelable(false);
              builder.setMessage("Please enter correct Data ");
              builder.create().show();

          }
          break ;
      }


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
   * Fills placeholder names when checked and clears both fields when unchecked, so unchecking also
   * wipes names typed by hand.
   */
  public void quick_(View view) {
    if (quick.isChecked()) {
      team_one.setText("AA");
      team_two.setText("BB");
    }
    if (!quick.isChecked()){
      team_one.setText("");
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
        // textToSpeech is dereferenced without a null check, so this throws if onCreate failed
        // before creating it. The engine is stopped and shut down.
        textToSpeech.stop();
        textToSpeech.shutdown();

        super.onDestroy();
    }



    /**
     * Clears the container before adding the new ad view, so only one banner sits in it.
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

        // Example: a 1080 px container at density 2.625 gives 1080 / 2.625 = 411.4, cut to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
          return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
