/*
 * Works out and caches identifiers and traits of the current Android device: a lasting device id,
 * an id derived from it for push registration, the Wi-Fi MAC and the IMEI, plus OS level, locale,
 * screen size and a build summary. Call init first, directly or through the Context constructor or
 * autoDetectInit, because it stores the Context that the other context-using getters read. Each
 * identifier is looked up in memory, then in a PreferenceHelper store named after the runtime
 * class's simple name, then from a system service. A value found this way is written back so later
 * calls and launches reuse it.
 */
package com.obmemex.android.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obmemex.android.storage.PreferenceHelper;
import com.obmemex.java.secure.CommonEncryption;

import java.util.Locale;
import java.util.Random;

/**
 * Extending android.os.Build lets MANUFACTURER, MODEL and VERSION be used without qualification.
 */
public class DeviceInfo extends android.os.Build{
	
	private String deviceIdForPNS = null;
	private String deviceId = null;
	
	private String deviceMAC = null;
	private String deviceIMEI = null;
	
	private Context context = null;
	
	private static String deviceModelAsString = null;
	
	/**
	 * Computed once when the class loads, joining manufacturer and model with an underscore.
	 */
	private static final String deviceType = MANUFACTURER+"_"+MODEL;
	
	/**
	 * Set only as the last step of init, so it stays false if init throws partway through.
	 */
	private boolean isInited = false;
	
	public boolean isInited() {
		return isInited;
	}
	
	public String getDeviceIdForPNS() {
		return deviceIdForPNS;
	}
	
	/**
	 * Leaves context null, so init must run before any getter that uses the context.
	 */
	public DeviceInfo(){
		super();
	}
	
	public DeviceInfo(Context context){
		this.autoDetectInit(context);
	}
	
	/**
	 * Android support: Wifi is needed
	 * 
	 * <uses-permission
	 * android:name="android.permission.ACCESS_WIFI_STATE"></uses-permission>
	 */
	public String getDeviceMAC() {
		// Any exception from the Wi-Fi lookup is swallowed and the field stays null, so a later
		// call tries again.
		if (deviceMAC == null) {
			PreferenceHelper sharedPreference = new PreferenceHelper(context,
					this.getClass().getSimpleName());
			deviceMAC = (String) sharedPreference.getString("deviceMAC", null);
			if (deviceMAC == null) {
				try {
					WifiManager wifiManager = (WifiManager) context
							.getSystemService(Context.WIFI_SERVICE);
					String macString = wifiManager.getConnectionInfo()
							.getMacAddress();
					deviceMAC = macString;
					sharedPreference.putValue("deviceMAC", macString);
				} catch (Exception e) {
				}
			}
		}
		return deviceMAC;
	}
	
	/**
	 * Android support: TELEPHONY is needed
	 * 
	 * <uses-permission
	 * android:name="android.permission.READ_PHONE_STATE"></uses-permission>
	 */
	public String getDeviceIMEI() {
		// Same lookup order as the MAC, using the telephony service instead; a failure leaves the
		// field null for a retry.
		if (deviceIMEI == null) {
			PreferenceHelper sharedPreference = new PreferenceHelper(context,
					this.getClass().getSimpleName());
			deviceIMEI = (String) sharedPreference.getString("deviceIMEI", null);
			if (deviceIMEI == null) {
				try {
					TelephonyManager telManager = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					String imeiString = telManager.getDeviceId();
					deviceIMEI = imeiString;
					sharedPreference.putValue("deviceIMEI", imeiString);
				} catch (Exception e) {
				}
			}
		}
		return deviceIMEI;
	}
	
	public String getOSVersion(){
		// The API level as a string.
		return Build.VERSION.SDK;
	}
	
