package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;

/** Stand-in for Glide's asset path fetcher: kind 1 opens the asset as a stream, others as a file descriptor. */
public final class k_2 {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public k_2(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    public Object loadData() throws IOException {
        return kind == 1 ? assetManager.open(path) : assetManager.openFd(path);
    }
}
