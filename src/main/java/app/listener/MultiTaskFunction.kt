/*
 * Implements ValueTransform as one function whose behavior is chosen by multi. Its branches cover
 * dependency registration, Room-style SQLite reads and a delete over an open SQLiteConnection, a
 * coroutine context element check, map entry formatting and Boolean no-ops. Each invoke call casts
 * its argument to the type its branch expects, so a mismatched value throws ClassCastException.
 * The database branches prepare a statement, step through its rows and close it in a finally
 * block, returning new ArrayLists to the caller. No state is kept between calls; the only field is
 * the selector fixed at construction.
 */
package app.listener

import android.net.ConnectivityManager
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.connection.ConnectionChecker
import kotlin.coroutines.CoroutineContext
import app.data.DataCache
import app.data.DataMapper
import app.data.DataRepository
import app.data.DataSource
import app.data.DataStore
import app.data.DataSync
import app.di.Definition
import app.di.FactoryProvider
import app.di.ModuleDefinitions
import app.di.Scopes
import kotlinx.coroutines.ThreadContextElement
import app.function.ValueTransform
import app.model.FileEntity
import app.model.NotificationModel
import app.network.NetworkClient
import app.network.NetworkMonitor
import app.network.NetworkRepository
import app.settings.SettingsReader
import app.settings.SettingsWriter
import app.tasks.ModuleBuilder
import java.util.Arrays

/**
 * multi picks the branch. 0 and any value outside 1..8 consume a Boolean and return Unit; the
 * branches 1 to 8 each expect a different argument type.
 */
