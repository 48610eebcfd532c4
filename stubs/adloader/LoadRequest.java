// Stand-in for the Google Mobile Ads AdRequest built for the native ad loader.
package adloader;

public final class LoadRequest {
    public LoadRequest(RequestBuilder builder) {
    }
}
