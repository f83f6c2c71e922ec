/*
 * Runs each no-top-score sheet, team2_no to team6_no, using the intent a name screen sends after
 * no top score is chosen. The sheets have no target, so adding only sums entries into each team's
 * total and history. Adding is checked after a full pause-to-resume cycle, together with which
 * toast each sheet shows for a bad entry and whether its sounds still start. Undo, back and wake
 * lock reuse the checks in ScreenTest.
 */
package com.example.mariam.winner_v22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.mariam.winner_v22.No_top.team2_no;
import com.example.mariam.winner_v22.No_top.team3_no;
import com.example.mariam.winner_v22.No_top.team4_no;
import com.example.mariam.winner_v22.No_top.team5_no;
import com.example.mariam.winner_v22.No_top.team6_no;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class UnscoredSheetsTest extends ScreenTest {
    private static final List<Class<? extends Activity>> SHEETS =
            List.of(team2_no.class, team3_no.class, team4_no.class, team5_no.class, team6_no.class);

    private static Class<? extends Activity> sheet(int teams) {
        return SHEETS.get(teams - 2);
    }

    @Test
    public void addingSumsEntriesAlsoAfterComingBack() throws Exception {
        // This is the exact toast text expected when "x" is entered on the sheets that show the
        // exception.
        String badEntry = "java.lang.NumberFormatException: For input string: \"x\"";
        for (int teams = 2; teams <= 6; teams++) {
            // Clearing here lets the list hold only the players created in this pass, starting
            // with the name screen used to build the intent.
            players.clear();
            ActivityController<? extends Activity> controller = start(sheet(teams), fromNameScreen(teams, null));
            // The full pause-to-resume cycle mimics coming back to the sheet before any entry is
            // added.
            controller.pause().stop().restart().start().resume();
            Activity sheet = controller.get();
            for (int team = 0; team < teams; team++) {
                int[] views = teams(teams)[team];
                assertEquals(NAMES[team], text(sheet, views[0]));
                addFourNothingAndABadEntry(sheet, views);
                // team2_no's blue team shows the exception's text; team5_no's red one shows it too.
                boolean text = teams == 2 && team == 0, both = teams == 5 && team == 1;
                assertEquals(text ? badEntry : "Error", ShadowToast.getTextOfLatestToast());
                assertEquals(both, ShadowToast.showedToast(badEntry) && ShadowToast.showedToast("Error"));
            }
            if (teams < 6) {
                // The winner's sound still plays after coming back (team6_no has no play_sound).
                sheet.getClass().getMethod("play_sound", String.class).invoke(sheet, NAMES[0]);
                for (ShadowMediaPlayer player : players) {
                    // Every victor player created in this pass must be started; players with other
                    // sounds are not checked.
                    if (player.getSourceResId() == R.raw.victor) assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
                }
            }
            if (teams == 2) {
                // team2_no's red team plays the error sound (the first player its sheet makes).
                assertEquals(R.raw.error, players.get(0).getSourceResId());
                assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
            }
        }
    }

    @Test
    public void undoTakesTheLastEntryOffOnce() {
        // Passing null makes fromNameScreen choose no top score, so the sheet is started rather
        // than a scored game.
        for (int teams = 2; teams <= 6; teams++) checkUndo(sheet(teams), fromNameScreen(teams, null), teams);
    }

    @Test
    public void backAsksBeforeClosingTheSheet() {
        for (int teams = 2; teams <= 6; teams++) checkBack(sheet(teams), fromNameScreen(teams, null));
    }

    @Test
    public void theWakeLockIsHeldOnlyWhileTheSheetIsInFront() {
        for (int teams = 2; teams <= 6; teams++) checkWakeLock(sheet(teams), fromNameScreen(teams, null));
    }
}
