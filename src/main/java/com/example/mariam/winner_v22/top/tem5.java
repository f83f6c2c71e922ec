/*
 * Keeps a running score for five colour-coded teams in a domino game and announces a team whose
 * total reaches the target score passed in by the launching intent. Each add handler adds the
 * entered round value to that team's total and appends it to that team's history column. On
 * reaching the target, it shows a loaded interstitial ad, speaks or plays a victory sound and
 * opens a winner dialog whose OK button clears the board through apply. undo shares the one-slot
 * counter and before arrays with the add handlers, so it can reverse only the latest addition. A
 * sound flag in shared preferences, toggled by sound, controls both speech and victory volume.
 */
package com.example.mariam.winner_v22.top;

import android.app.AlertDialog;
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

public class tem5 extends AppCompatActivity {
 private PowerManager pm;
    /**
     * Screen wake lock created in onCreate, acquired in onResume and released in onPause and
     * onDestroy.
     */
    private PowerManager.WakeLock wl;
    private MediaPlayer objPlayer;
    private String toSpeak;
    private TextToSpeech textToSpeech;

    /**
     * Input fields where the points of one round are typed for each team before its add button is
     * pressed.
     */
    private EditText yellow_val, white_val,grean_val, red_val,blue_val;
    /**
     * The f_ views show each team's running total as text, and sc shows the target score.
     */
    private TextView f_yellow_val, f_white_val, f_red_val, f_grean_val, f_blue_val, sc;
    private Button sou;
    // before[0] holds the last added value so undo can subtract it
    private  int result_b,result_r,result_g,result_y,result_w,before[],targetScore;
    /**
     * show_ strings are each team's round history joined by newlines; counter[0] names the team
     * that received the latest addition.
     */
    private String s_b, s_y, s_w, s_g, show_b = "", show_r = "", show_g = "", show_y = "", show_w = "", new_name_team_one, new_name_team_two, new_name_team_three, new_name_team_four, new_name_team_five, score,counter[];
    /**
     * The first five views display team names; the team_ views display the show_ histories.
     */
    private TextView blue_name, red_name, green_name,    yellow_name, white_name, team_blue4, team_white4, team_red4, team_grean4, team_yellow4;
    /**
     * One builder serves every winner dialog; each win replaces its positive button before a new
     * dialog is created.
     */
    private AlertDialog.Builder builder;
    /**
     * Preferences file holding key "s", the sound flag, where 1 means sound on and 0 means off.
     */
    public static final String MyPREFERENCES = "domino_calculator";
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;

