package common

/** Another name the code gives util.AppUtils. */
typealias UiUtils = util.AppUtils
