package provider

/** Supplies one provided value (a Dagger-style provider). */
interface ValueProvider {
    fun zza(): Any
}
