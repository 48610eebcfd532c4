/*
 * Matches models by their string form: only those starting with the asset prefix get a fetcher,
 * any other model gives null.
 */
package loader;

import android.content.res.AssetManager;

/** Loads file:///android_asset/ models through a fetcher of the asset path. */
public final class AssetLoader implements Loader {
    public static final String PREFIX = "file:///android_asset/";
    public final AssetManager assetManager;
    public final AssetFetcherProvider provider;

    public AssetLoader(AssetManager assetManager, AssetFetcherProvider provider) {
        this.assetManager = assetManager;
        this.provider = provider;
    }

    @Override
    public Object load(Object model) {
        String uri = model.toString();
        return uri.startsWith(PREFIX) ? provider.buildFetcher(assetManager, uri.substring(PREFIX.length())) : null;
    }
}
