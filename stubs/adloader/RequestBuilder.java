// Stand-in for the renamed Google Mobile Ads AdRequest.Builder used by the native ad loader (the int is
// R8's merge id); the request carries nothing the placeholder ad needs.
package adloader;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
