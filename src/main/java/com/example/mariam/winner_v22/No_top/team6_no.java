/*
 * Runs a six-team score sheet on one portrait screen, with team names taken from the launching
 * intent's extras. Each team has an entry field, a running-total view and a history view. Each
 * add_ method adds the entry to that team's total and appends it to the history. It also records
 * the team and the amount in the single-slot counter and before arrays. undo reads that slot and
 * takes the amount off the same team's total. A dim-screen wake lock is taken in onResume and let
 * go in onPause and onDestroy.
 */
package com.example.mariam.winner_v22.No_top;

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

public class team6_no extends AppCompatActivity {

    /**
     * The first six views show the team names from the intent. The team_*4 views show each team's
     * newline-separated history of entries.
     */
    private TextView blue_name, red_name, green_name, yellow_name , white_name , black_name ,team_blue4, team_red4
            , team_grean4 , team_yellow4 , team_white4 , team_black4;
    /**
     * The f_*_val views hold each team's running total as text. An empty total is read as 0 by the
     * add methods.
     */
    private TextView sc, f_red_val, f_blue_val, f_green_val , f_yellow_val , f_white_val , f_black_val;
    /**
     * Entry fields for the next amount of each team. Each one is cleared after a successful add.
     */
    private EditText red_val, blue_val, green_val , yellow_val , white_val , black_val;
    /**
     * Per-team history strings (b, r, g, y, w, k). Each starts empty; every add appends its entry
     * on a new line and every effective undo appends a negative line.
     */
    private String show_b = "";
    private String show_r = "";
    private String show_g = "";
    private String show_y = "";
    private String show_w = "";
    private String show_k = "";
    /**
     * Last computed sum per team, kept only until it is written to the matching total view.
     */
    private int result_r, result_b, result_g, result_y, result_w , result_k;
    private int r;
    private AlertDialog.Builder builder;
    private MediaPlayer objPlayer;
    private PowerManager pm;
    private PowerManager.WakeLock wl;
    /**
     * One-element slot holding the amount of the most recent add on any team. undo subtracts it,
     * then resets it to 0.
     */
    private int[] before;
    /**
     * One-element slot naming the team of the most recent add. It stays null until the first add.
     */
    private String[] counter;
    private TextToSpeech textToSpeech;
    private String toSpeak, score;
    private String new_name_team_one, new_name_team_two, new_name_team_three,
            new_name_team_four, new_name_team_five, new_name_team_six ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team6_no);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
        // Locks the sheet to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        objPlayer = MediaPlayer.create(this, R.raw.victor);
        // TextToSpeech starts up asynchronously, so the UK locale is applied in the callback, and
        // only when start-up did not report ERROR.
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
        team_red4 =  findViewById(R.id.team_red4);
        team_grean4 = findViewById(R.id.team_grean4);
        team_yellow4 = findViewById(R.id.team_yellow4);
        team_white4 = findViewById(R.id.team_white4);
        team_black4 = findViewById(R.id.team_black4);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is only created here. onResume acquires it, so the screen stays on while
        // the sheet is in front.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");

        // Each of the six name extras is read by a fixed key, and the order of the keys maps teams
        // one to six onto blue, red, green, yellow, white and black.
        Intent intent = getIntent();
        new_name_team_one = intent.getStringExtra("team_one_name");
        blue_name.setText(new_name_team_one);

        new_name_team_two = intent.getStringExtra("team_two_name");
        red_name.setText(new_name_team_two);

        new_name_team_three = intent.getStringExtra("team_three_name");
        green_name.setText(new_name_team_three);

        new_name_team_four = intent.getStringExtra("team_four_name");
        yellow_name.setText(new_name_team_four);

        new_name_team_five= intent.getStringExtra("team_five_name");
        white_name.setText(new_name_team_five);

        new_name_team_six = intent.getStringExtra("team_six_name");
        black_name.setText(new_name_team_six);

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

        // The winner dialog is set up with a single dismiss button and cannot be cancelled by back
        // or by an outside touch.
        builder = new AlertDialog.Builder(this);
        builder.setTitle(" THE Winner ");
        builder.setPositiveButton("cancel", null);
        builder.setCancelable(false);

        // Before any add, undo matches no team because counter[0] is null, and it subtracts
        // nothing because before[0] is 0.
        counter = new String[1];
        before = new int[1];
        before[0] = 0;

    }

    /**
     * Blanks every total, entry field and history, so the next add on each team starts again from
     * 0. counter and before keep their values, so a following undo fails to parse the blank total
     * and changes nothing.
     */
    public void apply(){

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

        // reset the score histories back to ""
        show_b = "";
        show_g = "";
        show_r = "";
        show_y = "";
        show_w = "";
        show_k = "";
    }
    // result = current total + entered value
    public void add_red(View view) {
        // Both strings are parsed before any field or history is changed. A non-numeric entry, or
        // one beyond int range, only shows the Error toast and leaves the sheet as it was.
        try {
            String total = f_red_val.getText().toString();
            String value1 = red_val.getText().toString();
            // Blank text counts as 0. For example, a total of "12" with a blank entry gives 12 + 0
            // = 12, and "0" is appended to the history.
            if (total.equals(""))  total =  "0";
            if (value1.equals(""))  value1 =  "0";

            result_r = Integer.parseInt(total) + Integer.parseInt(value1);

            // An empty history takes the entry as its first line with no leading newline. Later
            // entries go on new lines, so entries of 5 then 3 show as "5\n3".
            if(show_r == ""){
                show_r = value1;
            }else {
                show_r = show_r + "\n" + value1 ;
            }
            team_red4.setText(show_r);
            // Marks this add as the one undo will reverse. Any later add on any team overwrites
            // it.
            counter[0] = "red";   // the last add by this counter
            before[0] = Integer.parseInt(value1);

            f_red_val.setText(result_r + "");
            red_val.setText("");
        }catch (Exception e){
            Toast.makeText(this, "Error" , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red, applied to green's fields, history and result.
     */
    public void add_grean(View view) {
        try {
            String total = f_green_val.getText().toString();
            String value1 = green_val.getText().toString();
            if (total.equals(""))  total =  "0";
            if (value1.equals(""))  value1 =  "0";

            result_g = Integer.parseInt(total) + Integer.parseInt(value1);

            if(show_g == ""){
                show_g = value1;
            }else {
                show_g = show_g + "\n" + value1 ;
            }
            team_grean4.setText(show_g);
            counter[0] = "green";   // the last add by this counter
            before[0] = Integer.parseInt(value1);

            f_green_val.setText(result_g + "");
            green_val.setText("");
        }catch (Exception e){
            Toast.makeText(this, "Error" , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red, applied to blue.
     */
    public void add_blue(View view) {
        try {
            String total = f_blue_val.getText().toString();
            String value1 = blue_val.getText().toString();
            if (total.equals(""))  total =  "0";
            if (value1.equals(""))  value1 =  "0";

            result_b = Integer.parseInt(total) + Integer.parseInt(value1);

            if(show_b == ""){
                show_b = value1 ;
            }else {
                show_b = show_b + "\n" + value1 ;
            }
            team_blue4.setText(show_b);
            counter[0] = "blue";   // the last add by this counter
            before[0] = Integer.parseInt(value1);

            f_blue_val.setText(result_b + "");
            blue_val.setText("");
        }catch (Exception e){
            Toast.makeText(this, "Error" , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red, applied to yellow.
     */
    public void add_yellow(View view) {
        try {
            String total = f_yellow_val.getText().toString();
            String value1 = yellow_val.getText().toString();
            if (total.equals(""))  total =  "0";
            if (value1.equals(""))  value1 =  "0";

            result_y = Integer.parseInt(total) + Integer.parseInt(value1);

            if(show_y == ""){
                show_y = value1 ;
            }else {
                show_y = show_y + "\n" + value1 ;
            }
            team_yellow4.setText(show_y);
            counter[0] = "yellow";   // the last add by this counter
            before[0] = Integer.parseInt(value1);

            f_yellow_val.setText(result_y + "");
            yellow_val.setText("");
        }catch (Exception e){
            Toast.makeText(this, "Error" , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red, applied to white.
     */
    public void add_white(View view) {
        try {
            String total = f_white_val.getText().toString();
            String value1 = white_val.getText().toString();
            if (total.equals(""))  total =  "0";
            if (value1.equals(""))  value1 =  "0";

            result_w = Integer.parseInt(total) + Integer.parseInt(value1);

            if(show_w == ""){
                show_w = value1 ;
            }else {
                show_w = show_w + "\n" + value1 ;
            }
            team_white4.setText(show_w);
            counter[0] = "white";   // the last add by this counter
            before[0] = Integer.parseInt(value1);

            f_white_val.setText(result_w + "");
            white_val.setText("");
        }catch (Exception e){
            Toast.makeText(this, "Error" , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as add_red, applied to black, whose history is show_k.
     */
    public void add_black(View view) {
        try {
            String total = f_black_val.getText().toString();
            String value1 = black_val.getText().toString();
            if (total.equals(""))  total =  "0";
            if (value1.equals(""))  value1 =  "0";

            result_k = Integer.parseInt(total) + Integer.parseInt(value1);

            if(show_k == ""){
                show_k = value1 ;
            }else {
                show_k = show_k + "\n" + value1 ;
            }
            team_black4.setText(show_k);
            counter[0] = "black";   // the last add by this counter
            before[0] = Integer.parseInt(value1);

            f_black_val.setText(result_k + "");
            black_val.setText("");
        }catch (Exception e){
            Toast.makeText(this, "Error" , Toast.LENGTH_LONG).show();
        }
    }

//b = the output -the last one.
    public void undo(View view) {
        // Only the team named by the last add is touched. For example, if red's total is 15 and
        // the last add was red 5, the total becomes 10 and "-5" is appended to red's history.
        try {
            String c = counter[0];
            // The counter values are assigned from string literals in the add methods, and this
            // chain compares against those same literals.
            if (c == "red") {
                int pre = Integer.parseInt(f_red_val.getText().toString());
                int b = pre - before[0];

                f_red_val.setText(b + "");
                if (show_r == "") {
                    show_r = "";
                } else if (before[0] != 0) {
                    show_r = show_r + "\n" + "-" + before[0];
                }
                team_red4.setText(show_r);

            } else if (c == "blue") {
                int pre = Integer.parseInt(f_blue_val.getText().toString());
                int b = pre - before[0];

                f_blue_val.setText(b + "");
                if (show_b == "") {
                    show_b = "";
                } else if (before[0] != 0) {
                    show_b = show_b + "\n" + "-" + before[0];
                }
                team_blue4.setText(show_b);

            } else if (c == "green") {
                int pre = Integer.parseInt(f_green_val.getText().toString());
                int b = pre - before[0];

                f_green_val.setText(b + "");
                if (show_g == "") {
                    show_g = "";
                } else if (before[0] != 0) {
                    show_g = show_g + "\n" + "-" + before[0];
                }
                team_grean4.setText(show_g);

            } else if (c == "yellow") {
                int pre = Integer.parseInt(f_yellow_val.getText().toString());
                int b = pre - before[0];

                f_yellow_val.setText(b + "");
                if (show_y == "") {
                    show_y = "";
                } else if (before[0] != 0) {
                    show_y = show_y + "\n" + "-" + before[0];
                }
                team_yellow4.setText(show_y);

            } else if (c == "white") {
                int pre = Integer.parseInt(f_white_val.getText().toString());
                int b = pre - before[0];

                f_white_val.setText(b + "");
                if (show_w == "") {
                    show_w = "";
                } else if (before[0] != 0) {
                    show_w = show_w + "\n" + "-" + before[0];
                }
                team_white4.setText(show_w);

            } else if (c == "black") {
                int pre = Integer.parseInt(f_black_val.getText().toString());
                int b = pre - before[0];

                f_black_val.setText(b + "");
                if (show_k == "") {
                    show_k = "";
                } else if (before[0] != 0) {
                    show_k = show_k + "\n" + "-" + before[0];
                }
                team_black4.setText(show_k);

            }
            // Resetting the amount means a repeated undo subtracts 0 and only one step can be
            // undone. If parsing fails above, the exception skips this reset and the error is
            // ignored silently.
            before[0] = 0;
        }catch(Exception e){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the release in onPause, so the screen is kept on only while the activity is
        // resumed.
        wl.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();

        objPlayer.release();
        // The isHeld check avoids releasing a lock that was never acquired, or that onPause has
        // already released.
        if (wl.isHeld()) {
            wl.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        objPlayer.release();
        // Stops any speech in progress and frees the engine made in onCreate.
        textToSpeech.stop();
        textToSpeech.shutdown();
        if (wl.isHeld()) {
            wl.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first, and only Yes finishes the activity. No closes the
        // dialog and stays on the sheet.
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

                .setNegativeButton("No", null)
                .show();
    }
}
