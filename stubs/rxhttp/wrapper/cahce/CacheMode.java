// Stand-in for RxHttp's CacheMode (rxhttp is not served here): the one mode the app names.
package rxhttp.wrapper.cahce;

/**
 * RxHttp's enum has more modes.
 */
public enum CacheMode {
	/** Ask the network first and read the cache when the request fails. */
	REQUEST_NETWORK_FAILED_READ_CACHE
}
