// Stand-in for the banner library's 1.x API (the served 2.x lacks it): the indicator styles a banner takes in setBannerStyle.
package com.youth.banner;

public class BannerConfig {

    /** A dot per page, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** The page number, as "2/5". */
    public static final int NUM_INDICATOR = 2;
}
