package app.bridge

/** Another name the code gives ec.WeakViewRef. */
typealias WeakViewRef = ec.WeakViewRef
