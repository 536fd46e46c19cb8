/*
 * Parses a live-stream response with Gson and exposes its result code and HLS stream URLs.
 * fromJSON rewrites single-digit keys so the nested asset.hls.fix object fills video1 and video2.
 * getLiveUrl then walks that chain and returns null at the first level that is absent.
 */
package euro.pccw.view.ui.live;

import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

public class LiveVideo {

	private static final String TAG = "OTTVideo";

	/**
	 * Result code from the response, compared against fixed strings below; null if the JSON lacked
	 * it.
	 */
	private String responseCode;

	private class FIX {

		private List<String> video1;
		private List<String> video2;

	}


	private class HLS {

		private FIX fix;

	}

	private class Assest {

		private HLS hls;

	}

	private Assest asset;

	public static LiveVideo fromJSON(String jsonString) {
		LiveVideo instance = null;
		// Numeric keys ("1", "2", ...) are renamed to "video1", "video2", ... so Gson can map them to fields
		String newJsonString = jsonString.replaceAll("\"([1-9]{1})\":", "\"video$1\":");
		try {
			instance = new Gson().fromJson(newJsonString, LiveVideo.class);
		} catch (NullPointerException e) {
			Log.e(TAG, "jsonString:" + newJsonString);
		}
		// Null when Gson threw a NullPointerException during mapping.
		return instance;
	}

	public boolean isSuccess() {
		return "SUCCESS".equals(responseCode);
	}

	public String getReponseDescription() {
		if (isSuccess() == true) {return "Request submitted successfully";}
		if ("MISSING_INPUT".equals(responseCode)) {return "Some input parameters are empty";}
		if ("ASSET_FORMAT_INCORRECT".equals(responseCode)) {return "Request Asset Format incorrect";}
		if ("SYSTEM_MAINTENANCE".equals(responseCode)) {return "System in Maintenance mode";}
		if ("GEO_CHECK_FAIL".equals(responseCode)) {return "User region is not support to play that channel";}
		if ("INVALID_SERVER_SIDE_APP_CONFIG".equals(responseCode)) {return "Cannot get server config by the App ID";}
		if ("GENERATE_TOKEN_ERROR".equals(responseCode)) {return "Exception when generate token for channel/target video";}
		// Unknown codes are passed through unchanged, and a missing code gives null.
		return responseCode;
	}

	public String getLiveUrl(boolean isLivePrimary) {
		if (asset == null) {return null;}
		if (asset.hls == null) {return null;}
		if (asset.hls.fix == null) {return null;}
		// Primary selects video2 and backup selects video1; only the first URL of the chosen list
		// is returned.
		if (isLivePrimary == true) {
			if (asset.hls.fix.video2 == null) {return null;}
			return asset.hls.fix.video2.get(0);
		} else {
			if (asset.hls.fix.video1 == null) {return null;}
			return asset.hls.fix.video1.get(0);
		}
	}

}
