/*
 * Immutable status code and text body; the body may be null.
 */
package app.network;

public final class HttpResponse {
    public final int statusCode;
    public final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
