package store

/** Turns a store's current data into its next data (datastore update pattern). */
interface Transformer {
    fun transform(input: TransformerInput): Any?
}

/** The data a [Transformer] starts from. */
class TransformerInput(val data: Any?)
