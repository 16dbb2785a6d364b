/*
 * Posts an empty body to the version URL, logs the raw reply and parses it with Gson into a
 * CheckVersionModel. A null or empty reply returns the passed-in model unchanged.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.Context;
import android.util.Log;

import com.tallanor.shoppingmall.app.ssl.ApiClient;
import com.google.gson.Gson;

public class VersionFetcher {

	public CheckVersionModel requestVersion(String url,
			CheckVersionModel result, Context context) {
		Gson gson = new Gson();
		String name = ApiClient.postJsonForString(url,"");
		Log.i("result", name);
		if (name != null && !name.equalsIgnoreCase(""))
			result = gson.fromJson(name, CheckVersionModel.class);
		return result;

	}
}
