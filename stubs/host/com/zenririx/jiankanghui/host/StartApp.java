/*
 * Host launcher, not a test: does the device's part of starting the app under Robolectric. It
 * starts the backend stand-in, points the app's API setting at it, launches SplashActivity (the
 * launcher activity), follows it to the next screen, lets the main looper run, prints the texts the
 * screen shows and writes a PNG of it to target/screen.png.
 * Run: mvn -q test -Dtest=StartApp
 * Like the shell's "am start -n", -Dscreen=CLASS starts that activity instead, if it is exported:
 * mvn -q test -Dtest=StartApp -Dscreen=com.zenririx.jiankanghui.ui.live.LiveActivity
 */
package com.zenririx.jiankanghui.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.ui.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        System.setProperty("jiankanghui.api", backend.baseUrl());
        String name = System.getProperty("screen", SplashActivity.class.getName());
        ComponentName component = new ComponentName(RuntimeEnvironment.getApplication(), name);
        if (!RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).exported) {
            throw new SecurityException("Permission Denial: " + name + " is not exported");
        }
        Activity screen = start(new Intent().setComponent(component));
        runLooper(3000);
        // Robolectric launches nothing by itself, so each started intent is built here. Unlike a
        // device, the earlier screen is never paused or stopped, and an intent without a component
        // ends the chain instead of being resolved.
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            screen = start(next);
            runLooper(3000);
            next = shadowOf(screen).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + out.getAbsolutePath());
        backend.stop();
    }

    /** Creates, starts and resumes the activity that the intent names. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * The main looper runs only inside these windows of real time, so anything posted after the
     * last window is never handled, while a device keeps its looper running.
     */
    private static void runLooper(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
