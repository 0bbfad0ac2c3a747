/*
 * Callbacks for a service call: done gets data, record count and raw JSON; error gets a message.
 */
package com.norvania.ybtappcal.volley;

import org.json.JSONObject;

public interface ServiceResponseCallback {
	public void done(String data, int recordCount, JSONObject response);
	
	public void error(String error);
}
