// Stand-in for Firebase Sessions' session-update source (not served).
package sessions

enum class UpdateSource {
    GENERAL,
    FALLBACK
}
