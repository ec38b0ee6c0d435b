package utils

/** Another name the code gives util.AppUtils. */
typealias AppUtils = util.AppUtils
