/*
 * Declares the scan engine's Koin module. Fourteen types are each registered as a root-scope
 * singleton, and each instance comes from a DefinitionLambda with a fixed kind number.
 */
package app.di

import android.net.ConnectivityManager
import app.device.ConnectivityChecker
import app.device.DeviceManager
import app.device.SettingListRepository
import app.modules.DependencyModule
import app.paging.CacheConfig
import app.paging.CacheFactory
import app.paging.CacheManager
import app.paging.NetworkManager
import app.paging.ScanController
import app.paging.VirusScanner
import app.process.CloudScanClient
import app.process.CloudScanClientFactory
import app.serialization.DefinitionLambda
import app.storage.StorageHelper
import org.koin.core.instance.SingleInstanceFactory
import kotlin.reflect.KClass

object AppModules {
    /** The scan engine: one singleton per type, each built by its DefinitionLambda kind. */
    @JvmField
    val appModule = DependencyModule().apply {
        // Each number selects a case inside DefinitionLambda. Nothing here checks that the object
        // it builds is of the paired type.
        single(NetworkManager::class, 7)
        single(CacheConfig::class, 8)
        single(String::class, 9)
        single(CloudScanClientFactory::class, 10)
        single(CloudScanClient::class, 11)
        single(SettingListRepository::class, 12)
        single(VirusScanner::class, 13)
        single(CacheManager::class, 14)
        single(CacheFactory::class, 15)
        single(ScanController::class, 16)
        single(StorageHelper::class, 17)
        single(ConnectivityChecker::class, 18)
        single(ConnectivityManager::class, 19)
        single(DeviceManager::class, 20)
    }

    private fun DependencyModule.single(type: KClass<*>, kind: Int) {
        val build = DefinitionLambda(kind)
        // Koin builds the instance on the first request and keeps it. The result is forced
        // non-null, so a kind that yields null throws NullPointerException when it is resolved.
        register(SingleInstanceFactory(Definition<Any>(Scopes.root, type) { params -> build.invoke(this, params)!! }))
    }
}
