package fontresources

/** A font family declared in resources as its font files (FontResourcesParserCompat pattern). */
class FontFamilyFilesEntry(val entries: Array<FontFileEntry>)

/** One font file of a family resource. */
class FontFileEntry(
    val fileName: String,
    val weight: Int,
    val italic: Boolean,
    val variationSettings: String?,
    val ttcIndex: Int,
    val resourceId: Int
)
