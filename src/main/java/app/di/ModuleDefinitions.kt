package app.di

import android.content.Context
import android.net.ConnectivityManager
import app.connection.ConnectionChecker
import app.data.DataCache
import app.data.DataMapper
import app.data.DataRepository
import app.data.DataSource
import app.data.DataStore
import app.data.DataSync
import app.network.NetworkClient
import app.network.NetworkMonitor
import app.network.NetworkRepository
import app.settings.SettingsReader
import app.settings.SettingsWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions of the cloud-scan network module (MultiTaskFunction kind 2): [kind] picks what
 * is built, each from the others in the same Koin scope.
 */
class ModuleDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        7 -> DataRepository(scope.get(), scope.get(), scope.get())
        8 -> DataMapper()
        // The id the client names the app by: its package name.
        9 -> scope.get<Context>().packageName
        10 -> SettingsReader(scope.get<Context>())
        11 -> SettingsWriter(scope.get<Context>())
        12 -> NetworkClient(scope.get<String>())
        13 -> DataSync(scope.get(), scope.get())
        14 -> DataStore(scope.get(), scope.get())
        15 -> DataSource(scope.get(), scope.get())
        16 -> DataCache()
        17 -> ConnectionChecker(scope.get())
        18 -> NetworkMonitor(scope.get<ConnectionChecker>())
        19 -> scope.get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        20 -> NetworkRepository(scope.get<NetworkClient>(), scope.get<NetworkMonitor>())
        else -> throw IllegalArgumentException("No definition for kind $kind")
    }
}
