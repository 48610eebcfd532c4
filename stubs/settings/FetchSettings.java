// Stand-in for the renamed Firebase Remote Config settings value (the int is R8's merge id).
package settings;

public final class FetchSettings {
    public long fetchTimeoutInSeconds;
    public long minimumFetchIntervalInSeconds;

    public FetchSettings(int kind) {
    }
}
