package app.jsontree

import app.json.Node

/** Builds a JSON tree: each element is put under the tag (key) current when it was read. */
abstract class Parser {
    /** The tags of the elements being read, innermost last. */
    @JvmField
    val tags = ArrayList<String>()

    abstract fun putElement(node: Node, tag: String)
}
