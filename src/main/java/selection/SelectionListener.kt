package selection

typealias SelectionListener = app.misc.SelectionListener
