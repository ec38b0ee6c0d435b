package sqliteapi

import ui.chips.ChipGroupController

/** Creates the open helper for the database a configuration describes. */
interface DatabaseOpenHelperFactory {
    fun create(configuration: ChipGroupController): DatabaseOpenHelper
}
