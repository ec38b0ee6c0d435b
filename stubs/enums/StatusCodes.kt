// Stand-in for Firebase Installations' RegistrationStatus (not served), as 1-based codes: the
// stored number is the status minus one.
package enums

object StatusCodes {
    /** The first [count] statuses, 1..count. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun toCode(status: Int): Int = status - 1
}
