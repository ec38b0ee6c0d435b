package app.model

/** Which media the cleaner screens load: ordinal 0 queries photos, 1 videos. */
enum class MediaType {
    PHOTO,
    VIDEO
}
