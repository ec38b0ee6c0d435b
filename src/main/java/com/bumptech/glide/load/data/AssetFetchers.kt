package com.bumptech.glide.load.data

import android.content.res.AssetManager

/** Opens an asset path: kind 0 as a file descriptor, any other kind as a stream. */
fun j(assetManager: AssetManager, path: String, kind: Int): DataFetcher<*> =
    if (kind == 0) FileDescriptorAssetPathFetcher(assetManager, path) else StreamAssetPathFetcher(assetManager, path)
