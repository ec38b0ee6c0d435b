package ie

/** Runs the background clean-up's database step. */
class FolderRepository {
    fun execute(step: () -> Any?): Any? = step()
}
