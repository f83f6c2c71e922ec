/*
 * Keeps running scores for three teams (shown as blue, red and green), whose names arrive as
 * intent extras, and announces a winner by speech plus a victory sound. Each add_ handler reads a
 * team's total from its TextView, adds the typed amount, appends the amount to that team's history
 * text and records the team and amount in two one-element arrays. undo then reverses only that one
 * recorded amount. The screen is held on from onResume to onPause, and players, speech engine and
 * wake lock are released in onDestroy.
 */
package com.example.mariam.winner_v22.No_top;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mariam.winner_v22.R;

import java.util.Locale;

public class team3_no extends AppCompatActivity {
    /**
     * f_*_val hold each team's running total as text and are re-parsed on every add or undo; the
     * EditTexts take the next amount; team_*3 show the per-team history.
     */
    private TextView f_blue_val,f_green_val,f_red_val,sc,blue_name,green_name,red_name,team_blue3,team_grean3,team_red3;
    private EditText green_val,red_val,blue_val;
    private int result_b,result_g,result_r;
    private PowerManager pm;
    private MediaPlayer objPlayer2,objPlayer;
    private TextToSpeech textToSpeech;
    private String toSpeak;
    private PowerManager.WakeLock wl;
    private AlertDialog.Builder builder;
    /**
     * History strings mirrored into the team_*3 views; an empty value marks that no entry has been
     * added yet, so the first entry gets no leading newline.
     */
    private String show_b="",show_r="",show_g="";
    /**
     * counter[0] names the team last added to ("red", "blue" or "green") and stays null until the
     * first add; undo branches on it.
     */
    private String[] counter;
    private String new_name_team_three,new_name_team_one,new_name_team_two;
    private int r;
    /**
     * before[0] holds the last added amount, which undo subtracts once and then zeroes.
     */
    private  int[] before;
    @SuppressLint("WrongConstant")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team3_no);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // The UK locale is set only when initialisation did not report ERROR.
                if(i!=TextToSpeech.ERROR)
                {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        ActionBar actionBar=getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.hide();
        }
        objPlayer=MediaPlayer.create(this, R.raw.victor);
        objPlayer2=MediaPlayer.create(this, R.raw.error);
        pm=(PowerManager) getSystemService(Context.POWER_SERVICE);
        // A dim screen lock that keeps the display on while held; it is acquired in onResume and
        // released in onPause or onDestroy.
        wl=pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"My Tag");
        blue_name=findViewById(R.id.blue_3);
        red_name=findViewById(R.id.red_3);
        green_name=findViewById(R.id.green_3);
        team_blue3=findViewById(R.id.team_blue3);
        team_red3=findViewById(R.id.team_red3);
        team_grean3=findViewById(R.id.team_grean3);
        Intent intent=getIntent();
        new_name_team_one=intent.getStringExtra("team_one_name");
        blue_name.setText(new_name_team_one);
        new_name_team_two=intent.getStringExtra("team_two_name");
        red_name.setText(new_name_team_two);
        new_name_team_three=intent.getStringExtra("team_three_name");
        green_name.setText(new_name_team_three);
        f_red_val=findViewById(R.id.team_red_3);
        f_blue_val=findViewById(R.id.team_blue_3);
        f_green_val=findViewById(R.id.team_grean_3);
        red_val=findViewById(R.id.red_val_3);
        blue_val=findViewById(R.id.blue_val_3);
        green_val=findViewById(R.id.grean_val_3);
        // Winner dialog set up once: setCancelable(false) means the back key cannot dismiss it,
        // only its "cancel" button.
        builder = new AlertDialog.Builder(this);
        builder.setTitle(" THE Winner ");
        builder.setPositiveButton("cancel",null);
        builder.setCancelable(false);
        counter=new String[1];
        before=new int[1];
        before[0]=0;
    }

    /**
     * Clears totals, inputs and histories on screen and resets the show_ strings so the next add
     * starts a fresh history; counter[0] and before[0] are left as they were.
     */
    public void apply() {
        f_blue_val.setText("");
        f_red_val.setText("");
        f_green_val.setText("");
        red_val.setText("");
        show_b="";
        show_g="";
        show_r="";
        blue_val.setText("");
        green_val.setText("");
        team_blue3.setText("");
        team_red3.setText("");
        team_grean3.setText("");
    }


    /**
     * QUEUE_FLUSH cuts off any announcement still being spoken.
     */
    public void play_sound(String s)
    {
        // The announcement and the victory sound are started together, so they play over each
        // other.
        toSpeak="The winner is Team "+s;
        textToSpeech.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
        objPlayer.start();
    }

    /**
     * Example: total "12" and input "5" give 17, history gains a "5" line, counter[0] becomes
     * "red" and before[0] 5.
     */
    public void add_red(View view) {
        try {
            String red = f_red_val.getText().toString();
            String new_val = red_val.getText().toString();
            // An empty total or empty input counts as 0, so an empty input adds 0 and records "0"
            // in the history.
            red = red.equals("") ? "0" : red;
            new_val = new_val.equals("") ? "0" : new_val;
            // Parsing happens before any field changes, so non-numeric or int-overflowing text
            // throws here, shows the "Error" toast and leaves totals, history and undo state
            // untouched.
            result_r = Integer.parseInt(red) + Integer.parseInt(new_val);
            if(show_r == "")
            {
                show_r = new_val;
            }else
                {
                    show_r= show_r + "\n"+new_val;
                }
            team_red3.setText(show_r);
            counter[0] = "red";
            before[0]=Integer.parseInt(new_val);
            f_red_val.setText(result_r + "");
            red_val.setText("");
        }catch (Exception e){
            Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red, applied to the green total, input and history.
     */
    public void add_grean(View view) {
        try {
            String green = f_green_val.getText().toString();
            String new_val = green_val.getText().toString();
            green = green.equals("") ? "0" : green;
            new_val = new_val.equals("") ? "0" : new_val;
            result_g = Integer.parseInt(green) + Integer.parseInt(new_val);
            if(show_g == "")
            {
                show_g = new_val;
            }else
            {
                show_g= show_g + "\n"+new_val;
            }
            team_grean3.setText(show_g);
            counter[0] = "green";
            before[0]=Integer.parseInt(new_val);
            f_green_val.setText(result_g + "");
            green_val.setText("");
        }catch (Exception e){
            Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red, applied to the blue total, input and history.
     */
    public void add_blue(View view) {
        try {
            String blue = f_blue_val.getText().toString();
            String new_val = blue_val.getText().toString();
            blue = blue.equals("") ? "0" : blue;
            new_val = new_val.equals("") ? "0" : new_val;
            result_b = Integer.parseInt(blue) + Integer.parseInt(new_val);
            if(show_b == "")
            {
                show_b = new_val;
            }else
            {
                show_b= show_b + "\n"+new_val;
            }
            team_blue3.setText(show_b);
            counter[0] = "blue";
            before[0]=Integer.parseInt(new_val);
            f_blue_val.setText(result_b + "");
            blue_val.setText("");
        }catch (Exception e){
            Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Subtracts before[0] from the team named by counter[0] and logs it as a "-amount" line.
     * Example: total 17 with before[0] 5 becomes 12 and the history gains "-5". Only one step back
     * is possible, since before[0] is zeroed at the end.
     */
    public void undo(View view) {
        try {
            if (counter[0] == "red") {
                String red = f_red_val.getText().toString();
                r = (Integer.parseInt(red) - before[0]);
                f_red_val.setText(r + "");
                // With no history yet nothing is appended.
                if(show_r == "")
                {
                    show_r ="";
                }else if(before[0] != 0)
                {
                    show_r= show_r + "\n-"+before[0];
                }
                team_red3.setText(show_r);
            } else if (counter[0] == "blue") {
                String blue = f_blue_val.getText().toString();
                r = (Integer.parseInt(blue) - before[0]);
                f_blue_val.setText(r + "");
                if(show_b == "")
                {
                    show_b ="";
                }else if(before[0] != 0)
                {
                    show_b= show_b + "\n-"+before[0];
                }
                team_blue3.setText(show_b);
            } else {
                String green = f_green_val.getText().toString();
                r = (Integer.parseInt(green) - before[0]);
                f_green_val.setText(r + "");
                if(show_g == "")
                {
                    show_g ="";
                }else if(before[0] != 0)
                {
                    show_g= show_g + "\n-"+before[0];
                }
                team_grean3.setText(show_g);
            }
            // Zeroing makes a repeated undo subtract 0, so the same amount is never taken off
            // twice.
            before[0]=0;
        }catch (Exception E){}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while the activity is in the foreground.
        wl.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The error player, which nothing starts, is released here; the victory player is kept
        // for play_sound until onDestroy.
        objPlayer2.release();
        // The isHeld check keeps release from running on a lock that is not held.
        if(wl.isHeld())
        {
            wl.release();
        }
    }

    @Override
    public void onDestroy() {
        // Releases both players and shuts down the speech engine; the wake lock is released only
        // if onPause has not already done so.
        super.onDestroy();
        objPlayer.release();
        objPlayer2.release();
        textToSpeech.stop();
        textToSpeech.shutdown();
        if(wl.isHeld())
        {
            wl.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: "Yes" finishes the activity, and "No" only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Exit .....");
        builder.setMessage("Are you sure you want to Exit?");
        builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }
}
