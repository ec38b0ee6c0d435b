package dialogs

/**
 * The answer handler of the settings-permission dialog shown as a storage rationale: it captures
 * nothing, so the dialog's answer (the settings Intent, or "" on close) is dropped. kind names the
 * screen (0 app manager, 9 duplicate files).
 */
class SettingsRationaleCallback(val kind: Int) : (Any) -> Unit {
    override fun invoke(answer: Any) {}
}
