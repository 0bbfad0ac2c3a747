// Stand-in for the Umeng update SDK (discontinued; an outside service): the description of an available update. There is never one here.
package com.umeng.update;

public class UpdateResponse {
}
