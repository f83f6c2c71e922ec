package com.example.mariam.winner_v22;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts the app in its host. It asks the package manager for the manifest's launcher
 * entries, starts the one that -Dentry names (name2p … name6p; default: the first) and saves a PNG
 * of its screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The device's media part: without it Robolectric's MediaPlayer.create returns null.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String wanted = System.getProperty("entry", "");
        ActivityInfo entry = null;
        for (ActivityInfo info : Launchers.entries()) {
            // Matching on "." + name keeps a class such as xname2p from matching name2p.
            if (entry == null || info.name.endsWith("." + wanted)) entry = info;
            if (info.name.endsWith("." + wanted)) break;
        }
        // Throws NullPointerException when the manifest has no launcher entry.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), entry.name);
        Activity activity = Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class), intent).setup().get();
        // Runs posted work so the drawing includes late layout, such as the banner.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Named after the simple class name, e.g. name3p.png; target/ must already exist, as
        // FileOutputStream does not create it.
        File png = new File("target", entry.name.substring(entry.name.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }
}
