/*
 * Starts the app's launcher activity in Robolectric and prints the visible text of its first
 * screen. It finds the launcher class from the package manager's launch intent, runs the activity
 * through setup, and drains the main looper. It then walks the window's view tree depth-first and
 * writes each non-empty text on its own line under a heading with the activity's name.
 */
package com.norvania.ybtappcal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start (README): launches the manifest's launcher activity with the replacement server up and prints
 * what the first screen shows. Run only on request: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Backend.up();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names the launcher only as a string, so the class is loaded by name
        // and narrowed to Activity for buildActivity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs work the screen posted to the main thread during setup, so text set by those
        // callbacks appears in the printout.
        ShadowLooper.idleMainLooper();
        StringBuilder screen = new StringBuilder("== " + launcher.getSimpleName() + " ==\n");
        print(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    private static void print(View view, StringBuilder out) {
        // Returning here skips the whole subtree, so children of a hidden group are never printed
        // even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed; views with empty text add no
        // blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in index order, so the output follows the layout's order of views.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
