/*
 * Opens a fresh HttpURLConnection for each call. request can move the query into a form body for
 * POST, then parses a 200 answer as a UTF-8 JSON object. getBitmap decodes the answer's bytes as
 * an image. Both read through read and disconnect on every path.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Requests to the server. */
public final class HttpClient {

	/**
	 * Asks the url and reads its JSON answer. With hasTimeout the timeout (ms, 0 for the default
	 * of 20 s) applies; with post the query is sent as the body of a POST.
	 */
	public static JsonNode request(Context context, String url, int timeout, boolean hasTimeout, boolean post) throws IOException {
		String body = null;
		if (post && url.indexOf('?') >= 0) {
			body = url.substring(url.indexOf('?') + 1);
			url = url.substring(0, url.indexOf('?'));
		}
		ApiClient.log("ZhuiDebug", url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Without hasTimeout, or with a timeout of 0 or less, both connect and read wait 20000 ms.
		int limit = hasTimeout && timeout > 0 ? timeout : 20000;
		connection.setConnectTimeout(limit);
		connection.setReadTimeout(limit);
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Any answer but 200 throws, so an error page is never parsed.
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			return new JsonNode(new JSONObject(new String(read(connection.getInputStream()), "UTF-8")));
		}
		catch (JSONException e) {
			// Malformed JSON comes out as an IOException carrying the parser's message.
			throw new IOException(e.getMessage());
		}
		finally {
			connection.disconnect();
		}
	}

	/** Fetches an image. */
	public static Bitmap getBitmap(Context context, String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		try {
			byte[] data = read(connection.getInputStream());
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		finally {
			connection.disconnect();
		}
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Copies the stream in 8192-byte chunks until read stops returning bytes, then closes it.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
