/*
 * Lists every activity in this app's package that answers a MAIN intent with the LAUNCHER
 * category, in the order the package manager resolves them; LaunchTest and StartApp depend on that
 * order.
 */
package com.example.mariam.winner_v22;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The manifest's launcher entries, as the package manager resolves them. */
class Launchers {
    static List<ActivityInfo> entries() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage keeps launcher activities of other installed packages out of the result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ActivityInfo> entries = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) entries.add(info.activityInfo);
        return entries;
    }
}
