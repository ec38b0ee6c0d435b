// Stands in for kotlin.Unit under the obfuscated name the copied coroutine bodies use.
package vg

object x_2 {
    @JvmField
    val a: Unit = Unit
}
