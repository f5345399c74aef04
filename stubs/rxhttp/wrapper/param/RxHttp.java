// Stand-in for RxHttp's entry point (rxhttp is not served here): keeps the OkHttpClient and the
// debug settings that the app hands it.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public final class RxHttp {

	private static OkHttpClient client;
	private static boolean debug;
	private static boolean segmentPrint;

	private RxHttp() {
	}

	/**
	 * Only stored; RxHttp sends requests through this client.
	 */
	public static void init(OkHttpClient okHttpClient) {
		client = okHttpClient;
	}

	public static void setDebug(boolean debugLog, boolean segment) {
		debug = debugLog;
		segmentPrint = segment;
	}
}
