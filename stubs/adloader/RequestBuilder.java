// Stand-in for the Google Mobile Ads AdRequest.Builder used by the native ad loader (the int
// tells the requests apart); the request carries nothing the placeholder ad needs.
package adloader;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
