/*
 * Starts the local LeagueServer and looks up the launcher activity through the package manager. It
 * drives that activity with Robolectric up to visible, runs the main looper until it is idle, and
 * renders the window to a PNG through screenshot().
 */
package it.dralefen.formula.telemetry.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import leagueserver.LeagueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: opens the manifest's launcher activity as the phone's launcher does,
 * with the league server stand-in running, and saves a screenshot to target/screen-launch.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        LeagueServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher intent, so a change of launcher activity
        // needs no change here; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().visible().get();
        // Tasks posted during setup run before the window is drawn, so the screenshot shows the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + activityClass.getSimpleName() + ", screenshot: " + screenshot(activity, "launch"));
    }

    /**
     * Measures and lays out the decor view at exactly 1080 by 1920, whatever screen Robolectric
     * emulates, then draws it into an ARGB_8888 bitmap. Native graphics mode is what gives the
     * drawing real pixels. The target directory must already exist, because FileOutputStream does
     * not create it.
     */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