class MultiTaskFunction (
     val multi:  Int
)  : ValueTransform {

    /**
     * Returns Unit for the side-effect branches, a nullable element for 1, an ArrayList for 3, 4,
     * 5 and 7, and a String for 8. Callers must know which shape their selector yields.
     */
    override fun invoke(it: Any?): Any? {
        return when (multi) {
            0 -> {
                // The cast only asserts the type; the Boolean itself is discarded.
                it as Boolean

                Unit
            }

            1 -> {
                // The hard cast to Element throws for any other input, while the soft cast that
                // follows never throws.
                val value = it as CoroutineContext.Element

                // Safe cast: yields null instead of throwing when the element is not a
                // ThreadContextElement<*>.
                value  as? ThreadContextElement<*>
            }

            2 -> {
                val value = it as ModuleBuilder
                // Every definition below is bound in this one root scope.
                val root = Scopes.root

                // Registers one factory definition per injected type
                value.register(FactoryProvider(Definition(root, NetworkClient::class, ModuleDefinitions(12))))
                value.register(FactoryProvider(Definition(root, ConnectionChecker::class, ModuleDefinitions(17))))
                value.register(FactoryProvider(Definition(root, NetworkMonitor::class, ModuleDefinitions(18))))
                value.register(FactoryProvider(Definition(root, ConnectivityManager::class, ModuleDefinitions(19))))
                value.register(FactoryProvider(Definition(root, NetworkRepository::class, ModuleDefinitions(20))))
                // The ModuleDefinitions indices run 12, 17 to 20, then 7 to 11 and 13 to 16. Each
                // is used once, so every index from 7 to 20 is bound to exactly one type.
                value.register(FactoryProvider(Definition(root, DataRepository::class, ModuleDefinitions(7))))
                value.register(FactoryProvider(Definition(root, DataMapper::class, ModuleDefinitions(8))))
                value.register(FactoryProvider(Definition(root, String::class, ModuleDefinitions(9))))
                value.register(FactoryProvider(Definition(root, SettingsReader::class, ModuleDefinitions(10))))
                value.register(FactoryProvider(Definition(root, SettingsWriter::class, ModuleDefinitions(11))))
                value.register(FactoryProvider(Definition(root, DataSync::class, ModuleDefinitions(13))))
                value.register(FactoryProvider(Definition(root, DataStore::class, ModuleDefinitions(14))))
                value.register(FactoryProvider(Definition(root, DataSource::class, ModuleDefinitions(15))))
                value.register(FactoryProvider(Definition(root, DataCache::class, ModuleDefinitions(16))))

                // Returns Unit; the only effect is the register calls on the passed builder.
                Unit
            }

            3 -> {
                val `$connection` = it as SQLiteConnection
                // Selects trashed hidden files, newest creationDate first. The flag is compared as
                // an integer, so 1 picks the trashed rows.
                val _sql = "SELECT * FROM hidden_files WHERE isTrashed = 1 ORDER BY creationDate DESC"
                // prepare runs before try, so a failed prepare leaves nothing to close. Once the
                // statement exists, the finally block closes it on a normal return and on an
                // exception alike.
                val _stmt = `$connection`.prepare(_sql)
                try {
                    // Columns are found by name once, before the loop, so their order in the table
                    // does not matter. getColumnIndexOrThrow fails the whole query if any named
                    // column is missing.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOriginalFilePath: Int =
                        getColumnIndexOrThrow(_stmt, "originalFilePath")
                    val _columnIndexOfPrivateFilePath: Int =
                        getColumnIndexOrThrow(_stmt, "privateFilePath")
                    val _columnIndexOfOriginalFileName: Int =
                        getColumnIndexOrThrow(_stmt, "originalFileName")
                    val _columnIndexOfPrivateFileName: Int =
                        getColumnIndexOrThrow(_stmt, "privateFileName")
                    val _columnIndexOfFileExtension: Int =
                        getColumnIndexOrThrow(_stmt, "fileExtension")
                    val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                    val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
                    val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                    val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
                    val _columnIndexOfFileDuration: Int = getColumnIndexOrThrow(_stmt, "fileDuration")
                    val _columnIndexOfIsTrashed: Int = getColumnIndexOrThrow(_stmt, "isTrashed")
                    val _columnIndexOfDeletionDate: Int = getColumnIndexOrThrow(_stmt, "deletionDate")
                    val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
                    // Stays empty when no row matches; this branch never returns null.
                    val _result: ArrayList<FileEntity> = arrayListOf<FileEntity>()
                    // step moves to the next row and returns false after the last one, which ends
                    // the loop.
                    while (_stmt.step()) {
                        val _item: FileEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOriginalFilePath: String
                        _tmpOriginalFilePath = _stmt.getText(_columnIndexOfOriginalFilePath)
                        val _tmpPrivateFilePath: String
                        _tmpPrivateFilePath = _stmt.getText(_columnIndexOfPrivateFilePath)
                        val _tmpOriginalFileName: String
                        _tmpOriginalFileName = _stmt.getText(_columnIndexOfOriginalFileName)
                        val _tmpPrivateFileName: String
                        _tmpPrivateFileName = _stmt.getText(_columnIndexOfPrivateFileName)
                        val _tmpFileExtension: String
                        _tmpFileExtension = _stmt.getText(_columnIndexOfFileExtension)
                        val _tmpFileType: String
                        _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                        val _tmpFolderName: String
                        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
                        val _tmpMimeType: String
                        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                        val _tmpFileSize: Long
                        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                        val _tmpFileDuration: Long
                        _tmpFileDuration = _stmt.getLong(_columnIndexOfFileDuration)
                        val _tmpIsTrashed: Boolean
                        val _tmp: Int
                        // SQLite has no boolean type, so the flag is read as a long and any
                        // non-zero value maps to true. Because the query filters on isTrashed = 1,
                        // integer-stored rows here always come out true.
                        _tmp = _stmt.getLong(_columnIndexOfIsTrashed).toInt()
                        _tmpIsTrashed = _tmp != 0
                        val _tmpDeletionDate: Long
                        _tmpDeletionDate = _stmt.getLong(_columnIndexOfDeletionDate)
                        val _tmpCreationDate: Long
                        _tmpCreationDate = _stmt.getLong(_columnIndexOfCreationDate)
                        // The arguments are positional and must follow FileEntity's constructor
                        // order. Adding or reordering a column means changing both the index
                        // lookups and this call.
                        _item =
                            FileEntity(_tmpId,_tmpOriginalFilePath,_tmpPrivateFilePath,_tmpOriginalFileName,_tmpPrivateFileName,_tmpFileExtension,_tmpFileType,_tmpFolderName,_tmpMimeType,_tmpFileSize,_tmpFileDuration,_tmpIsTrashed,_tmpDeletionDate,_tmpCreationDate,)
                        _result.add(_item)
                    }
                    // Returning inside try still runs finally, so the statement is closed before
                    // the list reaches the caller.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            4 -> {
                val `$connection` = it as SQLiteConnection
                // Same mapping as branch 3, but for rows outside the trash. The two copies must be
                // kept in step whenever FileEntity changes.
                val _sql = "SELECT * FROM hidden_files WHERE isTrashed = 0 ORDER BY creationDate DESC"
                val _stmt = `$connection`.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOriginalFilePath: Int =
                        getColumnIndexOrThrow(_stmt, "originalFilePath")
                    val _columnIndexOfPrivateFilePath: Int =
                        getColumnIndexOrThrow(_stmt, "privateFilePath")
                    val _columnIndexOfOriginalFileName: Int =
                        getColumnIndexOrThrow(_stmt, "originalFileName")
                    val _columnIndexOfPrivateFileName: Int =
                        getColumnIndexOrThrow(_stmt, "privateFileName")
                    val _columnIndexOfFileExtension: Int =
                        getColumnIndexOrThrow(_stmt, "fileExtension")
                    val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                    val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
                    val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                    val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
                    val _columnIndexOfFileDuration: Int = getColumnIndexOrThrow(_stmt, "fileDuration")
                    val _columnIndexOfIsTrashed: Int = getColumnIndexOrThrow(_stmt, "isTrashed")
                    val _columnIndexOfDeletionDate: Int = getColumnIndexOrThrow(_stmt, "deletionDate")
                    val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
                    val _result: ArrayList<FileEntity> = arrayListOf<FileEntity>()
                    while (_stmt.step()) {
                        val _item: FileEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOriginalFilePath: String
                        _tmpOriginalFilePath = _stmt.getText(_columnIndexOfOriginalFilePath)
                        val _tmpPrivateFilePath: String
                        _tmpPrivateFilePath = _stmt.getText(_columnIndexOfPrivateFilePath)
                        val _tmpOriginalFileName: String
                        _tmpOriginalFileName = _stmt.getText(_columnIndexOfOriginalFileName)
                        val _tmpPrivateFileName: String
                        _tmpPrivateFileName = _stmt.getText(_columnIndexOfPrivateFileName)
                        val _tmpFileExtension: String
                        _tmpFileExtension = _stmt.getText(_columnIndexOfFileExtension)
                        val _tmpFileType: String
                        _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                        val _tmpFolderName: String
                        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
                        val _tmpMimeType: String
                        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                        val _tmpFileSize: Long
                        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                        val _tmpFileDuration: Long
                        _tmpFileDuration = _stmt.getLong(_columnIndexOfFileDuration)
                        val _tmpIsTrashed: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsTrashed).toInt()
                        // With the isTrashed = 0 filter, integer-stored rows give _tmp = 0, so the
                        // flag is always false in this branch.
                        _tmpIsTrashed = _tmp != 0
                        val _tmpDeletionDate: Long
                        _tmpDeletionDate = _stmt.getLong(_columnIndexOfDeletionDate)
                        val _tmpCreationDate: Long
                        _tmpCreationDate = _stmt.getLong(_columnIndexOfCreationDate)
                        _item =
                            FileEntity(_tmpId,_tmpOriginalFilePath,_tmpPrivateFilePath,_tmpOriginalFileName,_tmpPrivateFileName,_tmpFileExtension,_tmpFileType,_tmpFolderName,_tmpMimeType,_tmpFileSize,_tmpFileDuration,_tmpIsTrashed,_tmpDeletionDate,_tmpCreationDate,)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            5 -> {
                val `$connection` = it as SQLiteConnection
                // Reads only the first column of each LockedApps row, by position rather than by
                // name, so the result depends on the table's column order.
                val _sql = "SELECT * FROM LockedApps"
                val _stmt = `$connection`.prepare(_sql)
                try {
               // Returns an empty list when no apps are locked.
               val _result = ArrayList<String>()
                    while (_stmt.step()) {
                        val _item: String
                        _item = _stmt.getText(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            6 -> {
                val `$connection` = it as SQLiteConnection
                // Deletes every row. A single step executes the statement, and there are no result
                // rows to read.
                val _sql = "DELETE FROM NotificationModel"
                val _stmt = `$connection`.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            7 -> {
                val `$connection` = it as SQLiteConnection
                // Reads all stored notifications with no ORDER BY, so the list comes back in
                // whatever order SQLite yields.
                val _sql = "SELECT * from NotificationModel"
                val _stmt = `$connection`.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                    val _columnIndexOfPkgName: Int = getColumnIndexOrThrow(_stmt, "pkgName")
                    val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _result: ArrayList<NotificationModel> = arrayListOf<NotificationModel>()
                    while (_stmt.step()) {
                        val _item: NotificationModel
                        val _tmpId: Int
                        // The id is read as a long and narrowed to Int for the model. A value past
                        // Int.MAX_VALUE wraps, so 2147483648 becomes -2147483648.
                        _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpMessage: String
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                        val _tmpPkgName: String
                        _tmpPkgName = _stmt.getText(_columnIndexOfPkgName)
                        val _tmpAppName: String
                        _tmpAppName = _stmt.getText(_columnIndexOfAppName)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        // The arguments are positional and must follow NotificationModel's
                        // constructor order: id, title, message, pkgName, appName, timeInMillis.
                        _item =
                            NotificationModel(_tmpId,_tmpTitle,_tmpMessage,_tmpPkgName,_tmpAppName,_tmpTimeInMillis,)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            8 -> {
                val data = it as Map.Entry<String, *>

                // Formats the entry as "key : value" and expands object arrays with
                // Arrays.toString. Example: key ids with arrayOf(1, 2) gives "ids : [1, 2]", and a
                // null value gives "ids : null". Primitive arrays such as IntArray are not
                // Array<*>, so they fall through to their default toString.
                data.key + " : " + (if (data.value is Array<*>)
                    Arrays.toString(data.value as Array<*>?) as Any?
                else
                    data.value)
            }

            else -> {
                // Negative selectors also land here. A non-Boolean argument throws before Unit is
                // returned.
                it as Boolean

                Unit
            }
        }
    }
}
