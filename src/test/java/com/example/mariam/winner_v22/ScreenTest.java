package com.example.mariam.winner_v22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mariam.winner_v22.Names.name2p;
import com.example.mariam.winner_v22.Names.name3p;
import com.example.mariam.winner_v22.Names.name4p;
import com.example.mariam.winner_v22.Names.name5p;
import com.example.mariam.winner_v22.Names.name6p;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the screen tests share: the host's media, the screens' views, and the steps a person takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static final List<Class<? extends Activity>> NAME_SCREENS =
            List.of(name2p.class, name3p.class, name4p.class, name5p.class, name6p.class);
    /** What quick names fills in, team one first. */
    static final String[] NAMES = {"AA", "BB", "CC", "DD", "EE", "FF"};
    /**
     * Intent extra keys, in the same order as NAMES.
     */
    static final String[] NAME_KEYS =
            {"team_one_name", "team_two_name", "team_three_name", "team_four_name", "team_five_name", "team_six_name"};
    /** Per team on the game screens: name, entry, total, history. */
    private static final int[][] TWO = {
            {R.id.blue, R.id.blue_val, R.id.team_blue, R.id.team_blue1},
            {R.id.red, R.id.red_val, R.id.team_red, R.id.team_red1}};
    private static final int[][] THREE = {
            {R.id.blue_3, R.id.blue_val_3, R.id.team_blue_3, R.id.team_blue3},
            {R.id.red_3, R.id.red_val_3, R.id.team_red_3, R.id.team_red3},
            {R.id.green_3, R.id.grean_val_3, R.id.team_grean_3, R.id.team_grean3}};
    /**
     * Games for four to six teams share these ids; teams() takes the first count rows.
     */
    private static final int[][] SIX = {
            {R.id.blue_4, R.id.blue_val_4, R.id.team_blue_4, R.id.team_blue4},
            {R.id.red_4, R.id.red_val_4, R.id.team_red_4, R.id.team_red4},
            {R.id.green_4, R.id.grean_val_4, R.id.team_grean_4, R.id.team_grean4},
            {R.id.yellow_4, R.id.yellow_val_4, R.id.team_yellow_4, R.id.team_yellow4},
            {R.id.white_4, R.id.white_val_4, R.id.team_white_4, R.id.team_white4},
            {R.id.black_4, R.id.black_val_4, R.id.team_black_4, R.id.team_black4}};

    /** The players the screens create, in order. */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void media() {
        players.clear();
        // Every source gets a 1000 ms length and no prepare delay; without this MediaPlayer.create
        // returns null.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records players as they are made, so a list cleared just before holds a screen's players
        // in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static int[][] teams(int count) {
        // A copy of the first count rows: five teams get blue through white.
        return count == 2 ? TWO : count == 3 ? THREE : Arrays.copyOf(SIX, count);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup() brings the screen to resumed; players made after this, as on a win, keep the
        // default state behaviour.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // From here on, a player called in a wrong state throws, as on a device.
        for (ShadowMediaPlayer player : players) player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        return controller;
    }

    static View first(Activity activity, int... ids) {
        for (int id : ids) {
            if (activity.findViewById(id) != null) return activity.findViewById(id);
        }
        // Fails the test when a layout has none of the ids.
        throw new AssertionError("none of the views");
    }

    static View scoreField(Activity nameScreen) {
        // Each layout names its score field and OK button differently.
        return first(nameScreen, R.id.score, R.id.score_3, R.id.score_4);
    }

    static View okButton(Activity nameScreen) {
        return first(nameScreen, R.id.ok, R.id.ok3);
    }

    /** What the name screen for this many teams sends on OK: quick names, and the score unless it is null. */
    static Intent fromNameScreen(int teams, String score) {
        Activity screen = start(NAME_SCREENS.get(teams - 2), null).get();
        screen.findViewById(R.id.quick).performClick();
        if (score == null) {
            // No score: ticking no_top_score sends no score extra at all.
            screen.findViewById(R.id.no_top_score).performClick();
        } else {
            ((TextView) scoreField(screen)).setText(score);
        }
        okButton(screen).performClick();
        // The intent the name screen started, used to start the game or sheet.
        return shadowOf(screen).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types an entry for a team ({name, entry, total, history}) and presses its add button. */
    static void add(Activity game, int[] team, String entry) {
        ((TextView) game.findViewById(team[1])).setText(entry);
        ((ViewGroup) game.findViewById(team[1]).getParent()).getChildAt(1).performClick();
    }

    static void assertTeam(Activity game, int[] team, String total, String history) {
        assertEquals(total, text(game, team[2]));
        assertEquals(history, text(game, team[3]));
    }

    /** Adds 4, then an empty entry, which counts as 0, then a bad one, which changes nothing. */
    static void addFourNothingAndABadEntry(Activity screen, int[] team) {
        add(screen, team, "4");
        assertTeam(screen, team, "4", "4");
        // An empty entry is recorded as 0 in the history.
        add(screen, team, "");
        assertTeam(screen, team, "4", "4\n0");
        // Reset so the caller can tell whether the bad entry alone raised a toast.
        ShadowToast.reset();
        add(screen, team, "x");
        assertTeam(screen, team, "4", "4\n0");
    }

    /** The view under root whose text is this, spaces around it aside, or null. */
    static View withText(View root, String text) {
        // Both sides are trimmed: " THE Winner " matches a view reading "THE Winner".
        if (root instanceof TextView && text.trim().equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                // Depth first; the first match wins.
                if (found != null) return found;
            }
        }
        return null;
    }

    static void press(Activity activity, String buttonText) {
        // Throws NullPointerException when no view has the text.
        withText(activity.getWindow().getDecorView(), buttonText).performClick();
    }

    static void dialogShowing(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text doubles as the failure message.
        assertTrue(text, withText(dialog.getWindow().getDecorView(), text) != null);
    }

    static String spoken() {
        // Text of the newest TextToSpeech; null if it spoke nothing, as when muted.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** Undo takes the last entry off the team that had it, once. */
    static void checkUndo(Class<? extends Activity> game, Intent intent, int count) {
        Activity screen = start(game, intent).get();
        int[][] teams = teams(count);
        for (int[] team : teams) {
            add(screen, team, "2");
            add(screen, team, "3");
            press(screen, "Undo");
            // Undo adds a -3 line rather than removing the 3, and the total drops from 5 to 2.
            assertTeam(screen, team, "2", "2\n3\n-3");
            press(screen, "Undo");
            // A second undo changes nothing.
            assertTeam(screen, team, "2", "2\n3\n-3");
        }
        for (int[] team : teams) assertEquals("2", text(screen, team[2]));
        // A bad entry for another team leaves undo with the last team that took an entry.
        add(screen, teams[0], "5");
        add(screen, teams[1], "x");
        press(screen, "Undo");
        // Team one's 5 is undone, 7 back to 2; team two's bad entry left it at 2.
        assertEquals("2", text(screen, teams[0][2]));
        assertEquals("2", text(screen, teams[1][2]));
    }

    /** Back asks first; "No" keeps the screen, "Yes" closes it. */
    static void checkBack(Class<? extends Activity> game, Intent intent) {
        Activity screen = start(game, intent).get();
        screen.onBackPressed();
        dialogShowing("Are you sure you want to Exit?");
        press(ShadowDialog.getLatestDialog(), "No");
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        press(ShadowDialog.getLatestDialog(), "Yes");
        assertTrue(screen.isFinishing());
    }

    static void press(Dialog dialog, String buttonText) {
        withText(dialog.getWindow().getDecorView(), buttonText).performClick();
        // Idle so that work posted by the click runs before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** The wake lock is held while the screen is in front, and not once it is paused. */
    static void checkWakeLock(Class<? extends Activity> game, Intent intent) {
        ActivityController<? extends Activity> controller = start(game, intent);
        // Must be the lock this screen took during setup.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        controller.pause();
        assertFalse(lock.isHeld());
        controller.resume();
        assertTrue(lock.isHeld());
    }
}