    private static final  String AD_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the loaded interstitial until it is dismissed or fails to show; null means there is
     * nothing to show.
     */
    private  InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tem5);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {   actionBar.hide();    }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   //بدي اخلي الشاشه عمودي

        sharedpreferences = getSharedPreferences(MyPREFERENCES,MODE_PRIVATE);
        // The editor writes to the same preferences file and is used only by sound.
        editor = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE).edit();

        // Speech setup finishes asynchronously; the UK language is set only if initialisation did
        // not report ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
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
        team_blue4 = findViewById(R.id.team_blue4);
        team_red4 = findViewById(R.id.team_red4);
        team_grean4 = findViewById(R.id.team_grean4);
        team_yellow4 = findViewById(R.id.team_yellow4);
        team_white4 = findViewById(R.id.team_white4);

        pm = (PowerManager)getSystemService(POWER_SERVICE);
        // A screen-dim lock, so the screen stays on while scores are entered.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");

        sc = findViewById(R.id.score_text_4);
        sou = findViewById(R.id.sound);

        // A missing key reads as 1, so sound starts enabled; values other than 0 or 1 leave the
        // button's layout background.
        int x=sharedpreferences.getInt("s", 1);  //الافتراضي انه تلقائي
        if (x==1){    sou.setBackgroundResource(R.drawable.sound);   }
        else if (x==0){  sou.setBackgroundResource(R.drawable.nosound);     }

        Intent intent = getIntent();

        // Extras team_one to team_five map in order to blue, red, green, yellow and white, so
        // later code announces red with team two's name.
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
        score = intent.getStringExtra("score");
        // The score extra must be numeric text: a missing or non-numeric value makes parseInt
        // throw here. For example, "101" gives a target of 101.
        targetScore = Integer.parseInt(score);
        sc.setText("Score " + " "+score);

        f_red_val = findViewById(R.id.team_red_4);
        f_blue_val = findViewById(R.id.team_blue_4);
        f_grean_val = findViewById(R.id.team_grean_4);
        f_yellow_val = findViewById(R.id.team_yellow_4);
        f_white_val = findViewById(R.id.team_white_4);
        red_val = findViewById(R.id.red_val_4);
        blue_val = findViewById(R.id.blue_val_4);
        grean_val = findViewById(R.id.grean_val_4);
        yellow_val = findViewById(R.id.yellow_val_4);
        white_val = findViewById(R.id.white_val_4);

        builder = new AlertDialog.Builder(this);
        builder.setTitle(" THE Winner ");
        // This cancel button is only the initial one; a win replaces it with an ok button whose
        // listener clears the board.
        builder.setPositiveButton("cancel", null);
        builder.setCancelable(false);
        // counter[0] starts null, so undo before any addition matches no team and only resets
        // before[0].
        counter=new String[1];
        before=new int[1];before[0]=0;

        // The completion callback is empty and loadAd runs straight after, without waiting for
        // initialisation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadAd();
    }
        /**
         * Requests one interstitial ad. loadAd is called only from onCreate, so once an ad is
         * dismissed or fails to show, no other ad is loaded while this activity lives.
         */
        public void loadAd(){
        AdRequest adRequest= new AdRequest.Builder().build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                tem5.this.interstitialAd = interstitialAd;
                // Clearing the field on dismissal or show failure stops showadd from showing an ad
                // that was already used.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        tem5.this.interstitialAd=null;
                        Log.d("TAG", "The ad was dismissed.");

                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        tem5.this.interstitialAd=null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves the field null, so showadd does nothing on later wins.
                tem5.this.interstitialAd=null;
            }
        });

    }
    /**
     * Shows the ad only if one has loaded; otherwise a win goes on without an ad.
     */
    private  void showadd(){
        if (interstitialAd!=null){
            interstitialAd.show(this);
        }
    }
    /**
     * Starts a new game: it empties every total, input and history view and the history strings,
     * but keeps names and targetScore. It leaves counter[0] as it was; the winner dialogs reset
     * before[0] themselves.
     */
    public void apply() {
        f_blue_val.setText("");
        f_red_val.setText("");
        f_grean_val.setText("");
        f_yellow_val.setText("");
        f_white_val.setText("");
        red_val.setText("");
        blue_val.setText("");
        grean_val.setText("");
        yellow_val.setText("");
        white_val.setText("");
        team_blue4.setText("");
        team_red4.setText("");
        team_grean4.setText("");
        team_yellow4.setText("");
        team_white4.setText("");

        show_b="";show_g="";show_r="";show_y="";show_w="";
    }
    /**
     * Speech runs only when the flag is 1, and QUEUE_FLUSH drops any announcement still queued.
     */
    public void play_sound(String teamName){
        toSpeak = "The winner is Team " + teamName;
        int x=sharedpreferences.getInt("s", 1);
        if (x==1){
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH,null);
        }
        // The MediaPlayer is created on the first win and used again on later ones, so onDestroy
        // releases the only one.
        if (objPlayer == null) objPlayer = MediaPlayer.create(this, R.raw.victor);
        // x is 1 or 0, so the victory sound is always started, but it plays silently when sound
        // is off.
        objPlayer.setVolume(x, x);
       objPlayer.start();

    }
    /**
     * Example: total "40" and input "15" give result_r 55, history gains a line "15", counter[0]
     * becomes "red" and before[0] becomes 15. With a target of 50, 55 wins.
     */
    public void add_red(View view) {
        String added;
        try {

            s_b = f_red_val.getText().toString();
            added = red_val.getText().toString();
            // Blank fields count as 0, so pressing add with an empty input still appends a "0"
            // line and sets before[0] to 0.
            if (s_b.isEmpty()) s_b = "0";
            if (added.isEmpty()) added = "0";
            // Non-numeric input throws here, before any view changes, and the empty catch leaves
            // the board as it was.
            result_r = Integer.parseInt(s_b) + Integer.parseInt(added);


            // An empty history starts with the value; otherwise a newline comes first, so each
            // round shows on its own line.
            if (show_r == "") show_r = added;
            else show_r = show_r + "\n" + added;

            team_red4.setText(show_r);
            // Both slots are overwritten by every add handler, so after adding to red and then
            // blue, undo can reverse only the blue addition.
            counter[0]="red";
            before[0]=Integer.parseInt(added);
            f_red_val.setText(result_r + "");
            red_val.setText("");


            // The check is inclusive: a total exactly equal to the target wins.
            if (result_r >= targetScore) {
                showadd();
                play_sound(new_name_team_two);
                builder.setMessage(new_name_team_two+" ");
                // The listener replaces the builder's previous positive button; OK clears the
                // board and zeroes before[0] so undo cannot subtract from the emptied totals.
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        apply();before[0]=0;
                    }
                });
                // The builder is not cancelable, so only the OK button closes the dialog.
                builder.create().show();
            }
        }
        catch (Exception e){
        }
    }
    /**
     * Green follows the red steps, but sounds play before the ad is shown, and the winner is team
     * three's name.
     */
    public void add_grean(View view) {
        String added;
        try {

            s_g = f_grean_val.getText().toString();
            added = grean_val.getText().toString();
            if (s_g.isEmpty()) s_g = "0";
            if (added.isEmpty()) added = "0";

            result_g = Integer.parseInt(s_g) + Integer.parseInt(added);

            if (show_g == "") show_g = added;
            else show_g = show_g + "\n" + added;

            team_grean4.setText(show_g);
            counter[0]="green";
            before[0]=Integer.parseInt(added);
            f_grean_val.setText(result_g + "");
            grean_val.setText("");

            if (result_g >= targetScore) {
                // On the first win objPlayer is still null, so this only replays the sound from an
                // earlier win, on the same player whose volume play_sound then sets.
                if (objPlayer != null) objPlayer.start();
                play_sound(new_name_team_three);
                showadd();
                builder.setMessage(new_name_team_three+"");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        apply();before[0]=0;
                    }
                });
                builder.create().show();
            }
        }
        catch (Exception e){
        }
    }
    /**
     * Blue follows the same steps and announces team one's name; sound comes before the ad.
     */
    public void add_blue(View view) {
        String added;
        try {
            s_b = f_blue_val.getText().toString();
            added = blue_val.getText().toString();
            if (s_b.isEmpty()) s_b = "0";
            if (added.isEmpty()) added = "0";
            result_b = Integer.parseInt(s_b) + Integer.parseInt(added);
            if (show_b == "") show_b = added;
            else show_b = show_b + "\n" + added;
            team_blue4.setText(show_b);
            counter[0]="blue";
            before[0]=Integer.parseInt(added);

            f_blue_val.setText(result_b + "");
            blue_val.setText("");
            if (result_b >= targetScore) {
                play_sound(new_name_team_one);
                showadd();
                builder.setMessage(new_name_team_one+"");

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        apply();before[0]=0;
                    }
                });
                builder.create().show();
            }
        }
        catch (Exception e){
        }
    }
    /**
     * Yellow follows the same steps, replaying an existing player before play_sound as green does,
     * and announces team four's name.
     */
    public void add_yellow(View view) {

        String added;
        try {

            s_y = f_yellow_val.getText().toString();
            added = yellow_val.getText().toString();

            if (s_y.isEmpty()) s_y = "0";
            if (added.isEmpty()) added = "0";
            result_y = Integer.parseInt(s_y) + Integer.parseInt(added);

            if (show_y == "") show_y = added;
            else show_y = show_y + "\n" + added;

            team_yellow4.setText(show_y);
            counter[0]="yellow";
            before[0]=Integer.parseInt(added);
            f_yellow_val.setText(result_y + "");
            yellow_val.setText("");

            if (result_y >= targetScore) {
                if (objPlayer != null) objPlayer.start();
                play_sound(new_name_team_four);
                showadd();
                builder.setMessage(new_name_team_four+"");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apply();before[0]=0;
                    }
                });
                builder.create().show();
            }
        }
        catch (Exception e){ }
    }
    /**
     * White follows the same steps and announces team five's name.
     */
    public void add_white(View view) {
        String added;
        try {

            s_w = f_white_val.getText().toString();
            added = white_val.getText().toString();
            if (s_w.isEmpty()) s_w = "0";
            if (added.isEmpty()) added = "0";
            result_w = Integer.parseInt(s_w) + Integer.parseInt(added);
            if (show_w == "") show_w = added;
            else show_w = show_w + "\n" + added;

            team_white4.setText(show_w);
            counter[0]="white";
            before[0]=Integer.parseInt(added);
            f_white_val.setText(result_w + "");
            white_val.setText("");
            if (result_w >= targetScore) {
                play_sound(new_name_team_five);
                showadd();
                builder.setMessage(new_name_team_five+" ");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        apply();before[0]=0;
                    }
                });
                builder.create().show();
            }
        }
        catch (Exception e){
        }
    }

    /**
     * Reverses the latest addition. It subtracts before[0] from the total of the team named in
     * counter[0] and records the subtraction as a "-value" history line. Example: red at 55 after
     * adding 15 becomes 40, with "-15" appended.
     */
    public void undo(View view) {
    try {
        if (counter[0]=="red"){
            // An empty total, as after apply, makes parseInt throw, and the catch leaves every
            // view unchanged.
            int s=Integer.parseInt(f_red_val.getText().toString());
            s=s-before[0];

            f_red_val.setText(""+s);
            // An empty history stays empty, and a zero before[0] adds no line, so a repeated undo
            // leaves the history alone.
            if (show_r=="") show_r=""; else if (before[0]!=0)
                show_r=show_r+"\n"+"-"+before[0];
            team_red4.setText(show_r);

        }
        else if (counter[0]=="blue"){
            int s=Integer.parseInt(f_blue_val.getText().toString());
            s=s-before[0];
            f_blue_val.setText(""+s);
            if (show_b=="") show_b=""; else if (before[0]!=0)
                show_b=show_b+"\n"+"-"+before[0];
            team_blue4.setText(show_b);

        }

        else if (counter[0]=="green"){
            int s=Integer.parseInt( f_grean_val.getText().toString());
            s=s-before[0];
            f_grean_val.setText(""+s);
            if (show_g=="") show_g=""; else if (before[0]!=0)
                show_g=show_g+"\n"+"-"+before[0];
            team_grean4.setText(show_g);
        }

        else if (counter[0]=="yellow"){
            int s=Integer.parseInt(f_yellow_val.getText().toString());
            s=s-before[0];
            f_yellow_val.setText(""+s);
            if (show_y=="") show_y=""; else if (before[0]!=0)
                show_y=show_y+"\n"+"-"+before[0];
            team_yellow4.setText(show_y);
        }

       else if (counter[0]=="white"){
            int s=Integer.parseInt(f_white_val.getText().toString());
            s=s-before[0];
            f_white_val.setText(""+s);
            if (show_w=="") show_w=""; else if (before[0]!=0)
                show_w=show_w+"\n"+"-"+before[0];
            team_white4.setText(show_w);
        }
       // Zeroing makes a second undo subtract 0, so only one step can be undone.
       before[0]=0;
    }
    catch (Exception e){}

    }
    @Override
    public void onResume() {
        super.onResume();
        // Acquired without a timeout, the lock stays held until onPause releases it.
        wl.acquire();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Release runs only while the lock is held, and onDestroy repeats the same check.
        if ( wl.isHeld()) {
            wl.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the single shared player and shuts down speech; both are created in this activity.
        if (objPlayer!=null) { objPlayer.release(); }
        textToSpeech.stop();
        textToSpeech.shutdown();
        if ( this.wl.isHeld() ) {  this.wl.release();     }
    }
 
    /**
     * Flips the flag between 1 and 0 and swaps the button image. commit writes synchronously, so
     * the next play_sound reads the new value; other stored values change nothing.
     */
    public void sound(View view) {
        int x=sharedpreferences.getInt("s", 1);
        if (x==1){
            editor.putInt("s", 0);
            editor.commit();
            sou.setBackgroundResource(R.drawable.nosound);
        }
        else if (x==0){
            editor.putInt("s",1);
            editor.commit();
            sou.setBackgroundResource(R.drawable.sound);
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving: Yes finishes the activity and No just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit .....")
                .setMessage("Are you sure you want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }

                })
                .setNegativeButton("No",null)
                .show();
    }

    public void iwish(View view) {
        // Opens a store page through an ACTION_VIEW intent, which the system hands to an app that
        // can show the link.
        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp"));
        startActivity(intent);
    }
}
