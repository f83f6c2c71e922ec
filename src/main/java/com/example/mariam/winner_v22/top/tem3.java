/*
 * Runs a three-team score sheet where each team's points are typed in, added to a running total
 * and listed in a history column. Every add method records the team and amount in counter and
 * before, so a single undo can subtract that amount again. When a total reaches the target taken
 * from the launching intent, the winner is spoken and a victory clip played, an interstitial ad is
 * shown if one has loaded, and a dialog's OK button clears the board through apply. A stored sound
 * flag decides whether speech is heard and sets the clip's volume, and a screen wake lock is held
 * while the activity is in the foreground.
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

public class tem3 extends AppCompatActivity {
    private PowerManager pm;
    /**
     * Created in onCreate, acquired in onResume and released in onPause or onDestroy only when
     * held, so the screen stays on, possibly dimmed, while the game is in front.
     */
    private PowerManager.WakeLock wl;

    private  MediaPlayer objPlayer;
    private  EditText red_val;
    private  EditText blue_val;
    private  EditText green_val;
    private TextView team_red3;
    private TextView team_blue3;
    private TextView team_grean3;
    /**
     * Newline-separated list of one team's entries, shown in its team_*3 view; apply empties it,
     * and undo appends a negative line rather than removing the last one.
     */
    private String show_b="";
    private String show_r="";
    private String show_g="";
    /**
     * Running totals live only as text in these views; each add or undo parses the text back, and
     * the add methods treat an empty view as 0.
     */
    private TextView f_red_val;
    private TextView f_blue_val;
    private TextView f_green_val;
    private TextView red_name;
    private TextView green_name;
    private TextView blue_name;
    private TextView sc;
    private Button sou;
    // last value added, so undo can subtract it
    private  int[] before;

    private AlertDialog.Builder builder;
    private String score;
    /**
     * Winning total parsed from the "score" extra; a team wins as soon as its total is greater
     * than or equal to it.
     */
    private int target;
    private int result_b;
    private int result_r;
    private int result_g;
    private TextToSpeech textToSpeech;
    private String toSpeak;
    /**
     * One slot holding "red", "blue" or "green" for the team most recently added to; it starts
     * null and undo reads it to choose which total to change.
     */
    private String[] counter;
    private String new_name_team_one,new_name_team_two,new_name_team_three;
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String MyPREFERENCES = "domino_calculator";
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr3);
        ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.hide();

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A second handle on the same preferences file; sound() writes the "s" flag through this
        // editor.
        editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();
        // Setup finishes asynchronously; the language is set only when initialisation did not
        // report an error.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i!=TextToSpeech.ERROR){

                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        pm = (PowerManager) getSystemService(POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");

        blue_name = findViewById(R.id.blue_3);
        red_name = findViewById(R.id.red_3);
        green_name  = findViewById(R.id.green_3);

        team_blue3 = findViewById(R.id.team_blue3);
        team_red3 = findViewById(R.id.team_red3);
        team_grean3 = findViewById(R.id.team_grean3);
        sc = findViewById(R.id.score_text_3);
        sou = findViewById(R.id.sound);
        // Sound flag: 1 (the default when unset) means on, 0 means off; any other stored value
        // leaves the button's background as the layout defines it.
        int s = sharedpreferences.getInt("s",1);
        if (s == 1)
        {
            sou.setBackgroundResource(R.drawable.sound);
        }
        else if(s == 0)
        {
            sou.setBackgroundResource(R.drawable.nosound);

        }
        Intent intent = getIntent();
        new_name_team_one = intent.getStringExtra("team_one_name");
        blue_name.setText(new_name_team_one);
        new_name_team_two = intent.getStringExtra("team_two_name");
        red_name.setText(new_name_team_two);
        new_name_team_three = intent.getStringExtra("team_three_name");
        green_name.setText(new_name_team_three);
        score = intent.getStringExtra("score");
        // A missing or non-numeric "score" extra makes parseInt throw here, before the remaining
        // views are looked up.
        target = Integer.parseInt(score);
        sc.setText("Score  "+score);

        f_red_val = findViewById(R.id.team_red_3);
        f_blue_val = findViewById(R.id.team_blue_3);
        f_green_val = findViewById(R.id.team_grean_3);
        red_val = findViewById(R.id.red_val_3);
        blue_val = findViewById(R.id.blue_val_3);
        green_val = findViewById(R.id.grean_val_3);

        // One builder serves every win: each add method replaces its message and positive button
        // just before calling create().
        builder = new AlertDialog.Builder(tem3.this);
        builder.setTitle(" THE Winner ");
        builder.setPositiveButton("cancel", null);

        builder.setCancelable(false);

        counter = new String[1];
        before = new int[1];



        before[0]=0;
        // loadAd is called straight after, without waiting for this completion callback, which
        // does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        loadAd();
    }

    /**
     * Shows an ad only if one has loaded. loadAd runs only from onCreate, so once that ad is
     * dismissed or fails, later wins show none.
     */
    private void showadd() {
        if (interstitialAd != null)
            interstitialAd.show(tem3.this);
    }

    public void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The dismiss and failure callbacks null this field, so showadd never
                        // shows the same interstitial twice.
                        tem3.this.interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                tem3.this.interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                tem3.this.interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;

                    }
                });
    }
    /**
     * Empties all nine views and the three histories for a new round; team names, target, counter
     * and the sound flag are kept.
     */
    public void apply()
    {
        f_blue_val.setText("");
        f_red_val.setText("");
        f_green_val.setText("");
        red_val.setText("");
        show_b ="";
        show_g ="";
        show_r ="";
        blue_val.setText("");
        green_val.setText("");
        team_blue3.setText("");
        team_red3.setText("");
        team_grean3.setText("");

    }
    /**
     * Speech plays only when the flag is 1, but the clip always starts: setVolume(s, s) gives full
     * volume for 1 and silence for 0. The flag is reread on every win, so a toggle applies from
     * the next win on.
     */
    public void play_sound(String winner)
    {
        toSpeak = "The winner is Team "+winner;
        int s = sharedpreferences.getInt("s",1);
        if (s == 1) {
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        }

        // The first win creates the player and later wins use it again, so onDestroy releases the
        // only one.
        if (objPlayer == null) objPlayer = MediaPlayer.create(tem3.this, R.raw.victor);
        objPlayer.setVolume(s,s);
        objPlayer.start();
    }
    /**
     * Example: total "12" and entry "7" give 19 and history "5\n7"; with target 20 there is no win
     * yet, and a next entry of 3 makes 22 and triggers it. A non-numeric entry throws inside
     * parseInt before any view changes, and this method alone shows an "Error" toast.
     */
    public void add_red(View view){
        try{
            String total = f_red_val.getText().toString();
            String added = red_val.getText().toString();
            if (total.isEmpty())
                total = "0";
            if (added.isEmpty())
                added = "0";
            result_r = Integer.parseInt(total) + Integer.parseInt(added);
            // The first entry starts the history without a leading newline; later ones are added
            // on new lines.
            if (show_r == "")
                show_r = added;
            else
                show_r = show_r + "\n" + (added);

            team_red3.setText(show_r);
            counter[0] = "red";
            // An empty entry counts as 0, so an undo that follows subtracts nothing.
            before[0] = Integer.parseInt(added);
            f_red_val.setText("" + (result_r));
            red_val.setText("");
            // Views are already updated at this point, so the winning total stays visible behind
            // the dialog until OK clears it.
            if (result_r >= target) {
                play_sound(new_name_team_two);


                showadd();
                builder.setMessage(new_name_team_two+" ");

                // OK clears every team's totals and histories, not just the winner's, and zeroes
                // the stored undo amount.
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        apply();
                        before[0] = 0;
                    }
                });
                builder.create().show();

            }

        }
        catch (Exception e){
            Toast.makeText(tem3.this,"Error",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Works the same as add_red for the third team's views and name, but a parse failure is caught
     * without any message.
     */
    public void add_grean(View view){
        try{
            String total = f_green_val.getText().toString();
            String added = green_val.getText().toString();
            if (total.isEmpty())
                total = "0";
            if (added.isEmpty())
                added = "0";
            result_g = Integer.parseInt(total) + Integer.parseInt(added);
            if (show_g == "")
                show_g = added;
            else
                show_g = show_g + "\n" + (added);

            team_grean3.setText(show_g);
            counter[0] = "green";
            before[0] = Integer.parseInt(added);
            f_green_val.setText(""+(result_g));
            green_val.setText("");
            if (result_g >= target) {
                play_sound(new_name_team_three);
                showadd();
                builder.setMessage(""+new_name_team_three);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        apply();
                        before[0] = 0;

                    }
                });
                builder.create().show();

            }
        }
        catch (Exception e){

        }

    }
    /**
     * Same steps as add_red, using the first team's name and the blue views; failures are caught
     * without any message.
     */
    public void add_blue(View view){
        try{

            String total = f_blue_val.getText().toString();
            String added = blue_val.getText().toString();
            if (total.isEmpty())
                total = "0";
            if (added.isEmpty())
                added = "0";
            result_b = Integer.parseInt(total) + Integer.parseInt(added);
            if (show_b == "")
                show_b = added;
            else
                show_b = show_b + "\n" + (added);

            team_blue3.setText(show_b);
            counter[0] = "blue";
            before[0] = Integer.parseInt(added);
            f_blue_val.setText(""+(result_b));
            blue_val.setText("");
            if (result_b >= target) {
                play_sound(new_name_team_one);


                showadd();
                builder.setMessage(""+new_name_team_one);

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        apply();
                        before[0] = 0;
                    }
                });
                builder.create().show();

            }
        }
        catch (Exception e){

        }


    }
    /**
     * Example: red total 19 with before[0] 7 becomes 12, and history "5\n7" becomes "5\n7\n-7";
     * before[0] is then 0, so a second undo subtracts nothing and, because of the before[0] != 0
     * check, adds no "-0" line.
     */
    public void undo(View view){
        try{
            if (counter[0] == "red")
            {
                String total = f_red_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_red_val.setText(""+result);
                if (show_r == "")
                    show_r ="";
                else if (before[0] != 0)
                    show_r = show_r + "\n" + ( "-"+ before[0]);
                team_red3.setText(show_r);
            }
            else if (counter[0] == "blue")
            {
                String total = f_blue_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_blue_val.setText(""+result);
                if (show_b == "")
                    show_b ="";
                else if (before[0] != 0)
                    show_b = show_b + "\n" + ("-"+ before[0]);
                team_blue3.setText(show_b);
            }
            else
            {
                String total = f_green_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_green_val.setText(""+result);
                if (show_g == "")
                    show_g ="";
                else if (before[0] != 0)
                    show_g = show_g  + "\n" + ("-"+ before[0]);
                team_grean3.setText(show_g);
            }
            // Zeroing here limits undo to one step per add.
            before[0] = 0 ;

        }
        catch(Exception e){

        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Acquired without a timeout; the release in onPause balances it each time the activity
        // leaves the foreground.
        wl.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(wl.isHeld()){wl.release();}
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until the first win creates the player.
        if (objPlayer != null) {
            objPlayer.release();
        }
        // Stops any speech in progress and frees the engine, which was created once in onCreate.
        textToSpeech.stop();
        textToSpeech.shutdown();
        // Covers the case where onPause has not already released the lock.
        if (wl.isHeld()) {
            wl.release();
        }
    }
    /**
     * Flips the stored flag between 1 and 0 and swaps the button icon; commit writes
     * synchronously, so play_sound sees the new value at once.
     */
    public void sound(View view)
    {
        int s = sharedpreferences.getInt("s",1);
        if(s == 1)
        {
            editor.putInt("s",0);
            editor.commit();
            sou.setBackgroundResource(R.drawable.nosound);
        }
        else if (s == 0)
        {
            editor.putInt("s",1);
            editor.commit();
            sou.setBackgroundResource(R.drawable.sound);
        }

    }
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(tem3.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit .....")
                .setMessage("Are you sure you want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
    /**
     * Opens the fixed store page through ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no installed app can handle it.
     */
    public void iwish(View v)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp"));
        startActivity(intent);
    }
}
