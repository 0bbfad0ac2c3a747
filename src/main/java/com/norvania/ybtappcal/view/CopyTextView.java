package com.norvania.ybtappcal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that the user copies with a tap or a long press; the screen's listeners do the copying.
 * It is drawn underlined so that it reads as tappable.
 */
public class CopyTextView extends TextView {

    public CopyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setUnderlineText(true);
    }
}
