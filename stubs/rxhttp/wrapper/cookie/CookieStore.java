// Stand-in for RxHttp's CookieStore (rxhttp is not served here): an okhttp3 CookieJar that keeps
// cookies per host, in memory and in the given file (one "host<TAB>Set-Cookie" line a cookie).
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

	private final File file;
	private Map<String, List<Cookie>> cookies;

	/**
	 * This stub keeps all cookies in one text file that it reads once and rewrites whole on each
	 * save, whereas RxHttp's CookieStore takes a cache directory that it fills through a disk LRU
	 * cache.
	 */
	public CookieStore(File file) {
		this.file = file;
	}

	@Override
	public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
		List<Cookie> kept = cookies().computeIfAbsent(url.host(), host -> new ArrayList<>());
		for (Cookie cookie : received) {
			kept.removeIf(old -> old.name().equals(cookie.name()) && old.path().equals(cookie.path()));
			kept.add(cookie);
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, List<Cookie>> entry : cookies.entrySet()) {
			for (Cookie cookie : entry.getValue()) {
				text.append(entry.getKey()).append('\t').append(cookie).append('\n');
			}
		}
		try {
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized List<Cookie> loadForRequest(HttpUrl url) {
		List<Cookie> matching = new ArrayList<>();
		List<Cookie> kept = cookies().get(url.host());
		if (kept != null) {
			kept.removeIf(cookie -> cookie.expiresAt() < System.currentTimeMillis());
			for (Cookie cookie : kept) {
				if (cookie.matches(url)) {
					matching.add(cookie);
				}
			}
		}
		return matching;
	}

	private Map<String, List<Cookie>> cookies() {
		if (cookies == null) {
			cookies = new HashMap<>();
			try {
				for (String line : file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
					String[] parts = line.split("\t", 2);
					Cookie cookie = Cookie.parse(HttpUrl.get("https://" + parts[0] + "/"), parts[1]);
					if (cookie != null) {
						cookies.computeIfAbsent(parts[0], host -> new ArrayList<>()).add(cookie);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cookies;
	}
}
