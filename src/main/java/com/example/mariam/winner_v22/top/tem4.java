/*
 * Keeps running scores for four teams in a game played to a target score that arrives, with the
 * team names, in the launching Intent. Each add_* handler parses the team's shown total and typed
 * entry, writes the new total, appends the entry to that team's history text and records the team
 * and amount so undo can reverse it. When a total reaches the target, the activity plays the
 * victory sound, shows an interstitial ad if one is loaded and opens a winner dialog whose OK
 * button clears the board through apply. The preference "s" controls sound, and a dim wake lock is
 * held only while the activity is resumed.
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

public class tem4 extends AppCompatActivity {


    /**
     * The f_*_val views hold each team's running total as text and are the only store of it: every
     * add and undo parses them back. The *_name views show the team names.
     */
    private TextView f_blue_val , f_red_val ,f_green_val,f_yellow_val, yellow_name ,green_name  ,red_name, blue_name;
    /**
     * Entry fields for the next amount of each team; each add clears its own field after reading
     * it.
     */
    private EditText  blue_val ,red_val , green_val , yellow_val;
    /**
     * One dialog builder shared by all wins; each win replaces its message and positive button
     * before creating a new dialog.
     */
    private AlertDialog.Builder builder;
    private MediaPlayer objPlayer;
    /**
     * Parsed from the "score" extra; a team wins as soon as its total is greater than or equal to
     * this.
     */
    private int targetScore;
    private String new_name_team_one,toSpeak
            ,new_name_team_two , score
            , new_name_team_three,new_name_team_four;
    private TextToSpeech textToSpeech;

    /**
     * Single-slot arrays for the last add: counter[0] names the team ("red", "blue", "green" or
     * "yellow") and before[0] the amount, which undo subtracts once.
     */
    private int[] before ;
    private String[] counter;



    /**
     * Name of the private preference file that holds the sound flag under key "s".
     */
    public static final String MyPREFERENCES = "domino_calculator";
    private android.content.SharedPreferences sharedpreferences;
    private android.content.SharedPreferences.Editor editor;
    private TextView  sc;
    /**
     * Per-team histories of entered amounts, one per line, shown in the team_*4 views; apply
     * resets them to empty.
     */
    private String show_b="" , show_r="" , show_g="" , show_y="";
    private TextView team_blue4 ,team_red4 ,team_yellow4,team_grean4;
    private Button sou ;
    private PowerManager pm;
    /**
     * Dim wake lock that keeps the screen on while scoring; acquired in onResume and released in
     * onPause and onDestroy.
     */
    private PowerManager.WakeLock wakeLock;
    // The preference "s" holds the sound setting:
    //        1 => sound is on
    //        0 => sound is muted
    // onCreate shows the matching image on the sound button, and sound() flips
    // the value, commits it and swaps the image.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr4);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.hide();
        }
        pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Only created here; onResume, which always runs after onCreate, does the first acquire.
        wakeLock = pm.newWakeLock
                (PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Editor on the same preference file; sound() writes the flag through it.
        editor = getSharedPreferences(MyPREFERENCES,MODE_PRIVATE).edit();
        // The engine starts asynchronously; the language is set only when initialization did not
        // report ERROR.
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
        team_blue4 = findViewById(R.id.team_blue4);
        team_red4 = findViewById(R.id.team_red4);
        team_grean4 = findViewById(R.id.team_grean4);
        team_yellow4 = findViewById(R.id.team_yellow4);
        sc = findViewById(R.id.score_text_4);
        sou = findViewById(R.id.sound);
        // The flag defaults to 1 when never written, so sound starts on; any value other than 0 or
        // 1 leaves the button image unset.
        int data = sharedpreferences.getInt("s", 1);
        if (data == 1) {
            sou.setBackgroundResource(R.drawable.sound);
        } else if (data == 0) {
            sou.setBackgroundResource(R.drawable.nosound);
        }
        Intent intent= getIntent();
        new_name_team_one = intent.getStringExtra("team_one_name");
        blue_name.setText(new_name_team_one);
        new_name_team_two = intent.getStringExtra("team_two_name");
        red_name.setText(new_name_team_two);
        new_name_team_three = intent.getStringExtra("team_three_name");
        green_name.setText(new_name_team_three);
        new_name_team_four = intent.getStringExtra("team_four_name");
        yellow_name.setText(new_name_team_four);
        score = intent.getStringExtra("score");
        // The Intent must carry "score" as an integer string; a missing or non-numeric value makes
        // parseInt throw here, outside any try, and onCreate fails.
        targetScore= Integer.parseInt(score);
        sc.setText("Score  "+score);
        f_red_val = findViewById(R.id.team_red_4);
        f_blue_val = findViewById(R.id.team_blue_4);
        f_green_val = findViewById(R.id.team_grean_4);
        f_yellow_val = findViewById(R.id.team_yellow_4);
        red_val = findViewById(R.id.red_val_4);
        blue_val = findViewById(R.id.blue_val_4);
        green_val = findViewById(R.id.grean_val_4);
        yellow_val = findViewById(R.id.yellow_val_4);
        builder  = new AlertDialog.Builder(this);
        builder.setTitle(" THE Winner ");
        builder.setPositiveButton("cancel",null);
        // Not cancelable, so only the dialog button closes it; each win swaps the initial "cancel"
        // button for an "ok" button that resets the board.
        builder.setCancelable(false);
        // counter[0] starts null, so an undo before any add matches no branch and changes nothing.
        counter = new String[1];
        before = new int[1];
        before[0] = 0;

        // Initialization has an empty completion listener, and loadAd runs right after without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadAd();



    }
    private InterstitialAd interstitialAd;
    private InterstitialAd mInterstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Requests one interstitial. On success it is stored in interstitialAd with callbacks that
     * null the field after dismissal or a failed show, so a loaded ad is shown at most once; on
     * load failure the field stays null. In the code here loadAd is called only from onCreate.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override

                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        tem4.this.interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        tem4.this.interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        tem4.this.interstitialAd = null;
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
                        tem4.this.interstitialAd = null;

                    }

                });

    }
    /**
     * Resets a finished game: clears totals, entry fields and history views and strings. Empty
     * totals read as 0 on the next add. counter[0] is left as is; the dialog listeners zero
     * before[0] after calling this.
     */
    public   void apply(){
        f_blue_val.setText("");
        f_red_val.setText("");
        f_green_val.setText("");
        f_yellow_val.setText("");
        red_val.setText("");
        blue_val.setText("");
        green_val.setText("");
        yellow_val.setText("");
        team_blue4.setText("");
        team_red4.setText("");
        team_grean4.setText("");
        team_yellow4.setText("");
        show_b="";
        show_g="";
        show_r="";
        show_y="";
    }
    /**
     * Speaks the winner's name only when "s" is 1. The victory clip always starts, but its volume
     * is set to the flag itself: for example "s"=0 gives setVolume(0,0), so the clip plays
     * silently.
     */
    public void play_sound(String team){
        toSpeak = "The winner is Team "+team;
        int data = sharedpreferences.getInt("s", 1);
        if(data== 1){
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);}
        // The first win creates the player and later wins use it again. onDestroy releases it.
        if (objPlayer == null) objPlayer = MediaPlayer.create(this,R.raw.victor);
        objPlayer.setVolume(data,data);
        objPlayer.start();

    }
    private int result_b , result_r , result_g , result_y;
    /**
     * Adds the red entry to the red total. Example: total "12", entry "5" gives result_r 17, a
     * history ending "\n5", counter "red" and before 5; with target 15 the red team wins. An empty
     * entry counts as 0 and still adds a "0" line. A non-numeric entry makes parseInt throw before
     * any state changes, and the catch only shows an "Error" toast.
     */
    public void add_red(View view) {
        try {
            String total = f_red_val.getText().toString();
            String added = red_val.getText().toString();
            if(total.isEmpty())
                total ="0";
            if(added.isEmpty())
                added="0";
            result_r=Integer.parseInt(total) + Integer.parseInt(added);

            // The first entry starts the history without a leading newline.
            if(show_r=="")
              show_r= added;

            else
                show_r = show_r+"\n"+added;

            team_red4.setText(show_r);
            counter[0] = "red";
            // Overwrites the last add of any team, so undo can only reverse the most recent add
            // across all four teams.
            before[0] = Integer.parseInt(added);
            f_red_val.setText(""+result_r);
            red_val.setText("");
            // Uses >=, so overshooting the target also wins.
            if (result_r>= targetScore) {
                play_sound(new_name_team_two);
                showadd();
                builder.setMessage( new_name_team_two+" ");
                // OK clears the board and zeroes before[0], so a later undo cannot subtract an
                // amount from the finished game.
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apply();
                        before[0] = 0;

                    }
                });
                builder.create().show();
            }
        }
        catch (Exception e){  Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();}


    }
    /**
     * Shows the stored ad only if one is loaded; otherwise the win goes on with no ad.
     */
    private void showadd(){
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
    /**
     * Same steps as add_red for the green total, with the third team's name in the winner dialog.
     */
    public void add_grean(View view) {
        try {
            String total = f_green_val.getText().toString();
            String added = green_val.getText().toString();
            if(total.isEmpty())
                total ="0";
            if(added.isEmpty())
                added="0";
            result_g=Integer.parseInt(total) + Integer.parseInt(added);
            if(show_g=="")
                show_g= added;

            else
                show_g = show_g+"\n"+added;

            team_grean4.setText(show_g);
            counter[0] = "green";
            before[0] = Integer.parseInt(added);
            f_green_val.setText(""+result_g);
            green_val.setText("");
            if (result_g>= targetScore) {
                play_sound(new_name_team_three);
                showadd();
                builder.setMessage(""+new_name_team_three);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apply();
                        before[0] = 0;

                    }
                });
                builder.create().show();
            }
        }
        catch (Exception e){  Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red for the blue total, with the first team's name in the winner dialog.
     */
    public void add_blue(View view) {

        try{
            String total = f_blue_val.getText().toString();
            String added = blue_val.getText().toString();
            if(total.isEmpty())
                total ="0";
            if(added.isEmpty())
                added="0";
            result_b=Integer.parseInt(total) + Integer.parseInt(added);

            if(show_b=="")
                show_b= added;

            else
                show_b = show_b+"\n"+added;

            team_blue4.setText(show_b);
            counter[0] = "blue";
            before[0] = Integer.parseInt(added);
            f_blue_val.setText(""+result_b);
            blue_val.setText("");
            if (result_b>= targetScore) {
                play_sound(new_name_team_one);
                showadd();
                builder.setMessage(""+new_name_team_one);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apply();
                        before[0] = 0;

                    }
                });
                builder.create().show();
            }
        }
        catch (Exception e){  Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same steps as add_red for the yellow total, with the fourth team's name in the winner
     * dialog.
     */
    public void add_yellow(View view) {

        try{
            String total = f_yellow_val.getText().toString();
            String added = yellow_val.getText().toString();
            if(total.isEmpty())
                total ="0";
            if(added.isEmpty())
                added="0";
            result_y=Integer.parseInt(total) + Integer.parseInt(added);

            if(show_y=="")
                show_y= added;

            else
                show_y = show_y+"\n"+added;

            team_yellow4.setText(show_y);
            counter[0] = "yellow";
            before[0] = Integer.parseInt(added);
            f_yellow_val.setText(""+result_y);
            yellow_val.setText("");
            if (result_y>= targetScore) {
                play_sound(new_name_team_four);
                showadd();
                builder.setMessage(""+new_name_team_four);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apply();
                        before[0] = 0;

                    }
                });
                builder.create().show();
            }
        }
        catch (Exception e){  Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Subtracts before[0] from the total of the team in counter[0] and appends a "-amount" line,
     * not removing the earlier entry. Example: red total 17 after adding 5 becomes 12, and the
     * history ends "\n5\n-5". Any exception, such as parsing a total emptied by apply, is ignored
     * silently.
     */
    public void undo(View view) {
        try{
            if(counter[0]=="red"){
                String total = f_red_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_red_val.setText(""+result);
                // An empty history stays empty, and a zero amount appends no line.
                if(show_r=="")
                    show_r= "";
                else if (before[0]!=0)
                    show_r = show_r+"\n-"+before[0];
                team_red4.setText(show_r);
            }
            else if(counter[0]=="blue"){
                String total = f_blue_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_blue_val.setText(""+result);
                if(show_b=="")
                    show_b= "";
                else if (before[0]!=0)
                    show_b = show_b+"\n-"+before[0];
                team_blue4.setText(show_b);

            }
            else if(counter[0]=="green"){
                String total = f_green_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_green_val.setText(""+result);
                if(show_g=="")
                    show_g= "";
                else if (before[0]!=0)
                    show_g = show_g+"\n-"+before[0];
                team_grean4.setText(show_g);
            }
            else if(counter[0]=="yellow"){
                String total = f_yellow_val.getText().toString();
                int result = Integer.parseInt(total) - before[0];
                f_yellow_val.setText(""+result);
                if(show_y=="")
                    show_y= "";
                else if (before[0]!=0)
                    show_y = show_y+"\n-"+before[0];
                team_yellow4.setText(show_y);
            }
            // Zeroing makes undo one-shot: a second undo subtracts 0 and appends nothing until the
            // next add.
            before[0] = 0;
        }
        catch (Exception e){
        }

    }
    @Override
    public void onResume(){
        super.onResume();
        // Acquired on every resume and paired with the release in onPause, so the lock is held
        // only while the activity is in the foreground.
        this.wakeLock.acquire();
    }
    @Override
    public void onPause(){
        super.onPause();
        // Releases only when held, since onPause and onDestroy may both run and a second release
        // would under-lock.
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }
    @Override
    public void onDestroy( ) {
        super.onDestroy();
        if(objPlayer != null)
            objPlayer.release( );
        // Stops any speech and frees the engine; the activity does not use textToSpeech after
        // this.
        textToSpeech.stop();
        textToSpeech.shutdown();
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    /**
     * Flips the flag between 1 and 0 and swaps the button image. commit writes synchronously, so
     * the next play_sound reads the new value. A stored value other than 0 or 1 is left unchanged.
     */
    public void sound(View view) {
        int data = sharedpreferences.getInt("s", 1);
        if (data == 1) {
            editor.putInt("s", 0);
            editor.commit();
            sou.setBackgroundResource(R.drawable.nosound);
        } else if (data == 0) {
            editor.putInt("s", 1);
            editor.commit();
            sou.setBackgroundResource(R.drawable.sound);
        }
    }



    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving: "Yes" finishes the activity and "No" only closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit .....")
                .setMessage("Are you sure you want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No",null)
                .show();
    }

    /**
     * Opens a store listing with ACTION_VIEW; this needs an installed app that can handle the
     * link, or startActivity throws.
     */
    public void iwish(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sample.wishlist"));
        startActivity(intent);
    }







}
