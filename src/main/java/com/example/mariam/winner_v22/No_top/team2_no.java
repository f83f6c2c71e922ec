/*
 * Runs a two-team scoring sheet in which each team has an entry box, a running total and a history
 * list, and add_B and add_R add the typed number to blue or red. The single-slot arrays counter
 * and before remember which side changed last and by how much, and undo subtracts that amount once
 * and logs it as a negative line. Team names arrive as the team_one_name and team_two_name extras,
 * with blue taking the first. The screen is locked to portrait, the back button asks for
 * confirmation, and a wake lock is held only while the activity is in the foreground.
 */
package com.example.mariam.winner_v22.No_top;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mariam.winner_v22.R;

import java.util.Locale;

public class team2_no extends AppCompatActivity {

    private EditText red_val;
    private EditText blue_val;
    private TextView f_red_val;
    private TextView f_blue_val;
    /**
     * Last amount added, kept so undo can subtract it.
     */
    private int before[];
    /**
     * Holds "red" or "blue" for the side changed last, and stays null until the first add.
     */
    private String counter[];
    private String score;
    private int result;
    private int result1;
    private AlertDialog.Builder builder;
    private String new_name_team_one;
    private String new_name_team_two;
    private TextView blue_name;
    private TextView red_name;
    private MediaPlayer objPlayer;
    private MediaPlayer objPlayer2;
    private TextToSpeech textToSpeech;
    private String toSpeak;
    public static final String MyPREFERENCES = "domino_calculator" ;
    private SharedPreferences sharedpreferences;
    private PowerManager pm;
    private PowerManager.WakeLock wl;
    private TextView team_blue1;
    private TextView team_red1;
    /**
     * Newline-joined history text of each side's entries, shown in team_blue1 and team_red1.
     */
    private String show_b ="";
    private String show_r ="";
    private TextView sc;
    private SharedPreferences.Editor editor;
    private int r;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.team2_no);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // All setup runs inside one try whose catch is empty, so an exception here is swallowed
        // and the fields not yet assigned stay null.
        try {
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }


            textToSpeech = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.UK);
                    }
                }
            });

            objPlayer2 = MediaPlayer.create(this, R.raw.error);
            objPlayer = MediaPlayer.create(this, R.raw.victor);

            blue_name = findViewById(R.id.blue);
            red_name = findViewById(R.id.red);
            team_blue1 = findViewById(R.id.team_blue1);
            team_red1 = findViewById(R.id.team_red1);

            pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The wake lock keeps the screen on while scoring. It is acquired in onResume and
            // released in onPause.
            wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");

            // This replaces the TextToSpeech created above, which is shut down first; only this
            // second instance is used from here on.
            textToSpeech.shutdown();
            textToSpeech = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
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
            // Blue shows the first team's name and red the second; getStringExtra gives null when
            // an extra is missing.
            blue_name.setText(new_name_team_one);
            new_name_team_two = intent.getStringExtra("team_two_name");
            red_name.setText(new_name_team_two);

            // Each array has one slot, which add_B, add_R and undo read and write to track the
            // last change.
            counter = new String[1];
            before = new int[1];
            before[0] = 0;
        }
    catch (Exception o){}
    }



    /**
     * Empties both totals, both entry boxes and both histories, and resets the history strings so
     * the next add starts a new list.
     */
    public void apply(){
        f_blue_val.setText("");
        f_red_val.setText("");
        red_val.setText("");
        blue_val.setText("");
        team_blue1.setText("");
        team_red1.setText("");
        show_r="";
        show_b="";
    }
    /**
     * Plays the victory sound and speaks "The winner is Team " followed by the given name, cutting
     * off any speech in progress.
     */
    public void play_sound(String winner){

        toSpeak = "The winner is Team " + winner;
        objPlayer.start();
        textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void add_B(View view){

        try {
            String total=f_blue_val.getText().toString();
            String added = blue_val.getText().toString();

            // Empty boxes count as 0: with an empty total and "7" typed, the total becomes 7, and
            // typing "3" next makes it 10 with the history "7\n3".
            if(total.equals(""))
            {
                total="0";
            }
            if(added.equals(""))
            {
                added="0";
            }

            // Non-numeric text throws here before any field changes, and the catch shows the
            // exception text in a toast.
            result = Integer.parseInt(total) + Integer.parseInt(added);


            if(show_b =="")
            {
                show_b  = added;
            }

            else
                {

                show_b = show_b + "\n" + added;
                }

                team_blue1.setText(show_b);


                // Marks blue as the side undo will act on and stores the amount, so only the most
                // recent add across both teams can be undone.
                counter[0]="blue";
                before[0] = Integer.parseInt(added);

                f_blue_val.setText(""+result);

                blue_val.setText("");
        }
        catch(Exception g){
            Toast.makeText(this, g.toString(), Toast.LENGTH_LONG).show();
         }
    }

    public void add_R(View view){

        try {
            String total=f_red_val.getText().toString();
            String added=red_val.getText().toString();


            // Unlike add_B, an entry that does not parse, empty included, first plays the error
            // sound; an empty entry then still counts as 0, while other bad text fails below with
            // an "Error" toast.
            try{
                Integer.parseInt(added);
            }
            catch (Exception e)
            {
                objPlayer2.start();
            }

            if(total.equals(""))
            {
                total="0";
            }
            if(added.equals(""))
            {
                added="0";
            }

            result1 = Integer.parseInt(total) + Integer.parseInt(added);
            if(show_r =="")
            {
                show_r  = added;
            }
            else
            {
                // The new line is appended to the text currently shown, which includes any
                // negative lines that undo has added.
                show_r= team_red1.getText() + "\n" + added;
            }

            team_red1.setText(show_r);
            counter[0]="red";
            before[0] = Integer.parseInt(added);
            f_red_val.setText(""+result1);
            red_val.setText("");
        }
        catch(Exception w){
            Toast.makeText(this, "Error" , Toast.LENGTH_LONG).show();}
    }

    public void undo(View view){
    try {
        // counter[0] is only ever assigned the literals "red" and "blue", so any other value,
        // including null before the first add, takes the blue branch; with an empty blue total the
        // parse throws and the empty catch leaves everything unchanged.
        if(counter[0]=="red")
        {
            int total=Integer.parseInt(f_red_val.getText().toString());

            // Example: a red total of 15 with 5 as the last add gives 10, and "-5" is appended to
            // the red history.
            int value=total-before[0];
            f_red_val.setText(""+value);

            if(show_r =="")
            {
                show_r  = "";
            }
            else
            {
                // A zero amount, left by an earlier undo or an empty entry, adds no history line.
                if(before[0] != 0) {
                    show_r = team_red1.getText() + "\n-" + before[0] ;
                }
            }

            team_red1.setText(show_r);
        }
        else{
            int total=Integer.parseInt(f_blue_val.getText().toString());
            int value=total-before[0];
            f_blue_val.setText(""+value);

            if(show_b =="")
            {
                show_b  = "";
            }
            else
            {
                if(before[0] != 0)
                {
                    show_b = team_blue1.getText() + "\n-" + before[0];
                }
            }

            team_blue1.setText(show_b);

        }
        // Clearing the amount makes repeated undo presses subtract 0 until the next add.
        before[0]=0;
    }
    catch(Exception f)
    {}
    }


    @Override
    public void onResume()
    {
        super.onResume();
        wl.acquire();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Checked first because releasing a wake lock that is not held throws.
        if(wl.isHeld())
        {
            wl.release();
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        objPlayer.release();
        objPlayer2.release();
        textToSpeech.stop();
        textToSpeech.shutdown();

        // Also released here in case destroy arrives while the lock is still held.
        if(wl.isHeld())
        {
            wl.release();
        }

    }

    @Override
    public void onBackPressed() {
        // Asks before leaving: only Yes calls finish, and No just closes the dialog.
        new android.app.AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit .....")
                .setMessage("Are you sure you want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }


}
