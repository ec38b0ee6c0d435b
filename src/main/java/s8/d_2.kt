package s8

/** A text field end icon that can be checked. */
abstract class d_2 {
    abstract fun s(checked: Boolean)
}
