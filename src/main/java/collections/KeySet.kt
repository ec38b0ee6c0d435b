package collections

/** The class names of the view models a component builds itself (Hilt view-model key set). */
class KeySet(val classNames: Set<String>) {
    operator fun contains(className: String): Boolean = className in classNames
}
