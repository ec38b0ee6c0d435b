package usage

/** What app usage rows and charts show: screen time or launch count. */
enum class TimeMode {
    TIME,
    COUNT
}
