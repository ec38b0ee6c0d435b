/*
 * Time in milliseconds for one hour slot, optionally tied to a package.
 */
package app.cleaner.model

data class HourModel(
    val hour: Int,
    val timeInMillis: Long,
    val pkgName: String = ""
)
