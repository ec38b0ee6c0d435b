package sa

/** An intent-handling task run on its own executor [d]. */
abstract class p_2(@JvmField val d: Any?) : Runnable
