package b4

/** Runs its target Runnable on the executor it is handed to (kind 16: an intent-service task). */
class b_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as Runnable).run()
    }
}
