/*
 * Tests the YiBiaoPan dial under Robolectric. After setValue(50), time is advanced 600 ms on the
 * paused main looper; then one test renders onto a 200x200 bitmap canvas whose drawText only
 * records the strings, and the other counts invalidate calls.
 */
package com.norvania.ybtappcal.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YiBiaoPanTest {

    /**
     * idleFor moves the main looper's clock forward and runs what falls due, so work set off by
     * setValue proceeds without real waiting.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aValueOfFiftyShowsFiftyPercent() {
        YiBiaoPan dial = new YiBiaoPan(RuntimeEnvironment.getApplication());
        dial.setValue(50);
        wait(600);
        final List<String> texts = new ArrayList<>();
        dial.render(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // texts.toString() is the failure message, listing every string the dial drew.
        assertTrue(texts.toString(), texts.contains("50.00%"));
    }

    @Test
    public void theNeedleRedrawsAsItMoves() {
        final int[] redraws = {0};
        YiBiaoPan dial = new YiBiaoPan(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidate() {
                redraws[0]++;
            }
        };
        dial.setValue(50);
        wait(600);
        assertTrue(redraws[0] > 0);
    }
}
