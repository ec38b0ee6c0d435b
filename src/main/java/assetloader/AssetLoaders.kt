package assetloader

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.signature.ObjectKey

// Glide model loading for file:///android_asset/ uris (AssetUriLoader pattern).

/** Opens a fetcher for an asset path. */
interface AssetFetcherFactory {
    fun openAssetFetcher(assetManager: AssetManager, path: String): DataFetcher<*>
}

/** The loader factories a factory may build on. */
typealias MultiModelLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Builds a model loader. */
interface ModelLoaderFactory {
    fun createFetcher(multiFactory: MultiModelLoaderFactory): ModelLoader
}

/** Loads a Uri model. */
typealias ModelLoader = com.bumptech.glide.load.model.ModelLoader<Uri, Any>

/** Loads android_asset uris through [factory]'s fetchers. */
class AssetUriLoader(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val assetManager: AssetManager,
    private val factory: AssetFetcherFactory
) : com.bumptech.glide.load.model.ModelLoader<Uri, Any> {

    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): LoadData<Any> {
        // "file:///android_asset/" is 22 characters; the asset path follows it.
        val assetPath = model.toString().substring(ASSET_PREFIX_LENGTH)
        @Suppress("UNCHECKED_CAST")
        return LoadData(ObjectKey(model), factory.openAssetFetcher(assetManager, assetPath) as DataFetcher<Any>)
    }

    override fun handles(model: Uri): Boolean =
        "file" == model.scheme && model.pathSegments.isNotEmpty() && "android_asset" == model.pathSegments[0]

    companion object {
        private const val ASSET_PREFIX_LENGTH = 22
    }
}
