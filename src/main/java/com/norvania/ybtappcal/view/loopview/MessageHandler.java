/*
 * Runs timer requests on the Looper of the thread that created it: 1000 redraws the LoopView, 2000
 * calls its scroll-finished hook and 3000 its item-selected method.
 */
package com.norvania.ybtappcal.view.loopview;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopView;

    MessageHandler(LoopView loopview)
    {
        this.loopView = loopview;
    }

    public final void handleMessage(Message paramMessage) {
        if (paramMessage.what == 1000)
            this.loopView.invalidate();
        if (paramMessage.what == 2000)
        	LoopView.onScrollFinished(this.loopView);
        else if (paramMessage.what == 3000)
			this.loopView.onItemSelected();
        super.handleMessage(paramMessage);
    }
}
