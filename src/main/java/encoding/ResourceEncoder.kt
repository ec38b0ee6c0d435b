package encoding

import java.io.File

/** Writes a decoded resource to a cache file; the strategy tells how it is cached (2 = transformed). */
interface ResourceEncoder {
    fun encode(resource: Any?, file: File?, options: SpecsViewHolder?): Boolean

    fun getEncodeStrategy(options: SpecsViewHolder?): Int
}
