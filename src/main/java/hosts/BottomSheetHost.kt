package hosts

/** A screen that shows bottom sheets (agreement, exit) over itself. */
interface BottomSheetHost : host.BaseActi
