/*
 * Checks the checkbox-list demo screen: it ticks rows, unticks one again, then reads the toasts
 * the two buttons show for the ticked row numbers and for their count.
 */
package com.norvania.ybtappcal.activity.functionModule;

import android.widget.ListView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.functionModule.checkboxlist.CheckBoxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CheckBoxActivityTest {

    @Test
    public void tickedRowsAreCounted() {
        CheckBoxActivity activity = Robolectric.setupActivity(CheckBoxActivity.class);
        // Idling the main looper lets the ListView lay out its rows, so the getChildAt calls below
        // return views instead of null.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.checkboxlist_listview);
        // Rows 0 and 3 are clicked once and row 2 twice, so row 2 ends unticked: the expected list
        // is [0, 3] and the total 2.
        list.getChildAt(0).findViewById(R.id.checkboxlist_layout_checkboxview).performClick();
        list.getChildAt(2).findViewById(R.id.checkboxlist_layout_checkboxview).performClick();
        list.getChildAt(2).findViewById(R.id.checkboxlist_layout_checkboxview).performClick();
        list.getChildAt(3).findViewById(R.id.checkboxlist_layout_checkboxview).performClick();

        activity.findViewById(R.id.checkboxlist_button_checkList).performClick();
        assertEquals("选中的列表行号:[0, 3]", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.checkboxlist_button_checkAllNum).performClick();
        assertEquals("选中总数：2", ShadowToast.getTextOfLatestToast());
    }
}