	public String getOSLocale(){
		// Builds "language_country" from system properties, falling back to the default Locale

		String regionString = "";
		if(System.getProperty("user.language")!=null && !System.getProperty("user.language").equalsIgnoreCase("null")){
			regionString = regionString + System.getProperty("user.language");
		}else{
			if(Locale.getDefault().getLanguage()!=null && !Locale.getDefault().getLanguage().equalsIgnoreCase("null")){
				regionString = regionString + Locale.getDefault().getLanguage();
			}
		}
		// A country part is added only after a language was found, tried as user.country, then
		// user.region, then the default Locale's country; language "en" with country "US" gives
		// "en_US".
		if( regionString!=null && regionString.length()>0){
			if(System.getProperty("user.country")!=null && !System.getProperty("user.country").equalsIgnoreCase("null")){
				regionString = regionString + "_" + System.getProperty("user.country");
			}else if(System.getProperty("user.region")!=null && !System.getProperty("user.region").equalsIgnoreCase("null")){
				regionString = regionString + "_" + System.getProperty("user.region");
			}else if(Locale.getDefault().getCountry()!=null && !Locale.getDefault().getCountry().equalsIgnoreCase("null")){
				regionString = regionString + "_" + Locale.getDefault().getCountry();
			}
		}
		
		if( regionString==null || regionString.length()==0 ){
			regionString = Locale.getDefault().toString();
		}
		
		return regionString;
	}
	
	public String getDeviceType(){
		return deviceType;
	}
	public String getDeviceId(){
		return deviceId;
	}
	
	/**
	 * @return int[ width, height ] in pixels
	 */
	public int[] getScreenSizePixels() { 
		int[] screenSize = new int[2];
		
		DisplayMetrics displayMetrics = new DisplayMetrics(); 
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics); 
		screenSize[0] = displayMetrics.widthPixels;
		screenSize[1] = displayMetrics.heightPixels; 
		
		return screenSize;
	}
	
	public String getDeviceInfoString() {
		// Held in a static field, so it is built once per process and later instances reuse it
		// whatever their context. If the package lookup fails, the app_version segment is left
		// out.
		if (deviceModelAsString == null) {
			StringBuilder sb = new StringBuilder();
			sb.append("device_band=" + DeviceInfo.MANUFACTURER);
			sb.append(";device_model=" + DeviceInfo.MODEL);
			sb.append(";os_version=" + DeviceInfo.VERSION.SDK);
			try {
				PackageInfo pInfo;
				pInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				sb.append(";app_version=" + pInfo.versionName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			deviceModelAsString = sb.toString();
		}
		return deviceModelAsString;
	}
	
	public void autoDetectInit(Context context){
		try{
			// Runs init only while no id is known; any exception from init is printed and dropped,
			// leaving isInited false.
			if( deviceId == null ){
				this.init(context);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void init(Context context){
		this.context = context;
		PreferenceHelper sp = new PreferenceHelper(context, this.getClass().getSimpleName());
		// A stored id takes precedence, which keeps the id the same across launches.
		deviceId = sp.getString("deviceId", null);
		System.out.println("Get deviceId by SharedPreferences="+deviceId);
		if( deviceId==null ){
			boolean isValidImei = false;
			try {
				deviceId = getDeviceIMEI();
				System.out.println("Get deviceId by IMEI="+deviceId);
				// The IMEI counts only if it parses as a positive long; a null or non-numeric
				// value throws and is caught, so the ANDROID_ID fallback below replaces it.
				isValidImei = deviceId!=null && Long.parseLong(deviceId) > 0;
			} catch (Exception e) {
				e.printStackTrace();
			}

			if( !isValidImei ){
				// No usable numeric IMEI: fall back to ANDROID_ID, then to a random id
				String androidId = Settings.Secure.getString(	context.getContentResolver(), Settings.Secure.ANDROID_ID);
				if( androidId != null ){
					deviceId = androidId;
					System.out.println("Get deviceId by AndroidId="+deviceId);
				}else{
					// Last resort: the device type plus the hex form of a random long, passed
					// through hashMD5.
					deviceId = CommonEncryption.hashMD5(getDeviceType()+ Long.toHexString(new Random().nextLong()));
					System.out.println("Get deviceId by RandomId="+deviceId);
				}
			}
			// Saving here keeps even a random id fixed for later launches.
			sp.putValue("deviceId", deviceId);
		}
		
		// Adding the package name gives the same device a different value in each app package.
		deviceIdForPNS = CommonEncryption.hashMD5(deviceId+"_android_"+context.getPackageName());
		
		isInited = true;
	}
	
}
