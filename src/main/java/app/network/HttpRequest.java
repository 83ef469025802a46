/*
 * Sends a single HTTPS GET request and returns its status code and text body. execute first runs
 * buildUrl to append the params map to urlFormat as a query string. It then opens the connection,
 * copies every header collected through addHeader, and reads the response as UTF-8. Headers must
 * therefore be added before execute, and the stream and connection are released in a finally block
 * even when reading fails.
 */
package app.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
    public final String urlFormat;
    public final Map<String, String> params;
    /**
     * Raw map of header name to value; addHeader fills it and execute copies each entry onto the
     * connection.
     */
    public final HashMap headers;

    public HttpRequest(String urlFormat, Map<String, String> params) {
        this.urlFormat = urlFormat;
        this.params = params;
        headers = new HashMap();
    }

    public final String buildUrl(String url, Map<String, String> params) {
        String result = "";
        StringBuilder paramsString = new StringBuilder();

        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        // An empty params map leaves the parameter string empty.
        Map.Entry<String,String> entry;
        if(it.hasNext()) {
            entry = it.next();
            paramsString.append(entry.getKey())
                    .append("=")
                    .append((entry.getValue() != null) ? entry.getValue() : "");
        }

        while(it.hasNext()) {
            entry = it.next();
            paramsString.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append((entry.getValue() != null) ? entry.getValue() : "");
        }

        result = paramsString.toString();

        if(result.isEmpty()) {
            return url;
        }

        // An existing query gets & as joiner unless the URL already ends with &, so no empty pair
        // is produced.
        if(url.contains("?")) {
            result = (!url.endsWith("&")) ? "&" + result : result;
            return url + result;
        }

        result = url + "?" + result;
        return result;
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        String requestUrl = this.buildUrl(this.urlFormat, this.params);
        String logMessage = "GET Request URL: " + requestUrl;
        // Level 2 is Log.VERBOSE, so the URL is logged only when verbose logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", logMessage, null);
        }

        InputStream responseStream = null;
        int responseCode = 0;
        String responseBody = null;
        try {
            URL urlParams = new URL(requestUrl);
            // The cast needs an https URL; an http URL yields a different connection class and a
            // ClassCastException.
            connection = (HttpsURLConnection) urlParams.openConnection();
            connection.setReadTimeout(10000); // milliseconds
            connection.setConnectTimeout(10000); // milliseconds
            connection.setRequestMethod("GET");

            for (Map.Entry e: (Set<Map.Entry>) headers.entrySet()) {
                connection.addRequestProperty((String)e.getKey(), (String)e.getValue());
            }

            connection.connect();
            responseCode = connection.getResponseCode();
            // For error status codes HttpURLConnection throws IOException here, so execute
            // propagates it instead of returning a response.
            responseStream = connection.getInputStream();
            if(responseStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));
                final char[] buffer = new char[8192];
                StringBuilder out = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    out.append(buffer, 0, read);
                }
                responseBody = out.toString();
            }
        } finally {
            if(responseStream != null) {
                responseStream.close();
            }
            if(connection != null) {
                connection.disconnect();
            }
        }

        return new HttpResponse(responseCode, responseBody);
    }

    public final HttpRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }
}
