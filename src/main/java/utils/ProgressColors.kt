package utils

/**
 * Colour ramps for the junk cleaner's header, one "#RRGGBB" entry per progress value 0..100.
 * junkColors runs from the screen blue (0, clean) to red (100, all junk still there); cleanColors
 * runs from the screen blue to green, for a scan that found nothing.
 */
object ProgressColors {
    private const val BLUE = 0x1E88E5
    private const val RED = 0xE53935
    private const val GREEN = 0x43A047

    val junkColors: List<String> = ramp(BLUE, RED)
    val cleanColors: List<String> = ramp(BLUE, GREEN)

    private fun ramp(from: Int, to: Int): List<String> = (0..100).map { step ->
        fun channel(shift: Int): Int {
            val a = (from shr shift) and 0xFF
            val b = (to shr shift) and 0xFF
            return a + (b - a) * step / 100
        }
        String.format("#%02X%02X%02X", channel(16), channel(8), channel(0))
    }
}
