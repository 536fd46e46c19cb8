/*
 * Provides static helpers for dp-to-px conversion, date formatting, parsing and comparison,
 * CSV-to-JSON text, a per-second countdown Observable, URL and intent launching, icon lookup,
 * network checks, fold detection and dark-mode logos. Most methods stand alone. A few are chained:
 * isOnTime goes through stringToLong, stringToDate and dateToLong; stringToJsonArray builds on
 * stringToJson and escapeJson; and openUrlInDefaultBrowser hands off to launchExplicitIntent. The
 * only shared state is the scheduler, which is created lazily on the first countdown.
 */
package com.obmemex.nowsports.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.obmemex.android.device.DeviceInfo;

import euro.pccw.view.NowSports;
import euro.pccw.view.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

	public class Tools {

	/**
	 * The byte order mark character; stringToJson strips it from the start of header cells.
	 */
	public static final String UTF8_BOM = "\uFEFF";
	public final static String FORMAT_yyyyMMdd = "yyyy-MM-dd";

	public final static String FORMAT_yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
	private static final String TAG = "Tools";
	/**
	 * Created on the first startDownCount call and reused by every later call.
	 */
	private static Scheduler scheduler;

	/**
	 * 将长度从dip转为px
	 *
	 * @return px length
	 */
	public static int getPX(int inputDip) {
		// Stays 0 if the conversion throws, so callers get 0 instead of an exception. Otherwise
		// the value is truncated, so 16 dip at density 2.0 gives 32 px.
		int returnValue = 0;
		try {
			returnValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					inputDip, NowSports.getInstance().getResources().getDisplayMetrics());
		} catch (Exception e) {
			Log.e(TAG, "-24 , getPX :", e);
		}
		return returnValue;

	}

	/**
	 * Rounds the current time up to the next quarter-hour boundary and formats it as yyyyMMddHHmm.
	 * For example, 10:07 becomes 10:15, 10:15 becomes 10:30, and 10:50 becomes 11:00. At 23:50 the
	 * hour becomes 24, and the lenient Calendar rolls that over to 00:00 on the next day.
	 */
	public static String getRefreshTime()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		if(calendar.get(Calendar.MINUTE)<15){
			calendar.set(Calendar.MINUTE,15);
		}else if(calendar.get(Calendar.MINUTE)<30){
			calendar.set(Calendar.MINUTE,30);
		}else if(calendar.get(Calendar.MINUTE)<45){
			calendar.set(Calendar.MINUTE,45);
		}else{
			calendar.set(Calendar.HOUR_OF_DAY,calendar.get(Calendar.HOUR_OF_DAY)+1);
			calendar.set(Calendar.MINUTE,0);
		}

		return sdf.format(calendar.getTime());
	}

	/**
	 * Formats with the default locale and time zone.
	 */
	public static String getDate(Date date, String pattern) {
		DateFormat df = new SimpleDateFormat(pattern);
		String strDate = df.format(date);
		return strDate;
	}

	public static String getDate(Long timeMillis, String pattern) {
		DateFormat df = new SimpleDateFormat(pattern);
		Date date = new Date(timeMillis);
		String strDate = df.format(date);
		return strDate;
	}

	public static long dateToLong(Date date) {
		return date.getTime();
	}

	/**
	 * date 转换成 字符串
	 *
	 * @param date
	 * @param pattern "yyyyMMdd"
	 * @return
	 */
	public static String dateToString(Date date, String pattern) {
		String now = "";
		// Locale.CHINA only changes locale-dependent text such as month or weekday names; digits
		// are formatted the same either way.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
		now = sdf.format(date);
		return now;
	}

	/**
	 * 字符串转换成 date
	 *
	 * @param date
	 * @param pattern
	 * @return
	 * @throws ParseException
	 */
	public static Date stringToDate(String date, String pattern) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
		return sdf.parse(date);
	}

	/**
	 * A ParseException from stringToDate is not caught here and propagates to the caller.
	 */
	public static long stringToLong(String date, String pattern) throws ParseException {
		Date d = stringToDate(date, pattern);
		if (d == null) {
			return 0;
		} else {
			return dateToLong(d);
		}
	}

	/**
	 * The offset can be negative, for example -1 for yesterday. Calendar.add carries the change
	 * across month and year ends, and the result is a yyyyMMdd string.
	 */
	public static String addDay(int offset) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, offset);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		String dateTime = format.format(cal.getTime());
		return dateTime;
	}

	/**
	 * Any pair 24 hours or more apart is rejected at once. Closer pairs are compared by their
	 * local day index, so 23:00 and 01:00 on the next local day are 2 hours apart but still give
	 * false.
	 */
	public static boolean isSameDay(long time1, long time2, TimeZone timeZone) {
		long timeSpace = time1 - time2;
		if (timeSpace < 1000 * 60 * 60 * 24 && timeSpace > -1000 * 60 * 60 * 24) {
			return (millis2Days(time1, timeZone) == millis2Days(time2, timeZone));
		}
		return false;
	}

	/**
	 * Shifts UTC millis by the zone's offset at that instant, including DST, then divides by
	 * 86,400,000 ms per day. With an offset of +8h, millis 0 gives 28,800,000 / 86,400,000, which
	 * is day 0.
	 */
	private static long millis2Days(long millis, TimeZone timeZone) {
		return (millis + timeZone.getOffset(millis)) / 86400000;
	}

	/**
	 * 根据当前时间判断 是否在指定的起始点时间之间
	 *
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public static boolean isOnTime(String startDate, String endDate) {
		// A parse failure on either string leaves endTime at 0, because a failed start also skips
		// the end parse. The range check then returns false.
		long startTime = 0;
		long endTime = 0;
		long currentTime = Tools.dateToLong(new Date());

		try {
			startTime = Tools.stringToLong(startDate, FORMAT_yyyyMMddHHmm);
			endTime = Tools.stringToLong(endDate, FORMAT_yyyyMMddHHmm);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Both bounds are exclusive, so a current time equal to the start or the end gives false.
		if (startTime < currentTime && currentTime < endTime) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据输入的两个date 比较两个时间相差的天数
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int differentDays(Date date1, Date date2) {
		// Counts calendar-day boundaries in the default time zone and ignores the time of day. For
		// example, from 31 Dec 2023 (day 365) to 1 Jan 2024 (day 1), the loop adds 365 for 2023,
		// giving 365 + (1 - 365) = 1.
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		int day1 = cal1.get(Calendar.DAY_OF_YEAR);
		int day2 = cal2.get(Calendar.DAY_OF_YEAR);

		int year1 = cal1.get(Calendar.YEAR);
		int year2 = cal2.get(Calendar.YEAR);
		if (year1 != year2)   //不同年
		{
			// Swaps the arguments so the loop always runs from the earlier year, and negates the
			// result to keep its sign.
			if (year1 > year2) {
				return -differentDays(date2, date1);
			}
			int timeDistance = 0;
			for (int i = year1; i < year2; i++) {
				// Applies the Gregorian leap-year rule: divisible by 4 but not by 100, or
				// divisible by 400.
				if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
				{
					timeDistance += 366;
				} else    //不是闰年
				{
					timeDistance += 365;
				}
			}

			return timeDistance + (day2 - day1);
		} else    //同一年
		{
			return day2 - day1;
		}
	}

	/**
	 * Treats the first line as a header and each later line as a record, and returns JSON array
	 * text of string-valued objects. For example, "a,b\n1,2\n3,4" gives [ { "a": "1", "b": "2" },
	 * { "a": "3", "b": "4" } ]. Input with only a header gives "[  ]".
	 */
	public static String stringToJsonArray(String input) {
		String[] temp;
		if (input.contains("\r\n")) {
			temp = input.split("\r\n");
		} else {
			temp = input.split("\n");
		}


		StringBuilder result = new StringBuilder();
		if (temp.length > 0) {
			result.append("[ ");
			// The header is split again for every row, so stripping the BOM never affects later
			// rows. String.split drops trailing empty strings, so a trailing newline adds no
			// record and trailing empty cells shorten that row.
			for (int i = 1; i < temp.length; i++) {
				try {
					result.append(stringToJson(temp[0].split(","), temp[i].split(",")));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (i != temp.length - 1) {
					result.append(", ");
				}
			}
			result.append(" ]");
		}

		return result.toString();
	}

	/**
	 * Backslashes are doubled before quotes are escaped; the other order would double the
	 * backslashes added for quotes.
	 */
	private static String escapeJson(String s) {
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Pairs title[i] with data[i] up to the shorter length and drops the extra columns. Null input
	 * throws. Stripping the BOM writes back into the caller's title array.
	 */
	public static String stringToJson(String[] title, String[] data) throws Exception {
		if (title == null || data == null) {
			throw new Exception("输入不能为null");
		}
		StringBuilder result = new StringBuilder();
		result.append("{ ");
		int min = title.length;
		if (min > data.length) {
			min = data.length;
		}
		for (int i = 0; i < min; i++) {
			if (title[i].startsWith(Tools.UTF8_BOM)) {
				title[i] = title[i].substring(1);
			}
			result.append(String.format("\"%s\": \"%s\"", escapeJson(title[i]), escapeJson(data[i])));
			if (i != min - 1) {
				result.append(", ");
			}
		}
		result.append(" }");

		return result.toString();
	}

	/**
	 * Emits times, times-1, and so on down to 0, one value per second starting immediately, on the
	 * Android main thread. For example, times = 3 maps interval ticks 0 to 3 to 3, 2, 1, 0, and
	 * take(4) then completes. A negative times is clamped to 0, which emits only 0.
	 */
	public static Observable<Integer> startDownCount(final int times) {
		int count = times;
		if (count < 0) {
			count = 0;
		}
		if (scheduler == null) {
			scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
		}
		final int finalCount = count;
		return Observable.interval(0, 1, TimeUnit.SECONDS)
				.subscribeOn(scheduler)
				.unsubscribeOn(scheduler)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.onTerminateDetach()
				.map(aLong -> (int) (finalCount - aLong))
				.take(count + 1);
	}


	/**
	 * Any exception from starting the activity is shown to the user as a short toast with its
	 * message.
	 */
	public static void startActivity(Context context, String url) {
		// 開啟預設瀏覽器
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 開啟網址
	 *
	 * @param url 網址
	 */
	public static boolean openUrl(Context context, String url) {
		if (url == null || url.trim().isEmpty()) return false;

		String temp = url.trim();

		if (!temp.startsWith("http://") && !temp.startsWith("https://")){
			temp = "https://" + temp;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(temp));
		// NEW_TASK lets the call work from a non-Activity context. Only ActivityNotFoundException
		// turns into false; any other exception propagates.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/**
	 * Limits the intent to one package and adds NEW_TASK only for non-Activity contexts. Any
	 * exception is printed and returns false.
	 */
	private static boolean launchExplicitIntent(Context context, String pkg, Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setPackage(pkg);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean openUrlInDefaultBrowser(Context context, String url) {
		if (url == null || url.trim().isEmpty()) return false;

		String temp = url.trim();
		if (!temp.startsWith("http://") && !temp.startsWith("https://")) {
			temp = "https://" + temp;
		}

		// Asks the PackageManager for the default handler of a bare https URI, then sends the real
		// URL explicitly to that package. Returns false when nothing resolves.
		Uri webUri = Uri.parse(temp);
		Uri schemeUri = Uri.parse("https://");
		PackageManager packageManager = context.getPackageManager();

		ResolveInfo resolveInfo = packageManager.resolveActivity(
				new Intent(Intent.ACTION_VIEW, schemeUri),
				PackageManager.MATCH_DEFAULT_ONLY);

		if (resolveInfo != null && resolveInfo.activityInfo != null) {
			return launchExplicitIntent(context, resolveInfo.activityInfo.packageName, webUri);
		} else {
			return false;
		}
	}

	/**
	 * Uses an exact string match on the order brand number. Any unknown value falls back to
	 * icon_nodata, and a null value throws a NullPointerException.
	 */
	public static int getNoMatchIcon(String orderBrandNo) {
		if (orderBrandNo.equals("32"))
			return R.drawable.icon_nomatch_01;
		else if
				(orderBrandNo.equals("26"))
			return R.drawable.icon_nomatch_02;
		else if
				(orderBrandNo.equals("50"))
			return R.drawable.icon_nomatch_03;
		else if
				(orderBrandNo.equals("53"))
			return R.drawable.icon_nomatch_04;
		else if
				(orderBrandNo.equals("23"))
			return R.drawable.icon_nomatch_05;
		else if
				(orderBrandNo.equals("29"))
			return R.drawable.icon_nomatch_06;
		else if
				(orderBrandNo.equals("35"))
			return R.drawable.icon_nomatch_07;
		else if
				(orderBrandNo.equals("5786908"))
			return R.drawable.icon_nomatch_08;
		else if
				(orderBrandNo.equals("15595684"))
			return R.drawable.icon_nomatch_09;
		else if
				(orderBrandNo.equals("15595687"))
			return R.drawable.icon_nomatch_10;
		else if
				(orderBrandNo.equals("41"))
			return R.drawable.icon_nomatch_11;
		else if
				(orderBrandNo.equals("44"))
			return R.drawable.icon_nomatch_12;
		else if
				(orderBrandNo.equals("65"))
			return R.drawable.icon_nomatch_13;
		else if
				(orderBrandNo.equals("74"))
			return R.drawable.icon_nomatch_14;
		else if
				(orderBrandNo.equals("68"))
			return R.drawable.icon_nomatch_15;
		else
			return R.drawable.icon_nodata;
	}

	/**
	 * Only ActivityNotFoundException is caught; it shows a toast that includes the URL.
	 */
	public static void startIntentView(Context content, String localUrl) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(localUrl));
			content.startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			Toast.makeText(content, "-938" + localUrl, Toast.LENGTH_SHORT).show();
		}

	}


	/**
	 * Returns the current epoch milliseconds as a decimal string.
	 */
	public static String getTimeInMillis() {
		Calendar cal = Calendar.getInstance();
		return String.valueOf(cal.getTimeInMillis());

	}

	public static String getDeviceId(Context context) {
		DeviceInfo device = new DeviceInfo(context);
		return device.getDeviceId();
	}

	/**
	 * 是否使用Wifi联网
	 */
	public static boolean isWifi(Context mContext) {
		// A null context returns false. The result is true only when the active network is of the
		// Wi-Fi type, and no network at all also gives false.
		if (mContext == null) return false;
		ConnectivityManager cm = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
		boolean isWifi = false;
		if (null != activeNetInfo) {
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				isWifi = true;
			} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			}
		}
		return isWifi;
	}

	/**
	 * Unlike isWifi, this also requires the network to be connected. Any exception is logged and
	 * gives false.
	 */
	public static boolean isConnectedMobile(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				NetworkInfo info = manager.getActiveNetworkInfo();
				return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
			}
		} catch (Exception e) {
			Log.e(TAG, "-149 , isConnectedMobile :", e);
		}
		return false;
	}

	/* 将时间戳转为日期字符串 */
	public static String stampToDate(String stampTime) {
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Expects epoch milliseconds written as decimal text. Non-numeric input throws a
		// NumberFormatException, and the output uses the default time zone.
		long lt = new Long(stampTime);
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		return res;
	}


	/**
	 * Matches the whole string against digits only. The empty string is accepted, "-1" and "1.5"
	 * are rejected, and null throws.
	 */
	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}


	public static boolean isFoldDisplay(Context context)
	{
		boolean isFold = false;
		// Looks up the platform bool resource by name. An id of 0 means the resource is absent,
		// and the result is then false.
		int hasDisplay_id = context.getResources().getIdentifier("config_lidControlsDisplayFold", "bool", "android");
		if(hasDisplay_id > 0)
		{
			isFold = context.getResources().getBoolean(hasDisplay_id);
		}
		return isFold;
	}

	/**
	 * 是否符合DarkMode球隊
	 * @param teamId
	 * @return
	 */
	public static boolean isDarkModeTeamLogo(String teamId){
		// A null or empty id gives false. Otherwise the result needs dark mode on and the id
		// present in the app config's dark-mode team list.
		if(TextUtils.isEmpty(teamId)){
			return false;
		}
		return Settings.getInstance().isDarkMode() &&
		Settings.getInstance().getAppConfig().getDarkModeTeamId().contains(teamId);
	}


}
