/*
 * Plays each scored game screen, tem2 to tem6, using the intent its name screen sends on OK, which
 * carries the names and a target score. Entries add to a team's total and history; reaching the
 * target speaks the winner, starts the victor sound and shows a winner dialog. The sound switch
 * saves "s" in the "domino_calculator" preferences, and a new game screen reads it back. Undo,
 * back and wake lock reuse the checks in ScreenTest.
 */
package com.example.mariam.winner_v22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.mariam.winner_v22.top.tem2;
import com.example.mariam.winner_v22.top.tem3;
import com.example.mariam.winner_v22.top.tem4;
import com.example.mariam.winner_v22.top.tem5;
import com.example.mariam.winner_v22.top.tem6;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ScoredGamesTest extends ScreenTest {
    private static final List<Class<? extends Activity>> GAMES =
            List.of(tem2.class, tem3.class, tem4.class, tem5.class, tem6.class);

    private static Class<? extends Activity> game(int teams) {
        return GAMES.get(teams - 2);
    }

    private static int soundPreference() {
        // -1 is returned only when the sound setting has never been saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("domino_calculator", Context.MODE_PRIVATE).getInt("s", -1);
    }

    private static int backgroundOf(Activity game) {
        // getCreatedFromResId returns the drawable resource that the sound button's background was
        // loaded from.
        return shadowOf(game.findViewById(R.id.sound).getBackground()).getCreatedFromResId();
    }

    private ShadowMediaPlayer fanfare() {
        // The winner's sound is taken to be the most recently created player, and it must already
        // be playing.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertEquals(R.raw.victor, last.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
        return last;
    }

    @Test
    public void addingSumsEntriesAndReachingTheTargetWins() {
        for (int teams = 2; teams <= 6; teams++) {
            // With a target of "10", the 4 + 0 from the helper plus a 6 wins exactly.
            Intent sent = fromNameScreen(teams, "10");
            for (int team = 0; team < teams; team++) {
                // A fresh game for each team lets every team win from a zero total.
                Activity game = start(game(teams), sent).get();
                int[] views = teams(teams)[team];
                assertEquals(NAMES[team], text(game, views[0]));
                addFourNothingAndABadEntry(game, views);
                // Where the code shows a toast for a bad entry: tem4's teams, tem3's and tem6's red.
                boolean toast = teams == 4 || (team == 1 && (teams == 3 || teams == 6));
                // With no toast expected, null holds because the helper resets toasts before the
                // bad entry.
                assertEquals(toast ? "Error" : null, ShadowToast.getTextOfLatestToast());

                // 4 + 0 + 6 = 10 reaches the target, so this team wins.
                add(game, views, "6");
                assertEquals("The winner is Team " + NAMES[team], spoken());
                assertEquals(1f, fanfare().getLeftVolume(), 0f);
                dialogShowing(" THE Winner ");
                dialogShowing(NAMES[team]);
                // With more than two teams, the total "10" and the history "4\n0\n6" stay on the
                // board until the dialog's ok is pressed; a two-team game has already cleared
                // them.
                if (teams > 2) {
                    assertTeam(game, views, "10", "4\n0\n6");
                    press(ShadowDialog.getLatestDialog(), "ok");
                }
                assertTeam(game, views, "", "");
            }
        }
    }

    @Test
    public void undoTakesTheLastEntryOffOnce() {
        // A target of 100 keeps checkUndo's entries of 2 and 3 from ever winning.
        for (int teams = 2; teams <= 6; teams++) checkUndo(game(teams), fromNameScreen(teams, "100"), teams);
    }

    @Test
    public void soundSwitchesTheSettingTheButtonAndTheWinnersVoice() {
        for (int teams = 2; teams <= 6; teams++) {
            Intent sent = fromNameScreen(teams, "5");
            Activity game = start(game(teams), sent).get();
            // Sound starts on, so the first click must turn it off and save 0.
            assertEquals(R.drawable.sound, backgroundOf(game));
            game.findViewById(R.id.sound).performClick();
            assertEquals(0, soundPreference());
            assertEquals(R.drawable.nosound, backgroundOf(game));

            // An entry of 5 reaches the target of 5. With sound off, nothing is spoken and the
            // fanfare plays at volume 0.
            add(game, teams(teams)[0], "5");
            assertNull(spoken());
            assertEquals(0f, fanfare().getLeftVolume(), 0f);

            // A second screen built from the same intent must read the saved 0 and start with the
            // no-sound background.
            Activity next = start(game(teams), sent).get();
            assertEquals(R.drawable.nosound, backgroundOf(next));
            next.findViewById(R.id.sound).performClick();
            assertEquals(1, soundPreference());
            assertEquals(R.drawable.sound, backgroundOf(next));
        }
    }

    @Test
    public void iwishOpensAStorePage() {
        for (int teams = 2; teams <= 6; teams++) {
            Activity game = start(game(teams), fromNameScreen(teams, "100")).get();
            press(game, "Wish list");
            Intent sent = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            // Only the host is checked, not the full store address.
            assertEquals("play.google.com", sent.getData().getHost());
        }
    }

    @Test
    public void backAsksBeforeClosingTheGame() {
        // The target of 100 keeps any entry in the back check from ending the game.
        for (int teams = 2; teams <= 6; teams++) checkBack(game(teams), fromNameScreen(teams, "100"));
    }

    @Test
    public void theWakeLockIsHeldOnlyWhileTheGameIsInFront() {
        for (int teams = 2; teams <= 6; teams++) checkWakeLock(game(teams), fromNameScreen(teams, "100"));
    }
}
