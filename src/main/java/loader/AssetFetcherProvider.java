/*
 * Supplies the object AssetLoader returns for a path relative to the assets root.
 */
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface AssetFetcherProvider {
    k_2 buildFetcher(AssetManager assetManager, String path);
}
