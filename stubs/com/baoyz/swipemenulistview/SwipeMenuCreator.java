// Stand-in for the SwipeMenuListView library (not served by any registry): the menu creator that activity/my/MessageListActivity hands in.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    /** Fills the menu of one row; called once for each row view the list makes. */
    void create(SwipeMenu menu);
}
