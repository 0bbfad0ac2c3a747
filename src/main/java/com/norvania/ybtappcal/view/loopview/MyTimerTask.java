/*
 * Scrolls a LoopView to targetIndex in fixed steps, driven by a Timer. The first run turns the
 * index difference into a pixel distance and picks a speed of ±1000. Each later run moves 10
 * pixels, or less for the final step, and requests a redraw with message 1000. When under 1 pixel
 * remains, it cancels the timer and sends message 2000.
 */
package com.norvania.ybtappcal.view.loopview;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
    final LoopView loopView;
    final int targetIndex;
    final Timer timer;

    float distance;
    float speed;

    MyTimerTask(LoopView paramLoopView, int index, Timer timer) {
        this.loopView = paramLoopView;
        this.targetIndex = index;
        this.timer = timer;
        // Sentinel meaning distance has not been computed yet; the first run replaces it.
        this.distance = 2.147484E+009F;
        this.speed = 0.0F;
    }

    public final void run() {
        if (this.distance == 2.147484E+009F) {
            this.distance = ((this.targetIndex - LoopView.getSelectedIndex(this.loopView))
                    * this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight);
            if (this.targetIndex > LoopView.getSelectedIndex(this.loopView))
                this.speed = -1000.0F;
            else
                this.speed = 1000.0F;
        }
        if (Math.abs(this.distance) < 1.0F) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);
        } else {
            // Example: a target two rows below the selection with 30-pixel rows gives a distance
            // of 60 and a speed of -1000, so i = -10. totalScrollY then grows by 10 per tick, and
            // the task stops on the seventh run.
            int i = (int) (this.speed * 10.0F / 1000.0F);
            int j = i;
            // The final step is shortened to the remaining distance; for example, with 4 pixels
            // left, j = -4, which brings distance exactly to 0.
            if (Math.abs(this.distance) < Math.abs(i))
                j = (int) -this.distance;
            LoopView localLoopView = this.loopView;
            localLoopView.totalScrollY -= j;
            this.distance += j;
            this.loopView.handler.sendEmptyMessage(1000);
        }
    }
}
