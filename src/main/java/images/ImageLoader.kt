package images

import android.content.Context
import com.bumptech.glide.RequestManager

/** The application's image loader: the Glide request manager bound to the application context. */
class ImageLoader(@JvmField val context: Context, @JvmField val requestManager: RequestManager)
