/*
 * Keeps running totals for a blue team and a red team: each add button adds the typed value to
 * that team's total, appends it to a history column and remembers it for a single undo. When a
 * total reaches the stored "score" preference, the activity speaks and plays the winner, shows an
 * interstitial ad if one is loaded, clears the board and shows a winner dialog. The sound flag "s"
 * in shared preferences is read by the icon setup, play_sound and the sound toggle. A screen wake
 * lock is held between onResume and onPause.
 */
package com.example.mariam.winner_v22.top;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mariam.winner_v22.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

public class tem2 extends AppCompatActivity {
    /**
     * Team names taken from the intent extras; the winner dialogs show these.
     */
    private String new_name_team_one;
    private String new_name_team_two;
    private EditText blue_val, red_val;
    private String score;
    private TextView sc;
    private AlertDialog.Builder builder;
    private TextView blue_name, red_name;

    private TextView f_red_val, f_blue_val;
    private TextView team_red1;
    private TextView team_blue1;
    /**
     * Newline-separated history of the entries for each team; the empty string means no entries
     * since the last reset.
     */
    private String show_b = "";
    private String show_r = "";
    private Button sou;
    private PowerManager pm;
    private PowerManager.WakeLock wl;
    private MediaPlayer objPlayer;
    private TextToSpeech textToSpeech;

