// Stand-in for the Google Mobile Ads AdLoader.Builder (the SDK is not available here). The built
// loader serves one placeholder native ad for a non-empty ad unit id and refuses an empty one; it calls
// the native-ad listener or the AdListener's onAdFailedToLoad on the main thread, as the SDK does.
package adloader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.zzbhk;

public final class NativeLoaderBuilder {
    public final Delegate delegate = new Delegate();
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;

    public NativeLoaderBuilder(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public NativeLoaderBuilder setNativeAdListener(NativeAd.OnNativeAdLoadedListener listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public Loader build() {
        return new Loader(adUnitId, nativeAdListener, delegate.adListener);
    }

    /** The builder's remote delegate: receives the AdListener and the native ad options. */
    public static final class Delegate {
        AdListener adListener;

        public void addListener(uj listener) throws RemoteException {
            adListener = listener.listener;
        }

        public void setOptions(zzbhk options) throws RemoteException {
        }
    }

    public static final class Loader {
        private final String adUnitId;
        private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private final AdListener adListener;

        Loader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
            this.adUnitId = adUnitId;
            this.nativeAdListener = nativeAdListener;
            this.adListener = adListener;
        }

        public void load(LoadRequest request) {
            LoadAdError error = AdRequest.checkAdUnit(adUnitId);
            AdRequest.onMainThread(() -> {
                if (error != null) {
                    if (adListener != null) adListener.onAdFailedToLoad(error);
                } else if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd("Test Ad", "A placeholder native ad.", "Open"));
                }
            });
        }
    }
}
