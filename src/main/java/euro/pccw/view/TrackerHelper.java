/*
 * Sends analytics through EasyTracker builders bound to the NowSports application instance.
 * sendEvent posts an action event with category, action and label, and sendView posts a screen
 * view with an optional title and referer. Every SCREEN_ template except the Euro2020 name takes
 * one %s argument for String.format.
 */
package euro.pccw.view;

import android.content.Context;

import com.obmemex.nowsports.util.EasyTracker;

public class TrackerHelper
{
	public static final String SCREEN_WEB_VIEW = "WebView_%s";
	public static final String SCREEN_MATCH = "Match_%s";
	public static final String SCREEN_STANDING = "Standing_%s";
	public static final String SCREEN_CUSTOM = "Custom_%s";
	public static final String SCREEN_NEWS = "News_%s";
	public static final String SCREEN_EURO2020 = "Euro2020";

	/**
	 * Adds all three dimensions even when a value is null; unlike sendView, nothing is filtered.
	 */
	public static void sendEvent(String category, String action, String label)
	{
		new EasyTracker.Builder(NowSports.getInstance())
				.type(EasyTracker.Event.TYPE_ACTION)
				.add(EasyTracker.Dimen.EVENT_CATEGORY, category)
				.add(EasyTracker.Dimen.EVENT_ACTION, action)
				.add(EasyTracker.Dimen.EVENT_LABEL, label)
				.send();
	}

	public static void sendView(String screen)
	{
		sendView(screen, null, null);
	}

	public static void sendView(String screen, String title, String referer)
	{
		// A null screen sends nothing at all, while a null title or referer only leaves out that
		// dimension.
		if(screen != null)
		{
			EasyTracker.Builder builder = new EasyTracker.Builder(NowSports.getInstance());
			builder.type(EasyTracker.Event.TYPE_SCREEN);
			builder.add(EasyTracker.Dimen.EVENT_SCREEN, screen);
			if(title != null)
			{
				builder.add(EasyTracker.Dimen.TITLE, title);
			}
			if(referer != null)
			{
				builder.add(EasyTracker.Dimen.REFERER, referer);
			}
			builder.send();
		}
	}

	/**
	 * Returns a new instance on every call, and the two deprecated instance methods below have
	 * empty bodies.
	 */
	@Deprecated
	public static TrackerHelper getInstance()
	{
		return new TrackerHelper();
	}

	@Deprecated
	public void setContext(Context context)
	{
	}

	@Deprecated
	public void setCustomDimension(int key, String value)
	{
	}
}
