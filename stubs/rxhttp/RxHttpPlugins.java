// Stand-in for RxHttp's RxHttpPlugins (rxhttp is not served here): keeps the cache settings that
// the app hands it.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {

	private static File cacheDir;
	private static long cacheMaxSize;
	private static CacheMode cacheMode;
	private static String[] excludeCacheKeys = new String[0];

	private RxHttpPlugins() {
	}

	/**
	 * Only stored; RxHttp builds its response cache from these.
	 */
	public static void setCache(File directory, long maxSize, CacheMode mode) {
		cacheDir = directory;
		cacheMaxSize = maxSize;
		cacheMode = mode;
	}

	public static void setExcludeCacheKeys(String... keys) {
		excludeCacheKeys = keys;
	}
}
