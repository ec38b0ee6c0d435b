package u9

/** Custom crash-report keys, guarded by the instance's own lock. */
class d_2 {
    @JvmField val a: MutableMap<String, String> = HashMap()
}
