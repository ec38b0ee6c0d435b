package category

/** Device categories as 1-based values: television, mobile, other. */
object CategoryValues {
    const val television = 1
    const val mobile = 2
    const val other = 3
}
