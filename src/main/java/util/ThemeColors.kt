package util

import app.billing.ColorPalettes

/** The deep-scan screen's colours: the same default palette as ColorPalettes. */
object ThemeColors {
    val defaultColors: List<String> get() = ColorPalettes.defaultPalettes
}
