/*
 * Checks that the manifest declares five launcher entries, in the same order as NAME_SCREENS and
 * labelled "2 Teams" to "6 Teams". It starts each entry the way a launcher would and checks that
 * its OK button and no-top-score control are shown.
 */
package com.example.mariam.winner_v22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class LaunchTest extends ScreenTest {
    @Test
    public void eachLauncherEntryStartsAndShowsItsNameScreen() throws Exception {
        List<ActivityInfo> entries = Launchers.entries();
        assertEquals(5, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            ActivityInfo entry = entries.get(i);
            assertEquals(NAME_SCREENS.get(i).getName(), entry.name);
            // The label follows from the index: entry 0 must read "2 Teams" and entry 4 must read
            // "6 Teams".
            assertEquals((i + 2) + " Teams", entry.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()).toString());
            Intent main = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), entry.name);
            // The class is loaded by the name the package manager gave; asSubclass fails the test
            // if that class is not an Activity.
            Activity screen = start(Class.forName(entry.name).asSubclass(Activity.class), main).get();
            assertTrue(okButton(screen).isShown());
            assertTrue(screen.findViewById(R.id.no_top_score).isShown());
        }
    }
}
