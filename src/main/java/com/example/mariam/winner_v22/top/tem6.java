/*
 * Keeps running scores for six teams in a domino match and announces the first team whose total
 * reaches the target score. Each add_ handler reads the points typed for one team and adds them to
 * that team's total, which is stored only as text in a TextView. It appends the entry to that
 * team's history and records the team and points so undo can reverse the latest add. When a total
 * reaches the target from the launching intent, play_sound speaks the winner's name and plays a
 * clip, a loaded interstitial ad is shown, and a dialog appears whose ok button calls apply() to
 * clear the board. A sound on/off flag is kept in shared preferences under key "s", and a wake
 * lock keeps the screen on while the screen is resumed.
 */
package com.example.mariam.winner_v22.top;

import android.app.AlertDialog;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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

public class tem6 extends AppCompatActivity {

    /**
     * Target score parsed from the "score" extra in onCreate. A team wins when its total is
     * greater than or equal to it, so with a target of 101 a total of exactly 101 wins.
     */
    private int winScore;
    private EditText red_val, blue_val, green_val, yellow_val, white_val, black_val;
    /**
     * Running totals per team. These views are the only place a total is kept: each add_ method
     * and undo read the text back and parse it, and an empty view counts as 0 in the add_ methods.
     */
    private TextView f_red_val, f_blue_val, f_green_val, f_yellow_val, f_white_val, f_black_val;
    /**
     * Team name labels, filled from the intent's team_one_name to team_six_name extras in that
     * order: blue, red, green, yellow, white, black.
     */
    private TextView blue_name, red_name, green_name, yellow_name, white_name, black_name;
    /**
     * Total just computed by the matching add_ method. It is written to the total view and read
     * again only for that call's win check.
     */
    private int result_r, result_g, result_b, result_y, result_w, result_k;
    /**
     * History views, one per team, that display the matching show_ string.
     */
    private TextView team_blue4, team_red4, team_grean4, team_yellow4, team_white4, team_black4;
    private String new_name_team_one, new_name_team_two, new_name_team_three, new_name_team_four, new_name_team_five, new_name_team_six, score;
    private TextView sc;
    /**
     * Per-team entry history, one value per line. Undo appends lines such as "-5", and apply()
     * resets all six back to "".
     */
    private String show_b = "";
    private String show_r = "";
    private String show_g = "";
    private String show_y = "";
    private String show_w = "";
    private String show_k = "";
    /**
     * Victory clip player, created lazily by play_sound and released in onDestroy.
     */
    private MediaPlayer objPlayer;
    private PowerManager pm;
    /**
     * Screen-dim wake lock, acquired in onResume and released in onPause or onDestroy if still
     * held.
     */
    private PowerManager.WakeLock wl;
    // Team and value of the last added entry, used by undo
    private String[] counter;
    /**
     * before[0] is the points of the latest add. Undo subtracts it and then sets it to 0, so a
     * second undo in a row subtracts nothing.
     */
    private int[] before;
    /**
     * Both fields point at the same preferences file. Key "s" is 1 for sound on and 0 for off,
     * with 1 used when it is unset.
     */
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    public static final String MyPREFERENCES = "domino_calculator";
    private TextToSpeech textToSpeech;
    private String toSpeak;
    private final static String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * One builder serves every win dialog. Each win replaces its message and positive button
     * before create(), so the dialog shows the latest winner.
     */
    private android.app.AlertDialog.Builder builder;
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed, fails to show,
     * or fails to load. loadAd runs only from onCreate, so at most one ad is shown per screen
     * instance.
     */
    private InterstitialAd interstitialAd;
    /**
     * Sound toggle button. Its background shows the current value of the "s" preference.
     */
    private Button sou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tem6);

        ActionBar ab = getSupportActionBar();

        if (ab != null)
            ab.hide();
        // The screen is fixed to portrait whatever the device rotation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();

        // Text-to-speech starts asynchronously. The UK English locale is applied only if
        // initialisation did not report an error.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        blue_name = findViewById(R.id.blue_4);
        red_name = findViewById(R.id.red_4);
        green_name = findViewById(R.id.green_4);
        yellow_name = findViewById(R.id.yellow_4);
        white_name = findViewById(R.id.white_4);
        black_name = findViewById(R.id.black_4);

        team_blue4 = findViewById(R.id.team_blue4);
        team_red4 = findViewById(R.id.team_red4);
        team_grean4 = findViewById(R.id.team_grean4);
        team_yellow4 = findViewById(R.id.team_yellow4);
        team_white4 = findViewById(R.id.team_white4);
        team_black4 = findViewById(R.id.team_black4);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is only created here. onResume acquires it and onPause releases it.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");

        sc = findViewById(R.id.score_text_4);
        sou = findViewById(R.id.sound);

        // Picks the sound icon from the saved flag. A value other than 0 or 1 leaves the layout's
        // default background.
        int t =  sharedpreferences.getInt("s",1);
        if (t == 1)
            sou.setBackgroundResource(R.drawable.sound);
        else if(t == 0)
            sou.setBackgroundResource(R.drawable.nosound);

        Intent intent = getIntent();

        new_name_team_one = intent.getStringExtra("team_one_name");
        blue_name.setText(new_name_team_one);

        new_name_team_two = intent.getStringExtra("team_two_name");
        red_name.setText(new_name_team_two);

        new_name_team_three = intent.getStringExtra("team_three_name");
        green_name.setText(new_name_team_three);

        new_name_team_four = intent.getStringExtra("team_four_name");
        yellow_name.setText(new_name_team_four);

        new_name_team_five = intent.getStringExtra("team_five_name");
        white_name.setText(new_name_team_five);

        new_name_team_six = intent.getStringExtra("team_six_name");
        black_name.setText(new_name_team_six);

        score = intent.getStringExtra("score");
        // The target must be a numeric string. A missing or non-numeric extra makes parseInt throw
        // here, during onCreate.
        winScore = Integer.parseInt(score);

        sc.setText("Score  " + score);

        f_red_val = findViewById(R.id.team_red_4);
        f_blue_val = findViewById(R.id.team_blue_4);
        f_green_val = findViewById(R.id.team_grean_4);
        f_yellow_val = findViewById(R.id.team_yellow_4);
        f_white_val = findViewById(R.id.team_white_4);
        f_black_val = findViewById(R.id.team_black_4);

        red_val = findViewById(R.id.red_val_4);
        blue_val = findViewById(R.id.blue_val_4);
        green_val = findViewById(R.id.grean_val_4);
        yellow_val = findViewById(R.id.yellow_val_4);
        white_val = findViewById(R.id.white_val_4);
        black_val = findViewById(R.id.black_val_4);

        // The dialog cannot be cancelled by back or outside taps, so only its button closes it.
        // The "cancel" button set here is replaced by "ok" at the first win.
        builder = new AlertDialog.Builder(tem6.this);
        builder.setTitle(" THE Winner ");
        builder.setPositiveButton("cancel", null);
        builder.setCancelable(false);

        // counter[0] starts as null, so an undo before any add matches no team and only resets
        // before[0].
        counter = new String[1];

        before = new int[1];
        before[0] = 0;

        // Ad SDK initialisation runs with an empty completion callback, and the single
        // interstitial request is issued straight after it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadAd();
    }

    /**
     * Shows the interstitial only if one has loaded and has not yet been used. Otherwise a win
     * simply shows no ad.
     */
    private void showadd() {
        if (interstitialAd != null)
            interstitialAd.show(tem6.this);
    }

    /**
     * Requests one interstitial ad. On success it keeps the ad and attaches callbacks that clear
     * the reference once it is dismissed or fails to show, so the same ad object is never shown
     * twice.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(tem6.this, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad, and showadd then does nothing.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Starts a new round by blanking every total, input and history view and resetting the history
     * strings. Because totals live in the views, the next add for any team starts from 0. The win
     * dialogs call this and then zero before[0].
     */
    public void apply() {
        f_blue_val.setText("");
        f_red_val.setText("");
        f_green_val.setText("");
        f_yellow_val.setText("");
        f_white_val.setText("");
        f_black_val.setText("");
        red_val.setText("");
        blue_val.setText("");
        green_val.setText("");
        yellow_val.setText("");
        white_val.setText("");
        black_val.setText("");
        team_blue4.setText("");
        team_red4.setText("");
        team_grean4.setText("");
        team_yellow4.setText("");
        team_white4.setText("");
        team_black4.setText("");
        show_b = "";
        show_g = "";
        show_r = "";
        show_y = "";
        show_w = "";
        show_k = "";
    }

    /**
     * Announces the winner. The phrase is spoken only when the flag is 1, and QUEUE_FLUSH drops
     * any utterance still queued. The clip always starts, with the flag used as volume on both
     * channels: 1 plays at full volume and 0 plays muted.
     */
    public void play_sound(String team) {

        toSpeak = "The winner is Team " + team;

        int t =  sharedpreferences.getInt("s",1);
        if (t == 1) {
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        }
        // The player is created on the first win, and objPlayer keeps it for later ones.
        if (objPlayer == null) objPlayer = MediaPlayer.create(tem6.this, R.raw.victor);
        objPlayer.setVolume(t,t);
        objPlayer.start();
    }

    /**
     * Adds the red input to the red total. For example, a total of "12" and an input of "5" give
     * 17, add "5" as a new history line, record red and 5 for undo, and clear the input. Both
     * strings are parsed before any view changes, so non-numeric input or an out-of-range int
     * leaves everything as it was and shows an "Error" toast.
     */
    public void add_red(View view) {
        try {
            String total = f_red_val.getText().toString();
            String added = red_val.getText().toString();
            if (total.isEmpty()) {
                total = "0";
            }
            if (added.isEmpty()) {
                added = "0";
            }
            result_r = Integer.parseInt(total) + Integer.parseInt(added);
            // The first entry starts the history without a leading newline, and later entries go
            // on new lines.
            if (show_r == "") {
                show_r = added;
            } else
                show_r = show_r + "\n" + added;
            team_red4.setText(show_r);
            // Records red and these points so undo can reverse this add. Each add overwrites the
            // previous record, so only the latest add can be undone.
            counter[0] = "red";
            before[0] = Integer.parseInt(added);
            f_red_val.setText("" + result_r);
            red_val.setText("");
            // The win check uses greater than or equal, so overshooting the target also wins, for
            // example 17 against a target of 15.
            if (result_r >= winScore) {

                play_sound(new_name_team_two);
                showadd();

                builder.setMessage(new_name_team_two + " ");
                // Ok clears the board and the undo amount. It does not clear counter[0].
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        apply();
                        before[0] = 0;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (Exception e) {
            Toast.makeText(tem6.this, "Error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like add_red for the green team, but any exception is swallowed silently with no
     * toast.
     */
    public void add_grean(View view) {
        try {
            String total = f_green_val.getText().toString();
            String added = green_val.getText().toString();
            if (total.isEmpty()) {
                total = "0";
            }
            if (added.isEmpty()) {
                added = "0";
            }
            // Empty total or input count as 0, so pressing with an empty input adds a "0" line and
            // records 0 for undo.
            result_g = Integer.parseInt(total) + Integer.parseInt(added);
            if (show_g == "") {
                show_g = added;
            } else
                show_g = show_g + "\n" + added;
            team_grean4.setText(show_g);
            counter[0] = "green";
            before[0] = Integer.parseInt(added);
            f_green_val.setText("" + result_g);
            green_val.setText("");
            if (result_g >= winScore) {

                // Restarts the previous win's player, if any, whose volume play_sound then sets.
                if (objPlayer != null)
                    objPlayer.start();
                play_sound(new_name_team_three);
                showadd();
                builder.setMessage("" + new_name_team_three);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        apply();
                        before[0] = 0;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
        catch (Exception e) { }
    }

    /**
     * Blue version of the same add logic. The blue team's name comes from the team_one_name extra.
     */
    public void add_blue(View view) {
        try {
            String total = f_blue_val.getText().toString();
            String added = blue_val.getText().toString();
            if (total.isEmpty())
                total = "0";
            if (added.isEmpty())
                added = "0";
            result_b = Integer.parseInt(total) + Integer.parseInt(added);
            if (show_b == "") {
                show_b = added;
            } else
                show_b = show_b + "\n" + added;
            team_blue4.setText(show_b);
            counter[0] = "blue";
            before[0] = Integer.parseInt(added);
            f_blue_val.setText("" + result_b);
            blue_val.setText("");
            // On a win this method calls play_sound directly, without first starting an existing
            // player.
            if (result_b >= winScore) {

                play_sound(new_name_team_one);
                showadd();
                builder.setMessage("" + new_name_team_one);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        apply();
                        before[0] = 0;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
        catch (Exception e) { }
    }

    /**
     * Yellow version of the add logic, using the team_four_name extra for the announcement and
     * dialog.
     */
    public void add_yellow(View view) {
        try {
            String total = f_yellow_val.getText().toString();
            String added = yellow_val.getText().toString();
            if (total.isEmpty())
                total = "0";
            if (added.isEmpty())
                added = "0";
            result_y = Integer.parseInt(total) + Integer.parseInt(added);
            if (show_y == "") {
                show_y = added;
            } else
                show_y = show_y + "\n" + added;
            team_yellow4.setText(show_y);
            counter[0] = "yellow";
            before[0] = Integer.parseInt(added);
            f_yellow_val.setText("" + result_y);
            yellow_val.setText("");
            if (result_y >= winScore) {
                // When a player already exists from an earlier win, it is started here before
                // play_sound starts it and sets its volume.
                if (objPlayer != null)
                    objPlayer.start();
                play_sound(new_name_team_four);
                showadd();
                builder.setMessage("" + new_name_team_four);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        apply();
                        before[0] = 0;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
        catch (Exception e) { }
    }

    /**
     * White version of the add logic, using the team_five_name extra. Errors are swallowed
     * silently.
     */
    public void add_white(View view) {
        try {
            String total = f_white_val.getText().toString();
            String added = white_val.getText().toString();
            if (total.isEmpty()) {
                total = "0";
            }
            if (added.isEmpty()) {
                added = "0";
            }
            result_w = Integer.parseInt(total) + Integer.parseInt(added);
            if (show_w == "") {
                show_w = added;
            } else
                show_w = show_w + "\n" + added;
            team_white4.setText(show_w);
            counter[0] = "white";
            before[0] = Integer.parseInt(added);
            f_white_val.setText("" + result_w);
            white_val.setText("");
            if (result_w >= winScore) {

                play_sound(new_name_team_five);
                showadd();
                builder.setMessage(new_name_team_five + " ");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        apply();
                        before[0] = 0;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
        catch (Exception e) { }
    }

    /**
     * Black version of the add logic, using the team_six_name extra for the winner.
     */
    public void add_black(View view) {
        try {
            String total = f_black_val.getText().toString();
            String added = black_val.getText().toString();
            if (total.isEmpty()) {
                total = "0";
            }
            if (added.isEmpty()) {
                added = "0";
            }
            result_k = Integer.parseInt(total) + Integer.parseInt(added);
            if (show_k == "") {
                show_k = added;
            } else
                show_k = show_k + "\n" + added;
            team_black4.setText(show_k);
            counter[0] = "black";
            before[0] = Integer.parseInt(added);
            f_black_val.setText("" + result_k);
            black_val.setText("");
            // The same player restart as the green and yellow handlers happens before the
            // announcement.
            if (result_k >= winScore) {
                if (objPlayer != null)
                    objPlayer.start();
                play_sound(new_name_team_six);
                showadd();
                builder.setMessage("" + new_name_team_six);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        apply();
                        before[0] = 0;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        }
        catch (Exception e) { }
    }

    /**
     * Reverses the latest add only, for the team named in counter[0]. It subtracts before[0] from
     * that team's shown total and records the reversal in the history. For example, a red total of
     * 17 with before[0] at 5 becomes 12, and "-5" is appended on a new line.
     */
    public void undo(View view) {
        try {
            // Matches the same string literals the add_ methods store. A null or unmatched value
            // skips every branch.
            if (counter[0] == "red") {
                String total = f_red_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_red_val.setText("" + result);
                // An empty history stays empty, and an undo of 0 adds no line, so repeated undos
                // do not fill the history with "-0".
                if (show_r == "") {
                    show_r = "";
                } else if (before[0] != 0) {
                    show_r = show_r + "\n" + "-" + before[0];
                }
                team_red4.setText(show_r);

            } else if (counter[0] == "blue") {
                String total = f_blue_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_blue_val.setText("" + result);
                if (show_b == "") {
                    show_b = "";
                } else if (before[0] != 0) {
                    show_b = show_b + "\n" + "-" + before[0];
                }
                team_blue4.setText(show_b);

            } else if (counter[0] == "green") {
                String total = f_green_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_green_val.setText("" + result);
                if (show_g == "") {
                    show_g = "";
                } else if (before[0] != 0) {
                    show_g = show_g + "\n" + "-" + before[0];
                }
                team_grean4.setText(show_g);

            } else if (counter[0] == "yellow") {
                String total = f_yellow_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_yellow_val.setText("" + result);
                if (show_y == "") {
                    show_y = "";
                } else if (before[0] != 0) {
                    show_y = show_y + "\n" + "-" + before[0];
                }
                team_yellow4.setText(show_y);
            } else if (counter[0] == "white") {
                String total = f_white_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_white_val.setText("" + result);
                if (show_w == "") {
                    show_w = "";
                } else if (before[0] != 0) {
                    show_w = show_w + "\n" + "-" + before[0];
                }
                team_white4.setText(show_w);
            } else if (counter[0] == "black") {
                String total = f_black_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_black_val.setText("" + result);
                if (show_k == "") {
                    show_k = "";
                } else if (before[0] != 0) {
                    show_k = show_k + "\n" + "-" + before[0];
                }
                team_black4.setText(show_k);
            }
            // Zeroing here means only the first undo after an add changes the total. The team in
            // counter[0] is kept, but later undos subtract 0.
            before[0] = 0;
        }
        catch (Exception e) { }
    }
    /**
     * Acquires the lock each time the screen becomes active, so the screen stays on only while
     * this screen is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        wl.acquire();
    }
    @Override
    public void onPause() {
        // Releases only if held, which avoids releasing a lock that was never acquired.
        super.onPause();

        if (wl.isHeld()) {
            wl.release();
        }
    }
    /**
     * Frees the media player if one was created, stops and shuts down text-to-speech, and drops
     * the wake lock if it is still held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (objPlayer != null) {
            objPlayer.release();
        }
        textToSpeech.stop();
        textToSpeech.shutdown();
        if (wl.isHeld()) {
            wl.release();
        }
    }
    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Flips the "s" flag between 1 and 0 and swaps the icon to match. commit() writes
     * synchronously, and play_sound reads the flag on every call, so the change applies from the
     * next win.
     */
    public void sound(View view) {
        int t =  sharedpreferences.getInt("s",1);
        if (t == 1){
            editor.putInt("s",0);
            editor.commit();
            sou.setBackgroundResource(R.drawable.nosound);
        }else if (t == 0){
            editor.putInt("s",1);
            editor.commit();
            sou.setBackgroundResource(R.drawable.sound);
        }
    }
    /**
     * Asks for confirmation before leaving. "Yes" finishes the screen and "No" only closes the
     * prompt.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit .....")
                .setMessage("Are you sure you want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Opens a store listing with an ACTION_VIEW intent, handled by whichever installed app accepts
     * that link.
     */
    public void iwish(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp")));
    }
}
