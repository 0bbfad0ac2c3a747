/*
 * Drives the animated save-money guide on the main looper's clock. wait advances Robolectric's
 * paused looper by a given number of milliseconds so delayed animation steps and fades run. tap
 * clicks an arrow and waits out the fade before reading the next started screen. The tests step
 * forward and back between guide screens, check that App.activityList holds only the screen in
 * front, and check a fade on the first page.
 */
package com.norvania.ybtappcal.activity.top.animSavemoneyways;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveMoneyGuideTest {

    /**
     * idleFor runs the tasks that fall due within the given time; tasks posted for later stay
     * queued.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a step arrow and returns the screen the guide opens after the fade. */
    private static Intent tap(Activity screen, int arrow) {
        screen.findViewById(arrow).performClick();
        wait(700);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void guideStepsForwardAndBack() {
        AnimationActivity first = Robolectric.setupActivity(AnimationActivity.class);
        // The clock moves 900 ms before the tap and 700 ms after it, so the second background is
        // checked only after those delayed steps have run.
        wait(900);
        first.findViewById(R.id.iv_code_search).performClick();
        wait(700);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_bg_2).getVisibility());

        Intent next = tap(first, R.id.image_search_next);
        assertEquals(EleseAnimActivity.class.getName(), next.getComponent().getClassName());
        EleseAnimActivity second = Robolectric.buildActivity(EleseAnimActivity.class, next).setup().get();
        // Moving on finishes the first screen, and App.activityList must drop it and hold the
        // second.
        assertTrue(first.isFinishing());
        assertTrue(!App.activityList.contains(first) && App.activityList.contains(second));

        assertEquals(DrugDetailAnimActivity.class.getName(), tap(second, R.id.image_search_next).getComponent().getClassName());
        // The up arrow leads back to AnimationActivity; the exit button then finishes the second
        // screen and leaves the list empty.
        assertEquals(AnimationActivity.class.getName(), tap(second, R.id.image_seach_up).getComponent().getClassName());

        second.findViewById(R.id.iv_2_exit).performClick();
        assertTrue(second.isFinishing());
        assertTrue(App.activityList.isEmpty());
    }

    @Test
    public void drugNameSearchFadesOutWithTheFirstPage() {
        AnimationActivity first = Robolectric.setupActivity(AnimationActivity.class);
        // With 1800 ms on the clock before the tap, the drug-name icon's alpha must be 0, within
        // 0.01, once the fade has run.
        wait(1800);
        first.findViewById(R.id.iv_code_search).performClick();
        wait(700);
        assertEquals(0f, first.findViewById(R.id.iv_drugname_seach).getAlpha(), 0.01f);
    }
}
