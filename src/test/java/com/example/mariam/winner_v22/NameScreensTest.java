/*
 * Drives the five name screens, for 2 to 6 teams, through the steps a person takes and checks what
 * each screen speaks, starts, saves and shows. Every test loops over the team counts and opens
 * NAME_SCREENS at index teams - 2. GAMES and SHEETS use the same index, so index 0 is the two-team
 * screen in each list. The helpers build inputs and expected results from ScreenTest's NAMES and
 * NAME_KEYS, with team one first.
 */
package com.example.mariam.winner_v22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mariam.winner_v22.No_top.team2_no;
import com.example.mariam.winner_v22.No_top.team3_no;
import com.example.mariam.winner_v22.No_top.team4_no;
import com.example.mariam.winner_v22.No_top.team5_no;
import com.example.mariam.winner_v22.No_top.team6_no;
import com.example.mariam.winner_v22.top.tem2;
import com.example.mariam.winner_v22.top.tem3;
import com.example.mariam.winner_v22.top.tem4;
import com.example.mariam.winner_v22.top.tem5;
import com.example.mariam.winner_v22.top.tem6;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class NameScreensTest extends ScreenTest {
    private static final List<Class<?>> GAMES = List.of(tem2.class, tem3.class, tem4.class, tem5.class, tem6.class);
    private static final List<Class<?>> SHEETS =
            List.of(team2_no.class, team3_no.class, team4_no.class, team5_no.class, team6_no.class);
    /**
     * These are the name field ids across all the name layouts, in team order. Each screen holds
     * only some of them, so names() keeps those it finds.
     */
    private static final int[] NAME_FIELDS = {R.id.team_one_n, R.id.team_two_n, R.id.team_one_n2, R.id.team_two_n2,
            R.id.team_three_n3, R.id.team_one_n4, R.id.team_two_n4, R.id.team_three_n4, R.id.team_four_n4,
            R.id.team_four_n5, R.id.team_four_n6};

    /** The screen's name fields, team one first. */
    private static TextView[] names(Activity screen, int teams) {
        // The array is sized to the team count. If a screen held more matching fields than that,
        // fields[found++] would throw before the assertion below could run.
        TextView[] fields = new TextView[teams];
        int found = 0;
        for (int id : NAME_FIELDS) {
            if (screen.findViewById(id) != null) fields[found++] = screen.findViewById(id);
        }
        // This fails the test when a screen has fewer name fields than its team count.
        assertEquals(teams, found);
        return fields;
    }

    private static Activity open(int teams) {
        // The team count maps to an index: 2 teams opens index 0 and 6 teams opens index 4.
        return start(NAME_SCREENS.get(teams - 2), null).get();
    }

    private static void typeNames(Activity screen, int teams) {
        for (int i = 0; i < teams; i++) names(screen, teams)[i].setText(NAMES[i]);
    }

    private static String matchUp(int teams) {
        // Only the first separator has two spaces. For 3 teams the expected speech is "AA against
        // BB against CC".
        StringBuilder speech = new StringBuilder(NAMES[0] + " against  " + NAMES[1]);
        for (int i = 2; i < teams; i++) speech.append(" against ").append(NAMES[i]);
        return speech.toString();
    }

    private static void assertNames(Intent sent, int teams) {
        for (int i = 0; i < teams; i++) assertEquals(NAMES[i], sent.getStringExtra(NAME_KEYS[i]));
    }

    @Test
    public void scoredStartSpeaksTheMatchAndOpensTheGameWithNamesAndScore() {
        for (int teams = 2; teams <= 6; teams++) {
            Activity screen = open(teams);
            typeNames(screen, teams);
            ((TextView) scoreField(screen)).setText("101");
            okButton(screen).performClick();

            assertEquals(matchUp(teams), spoken());
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(GAMES.get(teams - 2).getName(), sent.getComponent().getClassName());
            assertNames(sent, teams);
            assertEquals("101", sent.getStringExtra("score"));
        }
        // Every pass typed the same first two names and the same score, so these saved values hold
        // whichever screen wrote last.
        SharedPreferences saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("domino_calculator", Context.MODE_PRIVATE);
        assertEquals("AA", saved.getString("team_one_name", null));
        assertEquals("BB", saved.getString("team_two_name", null));
        assertEquals(101, saved.getInt("score", 0));
    }

    @Test
    public void noTopScoreHidesTheScoreAndOpensTheSheetWithNames() {
        for (int teams = 2; teams <= 6; teams++) {
            Activity screen = open(teams);
            typeNames(screen, teams);
            screen.findViewById(R.id.no_top_score).performClick();
            // INVISIBLE, not GONE, is expected: the score field keeps its place in the layout.
            assertEquals(View.INVISIBLE, scoreField(screen).getVisibility());
            okButton(screen).performClick();

            assertEquals(matchUp(teams), spoken());
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(SHEETS.get(teams - 2).getName(), sent.getComponent().getClassName());
            assertNames(sent, teams);
            // Without a top score, the sheet gets the names only.
            assertFalse(sent.hasExtra("score"));

            // The same control toggles back and shows the score field again.
            screen.findViewById(R.id.no_top_score).performClick();
            assertEquals(View.VISIBLE, scoreField(screen).getVisibility());
        }
    }

    @Test
    public void badInputOpensNothingAlsoAfterComingBackFromAGame() {
        for (int teams = 2; teams <= 6; teams++) {
            // media() clears players only once per test method, so each pass clears the list
            // itself; index 0 is then a player created in this pass.
            players.clear();
            ActivityController<? extends Activity> controller = start(NAME_SCREENS.get(teams - 2), null);
            // The full pause-to-resume cycle mimics coming back from a game, and the checks below
            // must still hold afterwards.
            controller.pause().stop().restart().start().resume();
            Activity screen = controller.get();
            TextView score = (TextView) scoreField(screen);

            score.setText("10");
            // A score with no names is rejected as bad data.
            okButton(screen).performClick();
            assertEquals("please enter correct data", ShadowToast.getTextOfLatestToast());

            typeNames(screen, teams);
            // "12.5" is not a whole number, so this case fails the number check rather than the
            // data check.
            score.setText("12.5");
            okButton(screen).performClick();
            assertEquals("please enter correct number", ShadowToast.getTextOfLatestToast());
            assertEquals(Color.RED, ((ColorDrawable) score.getBackground()).getColor());
            // The started-player check applies only to screens for 3 or more teams.
            if (teams > 2) assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
            assertNull(shadowOf(screen).getNextStartedActivity());

            // Clicking the score field after an error turns its background from red back to white.
            score.performClick();
            assertEquals(Color.WHITE, ((ColorDrawable) score.getBackground()).getColor());
        }
    }

    @Test
    public void quickNamesFillAndClearTheNames() {
        for (int teams = 2; teams <= 6; teams++) {
            Activity screen = open(teams);
            // Quick names toggles: the first click fills in NAMES and the second click empties the
            // fields.
            screen.findViewById(R.id.quick).performClick();
            for (int i = 0; i < teams; i++) assertEquals(NAMES[i], names(screen, teams)[i].getText().toString());
            screen.findViewById(R.id.quick).performClick();
            for (int i = 0; i < teams; i++) assertEquals("", names(screen, teams)[i].getText().toString());
        }
    }

    @Test
    public void backClosesTheScreen() {
        for (int teams = 2; teams <= 6; teams++) {
            Activity screen = open(teams);
            // The back button's id depends on the layout, so the first of the two ids that exists
            // is clicked.
            first(screen, R.id.backn, R.id.back3).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void waitingOpensTheQueueAppsStorePage() {
        // Only the screens for 2 and 3 teams are checked for the "Waiting list" button.
        for (int teams = 2; teams <= 3; teams++) {
            Activity screen = open(teams);
            press(screen, "Waiting list");
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=sampledev.queue", sent.getDataString());
        }
    }

    @Test
    public void theBannerSitsInItsContainerAfterLayout() {
        for (int teams = 2; teams <= 6; teams++) {
            Activity screen = open(teams);
            // The banner is added by work queued on the main looper, so the container is checked
            // only after that work runs.
            ShadowLooper.idleMainLooper();
            ViewGroup container = screen.findViewById(R.id.ad_view_container);
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }
}
