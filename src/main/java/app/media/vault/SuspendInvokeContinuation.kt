/*
 * Reads the owner's state via StoreImpl.readState, turning any Throwable into an ErrorState with
 * the coordinator's read version, and pairs it with true.
 */
package app.media.vault

class SuspendInvokeContinuation(
    val owner: StoreImpl,
) : suspend () -> Pair<StoreState, Boolean> {

    override suspend fun invoke(): Pair<StoreState, Boolean> {
        val state: StoreState = try {
            StoreImpl.readState(owner, true) as StoreState
        } catch (th: Throwable) {
            ErrorState(th, owner.coordinator().readVersion())
        }
        return Pair(state, true)
    }
}
