// Stand-in for the Umeng update SDK (discontinued; an outside service): the listener ui/SettingActivity sets.
package com.umeng.update;

public interface UmengUpdateListener {

    /** updateStatus 0: an update is available; 1: no update. */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
