// Stand-in for the banner library's 1.x API (the served 2.x lacks it): the page click listener that adapter/HomeAdapter sets.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The position of the tapped page among the images given to update. */
    void OnBannerClick(int position);
}
