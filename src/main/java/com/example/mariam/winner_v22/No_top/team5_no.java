/*
 * Keeps a running score for five colored teams on one portrait screen. Each add_ handler reads the
 * amount typed for its team and adds it to the total shown beside that team. It also appends the
 * amount to that team's history and records the team and amount so that undo can subtract that one
 * entry later. Team names arrive as Intent extras. A wake lock keeps the screen on between
 * onResume and onPause, text-to-speech and a bundled sound can announce a winner, and pressing
 * back asks for confirmation before closing.
 */
package com.example.mariam.winner_v22.No_top;

import android.app.AlertDialog;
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

public class team5_no extends AppCompatActivity {
    private AlertDialog.Builder builder;
    /**
     * Single slot holding the amount from the most recent add on any team; undo subtracts it and
     * then sets it to 0.
     */
    private int [] before;
    /**
     * The f_*_val views hold each team's running total as text, and the add and undo methods read
     * the total back from these views. The team_*4 views show the newline-separated history of
     * entries.
     */
    private TextView red_name, blue_name, green_name, yellow_name, white_name,
            f_red_val, f_blue_val, f_green_val, f_yellow_val, f_white_val,
            team_red4, team_blue4, team_grean4, team_yellow4, team_white4;
    /**
     * Input boxes for the next amount per team; each is cleared after a successful add.
     */
    private EditText red_val, blue_val, green_val, yellow_val, white_val;
    private String new_name_team_one, new_name_team_two, new_name_team_three, new_name_team_four, new_name_team_five;
    /**
     * The show_ strings mirror the history text of each team_*4 view so entries can be appended to
     * them.
     */
    private String show_b = "", toSpeak, show_r = "", show_g = "", show_y = "", show_w = "", score;
    /**
     * Single slot naming the color of the team changed last; undo uses it to decide which team to
     * roll back.
     */
    private String[] counter;
    private int r,result_r, result_b, result_g, result_y, result_w;
    private TextToSpeech textToSpeech;
    private MediaPlayer objPlayer;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team5_no);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        objPlayer = MediaPlayer.create(team5_no.this, R.raw.victor);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {actionBar.hide();}
        // Initialization is asynchronous; the UK locale is set only when onInit reports a status
        // other than ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        blue_name =  findViewById(R.id.blue_4);
        red_name =  findViewById(R.id.red_4);
        green_name =  findViewById(R.id.green_4);
        yellow_name =  findViewById(R.id.yellow_4);
        white_name =  findViewById(R.id.white_4);
        team_blue4 =  findViewById(R.id.team_blue4);
        team_red4 =  findViewById(R.id.team_red4);
        team_grean4 =  findViewById(R.id.team_grean4);
        team_yellow4 =  findViewById(R.id.team_yellow4);
        team_white4 =  findViewById(R.id.team_white4);
        powerManager =(PowerManager)getSystemService(POWER_SERVICE);
        // A screen-dim lock; it is acquired in onResume and released in onPause and onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
                "My Tag");
        Intent intent_obj = getIntent() ;
        // Extras map to colors in this order: one to blue, two to red, three to green, four to
        // yellow, five to white.
        new_name_team_one = intent_obj.getStringExtra("team_one_name");
        blue_name.setText(new_name_team_one);
        new_name_team_two = intent_obj.getStringExtra("team_two_name");
        red_name.setText(new_name_team_two);
        new_name_team_three = intent_obj.getStringExtra("team_three_name");
        green_name.setText(new_name_team_three);
        new_name_team_four = intent_obj.getStringExtra("team_four_name");
        yellow_name.setText(new_name_team_four);
        new_name_team_five = intent_obj.getStringExtra("team_five_name");
        white_name.setText(new_name_team_five);
        f_red_val = findViewById(R.id.team_red_4);
        f_blue_val = findViewById(R.id.team_blue_4);
        f_green_val = findViewById(R.id.team_grean_4);
        f_yellow_val = findViewById(R.id.team_yellow_4);
        f_white_val = findViewById(R.id.team_white_4);
        red_val = findViewById(R.id.red_val_4);
        blue_val = findViewById(R.id.blue_val_4);
        green_val = findViewById(R.id.grean_val_4);
        yellow_val = findViewById(R.id.yellow_val_4);
        white_val = findViewById(R.id.white_val_4);
        // Dialog template with a cancel button whose null listener only dismisses it;
        // setCancelable(false) stops back or outside taps from closing it.
        builder = new AlertDialog.Builder(team5_no.this);
        builder.setTitle(" THE Winner ");
        builder.setPositiveButton("cancel",null);
        builder.setCancelable(false);
        // Before the first add, counter[0] is null and before[0] is 0, so no undo branch matches
        // and nothing changes.
        counter=new String[1];
        before=new int[1];
        before[0]=0;
    }
    /**
     * Clears every total, input and history, but leaves counter and before as they are. An undo
     * right after this fails to parse the emptied total, and undo's catch drops it silently.
     */
    public void apply(){
        f_blue_val.setText("");
        f_red_val.setText("");
        f_green_val.setText("");
        f_yellow_val.setText("");
        f_white_val.setText("");
        red_val.setText("");
        blue_val.setText("");
        green_val.setText("");
        yellow_val.setText("");
        white_val.setText("");
        team_blue4.setText("");
        team_red4.setText("");
        team_grean4.setText("");
        team_yellow4.setText("");
        team_white4.setText("");
        show_b = "";
        show_g = "";
        show_r ="";
        show_y = "";
        show_w = "";
    }
    /**
     * QUEUE_FLUSH drops any speech still queued, and the victory sound starts at the same moment
     * as the spoken text.
     */
    public void play_sound(String the_winner) {
        toSpeak = "The winner is Team "+the_winner;
        textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        objPlayer.start();
    }
    public void add_red(View view){
        try {
            String red1 = f_red_val.getText().toString();
            String red2 = red_val.getText().toString();
            // An empty total means this is red's first entry, so it counts as 0; an empty box adds
            // 0 and still logs a 0 line.
            if (red1.isEmpty())
                red1 = "0";
            if (red2.isEmpty()){
                red2 = "0";
            }
            // parseInt throws for text that is not a whole number or is out of int range. This
            // happens before any view or field changes, so bad input leaves everything as it was.
            result_r = Integer.parseInt(red1) + Integer.parseInt(red2);
            if (show_r==""){
                show_r=""+red2;
            }else {
                show_r=show_r+"\n"+red2;
            }
            team_red4.setText(show_r);
            counter[0]="red";
            // Overwrites the previous undo record, so only the latest add across all five teams
            // can be undone.
            before[0]=Integer.parseInt(red2);
            f_red_val.setText("" + result_r);
            red_val.setText("");

        }catch (Exception e){
            // Only the red handler also shows the exception text before the generic Error message.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Same steps as add_red for the green team; on failure it shows only Error.
     */
    public void add_grean(View view){
        try {
            String grean1 = f_green_val.getText().toString();
            String grean2 = green_val.getText().toString();
            if (grean1.isEmpty())
                grean1 = "0";
            if (grean2.isEmpty())
                grean2 = "0";
            result_g = Integer.parseInt(grean1) + Integer.parseInt(grean2);
            if (show_g==""){
                show_g=""+grean2;
            }else {
                show_g=show_g+"\n"+grean2;
            }
            team_grean4.setText(show_g);
            counter[0]="green";
            before[0]=Integer.parseInt(grean2);
            f_green_val.setText("" + result_g);
            green_val.setText("");

        }catch (Exception e){
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();


        }
    }
    /**
     * Same steps as add_red for the blue team.
     */
    public void add_blue(View view){
        try {
            String blue1 = f_blue_val.getText().toString();
            String blue2 = blue_val.getText().toString();
            if (blue1.isEmpty())
                blue1 = "0";
            if (blue2.isEmpty())
                blue2 = "0";
            result_b = Integer.parseInt(blue1) + Integer.parseInt(blue2);
            if (show_b==""){
                show_b=""+blue2;
            }else {
                show_b=show_b+"\n"+blue2;
            }
            team_blue4.setText(show_b);
            counter[0]="blue";
            before[0]=Integer.parseInt(blue2);
            f_blue_val.setText(""+result_b);
            blue_val.setText("");

        }catch (Exception e){
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Same steps as add_red for the yellow team.
     */
    public void add_yellow(View view){
        try {
            String yellow1 = f_yellow_val.getText().toString();
            String yellow2 = yellow_val.getText().toString();
            if (yellow1.isEmpty())
                yellow1 = "0";
            if (yellow2.isEmpty())
                yellow2 = "0";
            result_y = Integer.parseInt(yellow1) + Integer.parseInt(yellow2);
            if (show_y==""){
                show_y=""+yellow2;
            }else {
                show_y=show_y+"\n"+yellow2;
            }
            team_yellow4.setText(show_y);
            counter[0]="yellow";
            before[0]=Integer.parseInt(yellow2);
            f_yellow_val.setText("" + result_y);
            yellow_val.setText("");

        }catch (Exception e){
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();


        }
    }
    /**
     * Same steps as add_red for the white team.
     */
    public void add_white(View view){
        try {
            String white1 = f_white_val.getText().toString();
            String white2 = white_val.getText().toString();
            if (white1.isEmpty())
                white1 = "0";
            if (white2.isEmpty())
                white2 = "0";
            result_w = Integer.parseInt(white1) + Integer.parseInt(white2);
            if (show_w==""){
                show_w=""+white2;
            }else {
                show_w=show_w+"\n"+white2;
            }
            team_white4.setText(show_w);
            counter[0]="white";
            before[0]=Integer.parseInt(white2);
            f_white_val.setText("" + result_w);
            white_val.setText("");

        }catch (Exception e){
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();


        }
    }
    // Takes back the last added value of the team that was changed last
    public void undo(View view){
        try {
            if (counter[0]=="red"){
                // Example: the total shows 15 and the last add was 5; the total becomes 10, and
                // the history gains a line reading -5.
                int re = Integer.parseInt(f_red_val.getText().toString());
                re = re - before[0];
                f_red_val.setText("" + re);
                if (show_r==""){
                    show_r="";
                }else {
                    // An undo of 0 changes nothing, so no -0 line is appended.
                    if(before[0]!=0)
                        show_r=show_r+"\n-"+before[0];
                }
                team_red4.setText(show_r);
            }else if (counter[0]=="blue"){
                int b = Integer.parseInt(f_blue_val.getText().toString());
                b = b - before[0];
                f_blue_val.setText(""+b);
                if (show_b==""){
                    show_b="";
                }else {
                    if(before[0]!=0)
                        show_b=show_b+"\n-"+before[0];

                }
                team_blue4.setText(show_b);
            }
            else if (counter[0]=="green"){
                int gr = Integer.parseInt(f_green_val.getText().toString());
                gr = gr - before[0];
                f_green_val.setText("" + gr);
                if (show_g==""){
                    show_g="";
                }else {
                    if(before[0]!=0)
                        show_g=show_g+"\n-"+before[0];
                }
                team_grean4.setText(show_g);
            }
            else if (counter[0]=="yellow"){
                int y = Integer.parseInt(f_yellow_val.getText().toString());
                y = y - before[0];
                f_yellow_val.setText("" + y);
                if (show_y==""){
                    show_y="";
                }else {
                    if(before[0]!=0)
                        show_y=show_y+"\n-"+before[0];
                }
                team_yellow4.setText(show_y);
            }
            else if (counter[0]=="white"){
                int w = Integer.parseInt(f_white_val.getText().toString());
                w = w - before[0];
                f_white_val.setText("" + w);
                if (show_w==""){
                    show_w="";
                }else {
                    if(before[0]!=0)
                        show_w=show_w+"\n-"+before[0];
                }
                team_white4.setText(show_w);
            }
            // Zeroing the amount makes a second undo subtract 0 and append nothing, so only one
            // step can be taken back.
            before[0]=0;
        }
        catch (Exception e){

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Held only while the screen is in the foreground, pairing with the release in onPause.
        wakeLock.acquire();
    }
    @Override
    public void onPause() {
        super.onPause();
        // isHeld guards release, which would otherwise throw if the lock were not held.
        if(wakeLock.isHeld()){
            wakeLock.release();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the media player and shuts down the speech engine; both are created in onCreate
        // and used by play_sound.
        objPlayer.release();
        textToSpeech.stop();
        textToSpeech.shutdown();
        if(wakeLock.isHeld()){
            wakeLock.release();
        }
    }
    @Override
    public void onBackPressed() {
        // Back shows a confirmation first; Yes finishes the activity and No just closes the
        // dialog.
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
}
