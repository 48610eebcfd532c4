// Stand-in for the Firebase Remote Config settings value (the int tells the steps apart).
package settings;

public final class FetchSettings {
    public long fetchTimeoutInSeconds;
    public long minimumFetchIntervalInSeconds;

    public FetchSettings(int kind) {
    }
}
