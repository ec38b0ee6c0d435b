package app.lock.viewmodel

/** How sensitive a locked app is, from its name (c_2.I). */
enum class IconKey { LOW, MEDIUM, HIGH, VERY_HIGH }