    private String toSpeak;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    /**
     * Name of the private preference file that holds the sound flag "s", the "score" win threshold
     * and the team names announced by speech.
     */
    public static final String MyPREFERENCES = "domino_calculator";
    /**
     * Latest totals for blue (result) and red (result1).
     */
    private int result, result1;
    /**
     * One slot naming the team that got the last entry, "blue" or "red"; undo reads it to choose
     * which total to change.
     */
    private String[] counter;
    /**
     * Value of the last entry; undo subtracts it and then sets it to 0, so a second undo in a row
     * subtracts nothing.
     */
    private int before;
    /**
     * Parsed from the intent's "score" extra and only shown in the header.
     */
    private int target;
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Any exception in this setup is swallowed and skips the remaining steps, but the ad setup
        // after the block still runs.
        try {
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();
            textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.UK);
                    }
                }
            });

            blue_name = findViewById(R.id.blue);
            red_name = findViewById(R.id.red);
            sc = findViewById(R.id.score_text);
            team_blue1 = findViewById(R.id.team_blue1);
            team_red1 = findViewById(R.id.team_red1);
            pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // SCREEN_DIM_WAKE_LOCK keeps the screen on during scoring. It is acquired in onResume
            // and released in onPause.
            wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
            sou = findViewById(R.id.sound);
            // Sound defaults to on (1); a stored value other than 0 or 1 leaves the button's
            // layout background unchanged.
            int b = sharedpreferences.getInt("s", 1);
            if (b == 1) {
                sou.setBackgroundResource(R.drawable.sound);
            } else if (b == 0) {
                sou.setBackgroundResource(R.drawable.nosound);
            }
            // The first engine is shut down and the second replaces it in the field; its callback
            // reads the field, so the language is set on this engine.
            textToSpeech.shutdown();
            textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.UK);
                    }
                }
            });
            f_red_val = findViewById(R.id.team_red);
            f_blue_val = findViewById(R.id.team_blue);
            red_val = findViewById(R.id.red_val);
            blue_val = findViewById(R.id.blue_val);
            Intent intent = getIntent();
            new_name_team_one = intent.getStringExtra("team_one_name");
            blue_name.setText(new_name_team_one);
            new_name_team_two = intent.getStringExtra("team_two_name");
            red_name.setText(new_name_team_two);
            score = intent.getStringExtra("score");
            // A missing or non-numeric "score" extra makes parseInt throw here, so counter is
            // never created.
            target = Integer.parseInt(score);
            sc.setText("Score" + "  " + target);
            counter = new String[1];
            before = 0;


        } catch (Exception e) {
        }
        // The completion callback is empty, and loadAd is called right away without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadAd();
    }

    /**
     * Requests one interstitial and keeps it in interstitialAd until it is dismissed or fails to
     * show, when the field is cleared so showadd cannot show it twice. Only onCreate calls loadAd
     * here, so at most one ad is shown per activity instance.
     */
    public void loadAd() {

        // Create the InterstitialAd and set it up.
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {


            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;

                interstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Code to be invoked when the ad dismissed full screen content.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(
                                    @NonNull AdError adError) {
                                // Code to be invoked when the ad failed to show full screen content.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Code to be invoked when an ad is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // A failed load leaves the field null, so showadd does nothing.
                interstitialAd = null;
            }
        });
    }

    /**
     * Clears both totals, inputs and history columns to start a new game after a win; counter is
     * not reset, and callers set before to 0 themselves.
     */
    public void apply() {
        f_blue_val.setText("");
        f_red_val.setText("");
        red_val.setText("");
        blue_val.setText("");
        team_blue1.setText("");
        team_red1.setText("");
        show_r = "";
        show_b = "";
    }

    /**
     * Speaks "The winner is Team" plus the given name only while the sound flag is 1. QUEUE_FLUSH
     * drops any speech still pending.
     */
    public void play_sound(String s) {
        toSpeak = "The winner is Team " + s;
        int b = sharedpreferences.getInt("s", 1);
        if (b == 1) {
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        }
        // The player is created on the first win and used again on later ones; onDestroy
        // releases it.
        if (objPlayer == null) objPlayer = MediaPlayer.create(tem2.this, R.raw.victor);
        // the sound setting (1 on, 0 off) doubles as the volume
        objPlayer.setVolume(b, b);
        objPlayer.start();
    }

    /**
     * An empty total or input counts as 0. Example: total 120 and typed 25 give result 145, "25"
     * is added to the history, before becomes 25 and counter[0] becomes "blue". Non-numeric input
     * makes parseInt throw before any view changes, and the catch ignores it.
     */
    public void add_B(View view) {
        try {
            String m_b = f_blue_val.getText().toString();
            String val_b = blue_val.getText().toString();
            if (m_b.isEmpty()) m_b = "0";
            if (val_b.isEmpty()) val_b = "0";
            result = Integer.parseInt(m_b) + Integer.parseInt(val_b);
            // The first entry starts the history without a leading newline.
            if (show_b == "") {
                show_b = val_b;
            } else {
                show_b = show_b + "\n" + val_b;
            }
            team_blue1.setText(show_b);
            counter[0] = "blue";
            before = Integer.parseInt(val_b);
            f_blue_val.setText(result + "");
            blue_val.setText("");

            // The win threshold comes from the stored "score" preference, not from target parsed
            // from the intent; with no stored value any total of 1 or more wins.
            int sc = sharedpreferences.getInt("score", 1);
            if (result >= sc) {

                // The spoken name comes from the "team_one_name" preference, while the dialog
                // shows the name from the intent.
                play_sound(sharedpreferences.getString("team_one_name", ""));
                showadd();
                // The board is cleared before the dialog is built, so the dialog appears over an
                // empty scoreboard.
                apply();
                before = 0;
                builder = new AlertDialog.Builder(tem2.this);
                builder.setTitle(" THE Winner ");
                builder.setPositiveButton("cancel", null);
                // The dialog can only be closed with its button; the second setPositiveButton
                // replaces the "cancel" one, so only "ok" is shown, and it does nothing beyond
                // closing.
                builder.setCancelable(false);
                builder.setMessage(new_name_team_one + "");
                builder.setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builder.create().show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the ad only if it loaded and has not already been dismissed or failed to show.
     */
    private void showadd() {
        if (interstitialAd != null) {
            interstitialAd.show(tem2.this);
        }
    }

    /**
     * Same steps as add_B for the red team, using result1 and the "team_two_name" preference.
     */
    public void add_R(View view) {
        try {
            String m_r = f_red_val.getText().toString();
            String val_r = red_val.getText().toString();
            try {
                Integer.parseInt(val_r);
            } catch (Exception e) {
            }
            if (m_r.isEmpty()) m_r = "0";
            if (val_r.isEmpty()) val_r = "0";
            result1 = Integer.parseInt(m_r) + Integer.parseInt(val_r);
            if (show_r == "") {
                show_r = val_r;
            } else {
                // Builds on the history text already on screen, which holds the same content as
                // show_r because the two are updated together.
                show_r = team_red1.getText() + "\n" + val_r;
            }
            team_red1.setText(show_r);
            counter[0] = "red";
            before = Integer.parseInt(val_r);
            f_red_val.setText(result1 + "");
            red_val.setText("");

            int sc = sharedpreferences.getInt("score", 1);
            if (result1 >= sc) {
                play_sound(sharedpreferences.getString("team_two_name", ""));
                showadd();
                apply();
                before = 0;
                builder = new AlertDialog.Builder(tem2.this);
                builder.setTitle(" THE Winner ");
                builder.setPositiveButton("cancel", null);
                builder.setCancelable(false);
                builder.setMessage(new_name_team_two + " ");
                builder.setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builder.create().show();

            }
        } catch (Exception e) {
        }
    }

    /**
     * Subtracts before from the team named in counter[0]; any value other than "red", including no
     * entry yet, goes to blue. Example: red total 145 with before 25 becomes 120 and the history
     * gains "-25". After a win the totals are empty, so parseInt throws and the catch leaves
     * everything unchanged.
     */
    public void undo(View view) {
        try {
            if (counter[0] == "red") {
                int value = Integer.parseInt(f_red_val.getText().toString()) - before;
                f_red_val.setText(value + "");
                if (show_r == "") {
                    show_r = "";
                } else {
                    // With before already 0, the total is unchanged and no "-0" line is added.
                    if (before != 0)
                        show_r = team_red1.getText() + "\n-" + before;

                }
                team_red1.setText(show_r);
            } else {
                int value = Integer.parseInt(f_blue_val.getText().toString()) - before;
                f_blue_val.setText(value + "");
                if (show_b == "") {
                    show_b = "";
                } else {
                    if (before != 0)
                        show_b = team_blue1.getText() + "\n-" + before;
                }
                team_blue1.setText(show_b);

            }
            before = 0;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acquired with no timeout; onPause and onDestroy release it.
        wl.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isHeld check avoids releasing a lock that is not held, which WakeLock rejects with
        // an exception.
        if (wl.isHeld()) {
            wl.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The media player exists only if some team has won at least once.
        if (objPlayer != null) objPlayer.release();
        textToSpeech.stop();
        textToSpeech.shutdown();
        if (wl.isHeld()) {
            wl.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation: Yes finishes the activity and No only closes the dialog.
        new android.app.AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit .....")
                .setMessage("Are you sure you want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();

    }

    /**
     * Flips the sound flag between 1 and 0, saves it at once with commit and swaps the icon.
     * play_sound reads the flag on every win, so the change applies to the next win.
     */
    public void sound(View view) {
        int b = sharedpreferences.getInt("s", 1);
        if (b == 1) {
            editor.putInt("s", 0);
            editor.commit();
            sou.setBackgroundResource(R.drawable.nosound);
        } else if (b == 0) {
            editor.putInt("s", 1);
            editor.commit();
            sou.setBackgroundResource(R.drawable.sound);
        }
    }

    /**
     * Opens a store page in whichever app handles the view intent.
     */
    public void iwish(View view) {

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.wishapp")));
    }
}
