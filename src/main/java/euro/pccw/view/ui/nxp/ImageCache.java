/*
 * A process-wide bitmap cache, created on the first getInstance call, that stores bitmaps by
 * string key within a 16 MB budget. LruCache evicts the least recently used entries once the
 * summed sizes exceed it.
 */
package euro.pccw.view.ui.nxp;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.collection.LruCache;

public class ImageCache {

	private static ImageCache instance;

	private LruCache<String, Bitmap>	mCache;

	private static final int cacheSizeKB = 16 * 1024;

	private ImageCache() {}

	public static synchronized ImageCache getInstance() {
		if (instance == null) {
			init();
		}
		return instance;
	}

	private static void init() {
		instance = new ImageCache();
		// Sizes are in kilobytes to match cacheSizeKB; a 1000x1000 ARGB_8888 bitmap is 4,000,000
		// bytes, or 3906 KB, so about four fit.
		instance.mCache = new LruCache<String, Bitmap>(cacheSizeKB) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// The cache size will be measured in kilobytes rather than number of items.
				return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) ?
					value.getByteCount() / 1024 : value.getRowBytes()*value.getHeight()/1024;
			}
		};
	}

	public void add(String key, Bitmap bm) {
		if (get(key) != null) {
			mCache.remove(key);
		}
		mCache.put(key, bm);
	 }

	/**
	 * Any exception, such as LruCache rejecting a null key, is reported as a miss.
	 */
	public Bitmap get(String key) {
		try {
			return mCache.get(key);
		} catch (Exception e) {
			return null;
		}
	}

	public void remove(String key) {
		mCache.remove(key);
	}
}
