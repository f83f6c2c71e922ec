/*
 * Keeps running scores for four teams (blue, red, green, yellow) whose names come from intent
 * extras, and can announce a winner by speech with a victory sound. Each add_ handler parses the
 * team's current total from its TextView, adds the typed amount, appends that amount to the team's
 * history and records which team and how much in one-element arrays. undo reads that record to
 * take back exactly the last amount once, then clears it. The wake lock runs from onResume to
 * onPause; players, speech engine and lock are freed in onDestroy.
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

public class team4_no extends AppCompatActivity {
    /**
     * f_*_val display each team's running total, which is parsed back from text on every change;
     * team_*4 views show the history of amounts entered and undone.
     */
    private TextView f_blue_val,f_green_val,f_red_val,f_yellow_val,sc,blue_name,green_name,red_name,yellow_name,team_grean4,team_blue4,team_red4,team_yellow4;
    private EditText green_val,red_val,blue_val,yellow_val;
    private int result_b,result_g,result_r,result_y;
    private PowerManager pm;
    private MediaPlayer objPlayer2,objPlayer;
    private TextToSpeech textToSpeech;
    private String toSpeak;
    private PowerManager.WakeLock wl;
    private AlertDialog.Builder builder;
    /**
     * counter[0] holds the colour of the last add ("red", "blue", "green" or "yellow"); it is null
     * until the first add, and undo branches on it.
     */
    private String[] counter;
    /**
     * The show_ strings mirror the history views; empty means no entry yet, so the first amount is
     * written without a leading newline.
     */
    private String show_b="",show_r="",show_g="",show_y="",new_name_team_four,new_name_team_three,new_name_team_one,new_name_team_two;
    private int r;
    /**
     * before[0] is the amount undo will subtract; it is set by each add and reset to 0 after an
     * undo.
     */
    private  int[] before;
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team4_no);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        pm=(PowerManager) getSystemService(Context.POWER_SERVICE);
        // Dim-screen lock acquired in onResume and released in onPause or onDestroy, keeping the
        // display on while this screen is visible.
        wl=pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"My Tag");
        objPlayer=MediaPlayer.create(this, R.raw.victor);
        objPlayer2=MediaPlayer.create(this, R.raw.error);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.hide();
        }
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // UK English is selected only if the engine did not report ERROR.
                if(i!=TextToSpeech.ERROR)
                {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        blue_name=findViewById(R.id.blue_4);
        red_name=findViewById(R.id.red_4);
        green_name=findViewById(R.id.green_4);
        yellow_name=findViewById(R.id.yellow_4);
        team_blue4=findViewById(R.id.team_blue4);
        team_red4=findViewById(R.id.team_red4);
        team_grean4=findViewById(R.id.team_grean4);
        team_yellow4=findViewById(R.id.team_yellow4);
        // Extras "team_one_name" to "team_four_name" fill the blue, red, green and yellow name
        // labels in that order.
        Intent intent=getIntent();
        new_name_team_one=intent.getStringExtra("team_one_name");
        blue_name.setText(new_name_team_one);
        new_name_team_two=intent.getStringExtra("team_two_name");
        red_name.setText(new_name_team_two);
        new_name_team_three=intent.getStringExtra("team_three_name");
        green_name.setText(new_name_team_three);
        new_name_team_four=intent.getStringExtra("team_four_name");
        yellow_name.setText(new_name_team_four);
        f_red_val=findViewById(R.id.team_red_4);
        f_blue_val=findViewById(R.id.team_blue_4);
        f_green_val=findViewById(R.id.team_grean_4);
        f_yellow_val=findViewById(R.id.team_yellow_4);
        red_val=findViewById(R.id.red_val_4);
        blue_val=findViewById(R.id.blue_val_4);
        green_val=findViewById(R.id.grean_val_4);
        yellow_val=findViewById(R.id.yellow_val_4);
        // Winner dialog prepared once; being non-cancelable, it closes only through its "cancel"
        // button, not the back key.
        builder = new AlertDialog.Builder(this);
        builder.setTitle(" THE Winner ");
        builder.setPositiveButton("cancel",null);
        builder.setCancelable(false);
        counter=new String[1];
        before=new int[1];
        before[0]=0;
    }

    /**
     * Empties every total, input and history view and resets the show_ strings so histories
     * restart cleanly; the undo record in counter[0] and before[0] is not reset.
     */
    public void apply() {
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
     * Speaking flushes any queued speech.
     */
    public void play_sound(String s)
    {
        // The spoken announcement and the victory sound start at the same moment.
        toSpeak="The winner is Team "+s;
        textToSpeech.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
        objPlayer.start();
    }

    /**
     * Example: total "8" and input "3" give 11, the history gains a "3" line, counter[0] becomes
     * "red" and before[0] 3.
     */
    public void add_red(View view) {
        try {
            String red = f_red_val.getText().toString();
            String new_val = red_val.getText().toString();
            // An empty total or input is read as 0; an empty input therefore adds 0 and still logs
            // a "0" line.
            red = red.equals("") ? "0" : red;
            new_val = new_val.equals("") ? "0" : new_val;
            // Both values are parsed before any state changes, so bad or int-overflowing input
            // only raises the "Error" toast and leaves everything unchanged.
            result_r = Integer.parseInt(red) + Integer.parseInt(new_val);
            if(show_r == "")
            {
                show_r = new_val;
            }else
            {
                show_r= show_r + "\n"+new_val;
            }
            team_red4.setText(show_r);
            counter[0] = "red";
            before[0]=Integer.parseInt(new_val);
            f_red_val.setText(result_r + "");
            red_val.setText("");
        }catch (Exception e){
            Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red for the green column.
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
            team_grean4.setText(show_g);
            counter[0] = "green";
            before[0]=Integer.parseInt(new_val);
            f_green_val.setText(result_g + "");
            green_val.setText("");
        }catch (Exception e){
            Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red for the blue column.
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
            team_blue4.setText(show_b);
            counter[0] = "blue";
            before[0]=Integer.parseInt(new_val);
            f_blue_val.setText(result_b + "");
            blue_val.setText("");
        }catch (Exception e){
            Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red for the yellow column.
     */
    public void add_yellow(View view) {
        try {
            String yellow = f_yellow_val.getText().toString();
            String new_val = yellow_val.getText().toString();
            yellow = yellow.equals("") ? "0" : yellow;
            new_val = new_val.equals("") ? "0" : new_val;
            result_y = Integer.parseInt(yellow) + Integer.parseInt(new_val);
            if(show_y == "")
            {
                show_y = new_val;
            }else
            {
                show_y= show_y + "\n"+new_val;
            }
            team_yellow4.setText(show_y);
            counter[0] = "yellow";
            before[0]=Integer.parseInt(new_val);
            f_yellow_val.setText(result_y + "");
            yellow_val.setText("");
        }catch (Exception e){
            Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Takes before[0] off the team named by counter[0] and records it as a "-amount" history line.
     * Example: total 11 with before[0] 3 becomes 8 and the history gains "-3". Before any add,
     * counter[0] is null, no branch matches, and only before[0] is reset.
     */
    public void undo(View view) {
        try {
            if (counter[0] == "red") {
                String red = f_red_val.getText().toString();
                r = (Integer.parseInt(red) - before[0]);
                f_red_val.setText(r + "");
                // Nothing is appended while the history is still empty.
                if(show_r == "")
                {
                    show_r ="";
                }else if(before[0] != 0)
                {
                    show_r= show_r + "\n-"+before[0];
                }
                team_red4.setText(show_r);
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
                team_blue4.setText(show_b);
            } else if (counter[0] == "green") {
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
                team_grean4.setText(show_g);
            }else if (counter[0] == "yellow") {
                String yellow = f_yellow_val.getText().toString();
                r = (Integer.parseInt(yellow) - before[0]);
                f_yellow_val.setText(r + "");
                if(show_y == "")
                {
                    show_y ="";
                }else if(before[0] != 0)
                {
                    show_y= show_y + "\n-"+before[0];
                }
                team_yellow4.setText(show_y);
            }
            // Zeroing means a second undo subtracts nothing, so one add can be undone only once.
            before[0]=0;
        }catch (Exception E){}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Holds the screen on while this activity is in the foreground.
        wl.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The error player, which nothing starts, is released here; the victory player is kept
        // for play_sound until onDestroy.
        objPlayer2.release();
        // Release runs only when the lock is actually held.
        if(wl.isHeld())
        {
            wl.release();
        }
    }

    @Override
    public void onDestroy() {
        // Releases both players and the speech engine; the wake lock is released here only if
        // still held.
        super.onDestroy();
        objPlayer.release();
        objPlayer2.release();
        // Stops speech and closes the engine.
        textToSpeech.stop();
        textToSpeech.shutdown();
        if(wl.isHeld())
        {
            wl.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation: "Yes" calls finish, and "No" just closes the dialog and
        // keeps the scores.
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
