package dialogs

/** Another name the code gives dialog.DialogUtils. */
typealias DialogUtils = dialog.DialogUtils
