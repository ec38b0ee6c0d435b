package app.database

import androidx.room.RoomDatabase

/**
 * The callback AppDatabase is built with; it adds nothing to Room's create and open steps.
 */
object DatabaseCallback : RoomDatabase.Callback()
