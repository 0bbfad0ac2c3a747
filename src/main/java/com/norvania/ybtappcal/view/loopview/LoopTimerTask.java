/*
 * One tick of a fling, run repeatedly by a Timer. The first run caps the start velocity at ±2000.
 * Each run then moves LoopView.totalScrollY by velocity × 10 / 1000 pixels, brings velocity 20
 * closer to zero and sends message 1000 to request a redraw. Once |velocity| ≤ 20, it cancels the
 * timer and sends message 2000.
 */
package com.norvania.ybtappcal.view.loopview;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
    final LoopView loopView;
    final float startVelocity;
    final Timer timer;

    float velocity;

    LoopTimerTask(LoopView paramLoopView, float paramFloat, Timer timer) {
        this.loopView = paramLoopView;
        this.startVelocity = paramFloat;
        this.timer = timer;
        // Sentinel meaning the velocity has not been set yet; the first run replaces it.
        velocity = 2.147484E+009F;
    }

    public final void run() {
        if (this.velocity == 2.147484E+009F)
            if (Math.abs(this.startVelocity) > 2000.0F)
                if (this.startVelocity > 0.0F) {
                    this.velocity = 2000.0F;
                } else {
                    this.velocity = -2000.0F;
                }
            else
                velocity = this.startVelocity;
        if ((Math.abs(this.velocity) >= 0.0F) && (Math.abs(this.velocity) <= 20.0F)) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);
        } else {
            // Example: a velocity of 2000 gives 20 pixels per tick, and since the amount is
            // subtracted, a positive velocity lowers totalScrollY.
            int i = (int) (this.velocity * 10.0F / 1000.0F);
			LoopView localLoopView = this.loopView;
            localLoopView.totalScrollY -= i;
            if (!this.loopView.isLoop) {
                // Without looping, scrolling is bounded by -positon rows and size-1-positon rows,
                // each row being lineSpacingMultiplier × maxTextHeight pixels.
                if (this.loopView.totalScrollY <= (int) (-this.loopView.positon * (this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight))) {
                	// After pinning, 40 drops to 20 in this same run, and the next run ends the
                	// fling; a velocity of 40 would move only (int)0.4 = 0 pixels anyway.
                	this.velocity = 40.0F;
					this.loopView.totalScrollY = ((int) (-this.loopView.positon * (this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight)));
                } else if (this.loopView.totalScrollY >= (int) ((this.loopView.arrayList.size() - 1 - this.loopView.positon) * (this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight))) {
					this.loopView.totalScrollY = ((int) ((this.loopView.arrayList.size() - 1 - this.loopView.positon) * (this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight)));
                	this.velocity = -40.0F;
                }
            }
            if (this.velocity < 0.0F)
				this.velocity += 20.0F;
            else
				this.velocity -= 20.0F;
            this.loopView.handler.sendEmptyMessage(1000);
        }
    }
}
