/*
 * Implements a two-argument function whose behaviour is fixed by the constructor's kind, so one
 * class serves as many separate callbacks. These are serializer lookups for parameterized types,
 * descending comparators on usage totals, Koin definitions that build scanning, caching and
 * network objects from a Scope, and fold steps over coroutine context elements. For the definition
 * kinds, the first argument is the Scope and the second goes unused. For comparators and folds,
 * both arguments are the values being compared or accumulated. Every branch casts its arguments
 * without checking, so pairing a kind with the wrong argument types throws ClassCastException.
 */
package app.serialization

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.cleaner.model.AppUsage
import app.context.CombinedContext
import app.coroutines.ThreadContextElement
import app.coroutines.ThreadState
import app.device.ConnectivityChecker
import app.device.DeviceManager
import app.device.ScanEnvironment
import app.device.SettingListRepository
import app.dispatch.MultiHandler
import app.function.PairTransform
import app.paging.CacheConfig
import app.paging.CacheFactory
import app.paging.CacheManager
import app.paging.NetworkManager
import app.paging.ScanController
import app.paging.VirusScanner
import app.process.CloudScanClient
import app.process.CloudScanClientFactory
import app.region.ServerRegion
import app.serialization.builtins.nullable
import app.serialization.lookup.parametrizedSerializerOrNull
import app.serialization.lookup.serializersForParameters
import app.serialization.modules.EmptySerializersModule
import app.storage.StorageHelper
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import org.koin.core.scope.Scope

/**
 * kind is set once at construction and picks the branch in invoke; any kind other than 0 to 25
 * falls through to the context-merge branch at the end.
 */
class DefinitionLambda internal constructor(private val kind: Int) : PairTransform {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // Resolves one serializer per type argument against the empty module; the non-null
                // assertion throws if that lookup returns null.
                val serializers = serializersForParameters(EmptySerializersModule, types, true)!!
                // types[0] is read only if the callee invokes the lambda, so the first type
                // argument's classifier is supplied lazily.
                return parametrizedSerializerOrNull(clazz, serializers) { types[0].classifier }
            }
            1 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = serializersForParameters(EmptySerializersModule, types, true)!!
                val serializer = parametrizedSerializerOrNull(clazz, serializers) { types[0].classifier }
                // Same lookup as kind 0, but a found serializer is wrapped to also accept null,
                // while a failed lookup still yields plain null.
                return if (serializer != null) nullable(serializer) else null
            }
            // Sort by total time, largest first
            2 -> return (second as AppUsage).totalTime.compareTo((first as AppUsage).totalTime)
            // Same descending order as kind 2: with first.totalTime 5 and second.totalTime 9 the
            // result is positive, so the entry with 9 sorts ahead.
            3 -> return (second as AppUsage).totalTime.compareTo((first as AppUsage).totalTime)
            // Identity on a Boolean, usable as a predicate that keeps true values; second is
            // ignored.
            4 -> return first as Boolean
            // Adds one element to a context, and plus replaces any element already stored under
            // the same key; kinds 5 and 6 behave the same.
            5 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            6 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            7 -> {
                (first as Scope).get<SettingListRepository>()
                return NetworkManager()
            }
            8 -> {
                val scope = first as Scope
                // Koin's get throws if either dependency has no definition in the scope, so both
                // must be registered before CacheConfig is requested.
                return CacheConfig(scope.get<SettingListRepository>(), scope.get<Context>())
            }
            9 -> return ""
            // Registered so kind 11 can later read its context and timeouts from the scope.
            10 -> return CloudScanClientFactory((first as Scope).get<Context>())
            11 -> {
                val scope = first as Scope
                scope.get<ConnectivityChecker>()
                val factory = scope.get<CloudScanClientFactory>()
                scope.get<String>()
                val client = CloudScanClient()
                val baseUrls = HashMap<ServerRegion?, String>()
                baseUrls[ServerRegion.INTL] = "https://sla-intl.trustlook.com/"
                baseUrls[ServerRegion.CHN] = "https://api.luweitech.com/"
                baseUrls[ServerRegion.BAIDU] = "http://queryapi-1431840856.bceapp.com/"
                // The client starts idle, with status 0 and running false.
                client.status = 0
                client.running = false
                val mainLooper = Looper.getMainLooper()
                MultiHandler(client, mainLooper)
                val context = factory.context
                // The client shares the factory's context, and the !! below throws if that context
                // is null.
                client.context = context
                val baseUrl = baseUrls[null]
                // Reset the stored settings but keep the expiry time
                val expire = context!!.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", 0).getLong("key_expire", 0L)
                // The expiry is read before clearing because clear removes every key, and it is
                // then written back; with no stored expiry the default 0 is restored.
                val clearEditor = context.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", 0).edit()
                clearEditor.clear()
                // apply queues the clear, and the later commits on fresh editors write the
                // surviving values into the same preferences file.
                clearEditor.apply()
                val expireEditor = context.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", 0).edit()
                expireEditor.putLong("key_expire", expire)
                expireEditor.commit()
                val connectionTimeout = factory.connectionTimeout
                val connectionEditor = context.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", 0).edit()
                // Both factory timeouts are stored beside the preserved expiry, each committed on
                // its own editor.
                connectionEditor.putInt("client_connection_timeout", connectionTimeout)
                connectionEditor.commit()
                val socketTimeout = factory.socketTimeout
                val socketEditor = context.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", 0).edit()
                socketEditor.putInt("client_socket_timeout", socketTimeout)
                socketEditor.commit()
                return client
            }
            // Returns ScanEnvironment itself and ignores both arguments.
            12 -> return ScanEnvironment
            13 -> {
                val scope = first as Scope
                // All six dependencies are resolved at creation time, so each must already have a
                // definition in the scope.
                return VirusScanner(
                    scope.get<Context>(),
                    scope.get<DeviceManager>(),
                    scope.get<NetworkManager>(),
                    scope.get<CacheConfig>(),
                    scope.get<SettingListRepository>(),
                    scope.get<StorageHelper>()
                )
            }
            14 -> {
                val scope = first as Scope
                // Needs VirusScanner from kind 13, so requesting this resolves that scanner and
                // its dependencies first.
                return CacheManager(
                    scope.get<Context>(),
                    scope.get<DeviceManager>(),
                    scope.get<NetworkManager>(),
                    scope.get<CacheConfig>(),
                    scope.get<SettingListRepository>(),
                    scope.get<VirusScanner>(),
                    scope.get<StorageHelper>()
                )
            }
            15 -> {
                val scope = first as Scope
                return CacheFactory(
                    scope.get<CacheConfig>(),
                    scope.get<SettingListRepository>(),
                    scope.get<StorageHelper>(),
                    scope.get<Context>(),
                    scope.get<DeviceManager>()
                )
            }
            16 -> {
                val scope = first as Scope
                // Joins the objects from kinds 13, 14 and 15.
                return ScanController(scope.get<VirusScanner>(), scope.get<CacheManager>(), scope.get<CacheFactory>())
            }
            17 -> return StorageHelper((first as Scope).get<Context>())
            18 -> {
                (first as Scope).get<ConnectivityManager>()
                return ConnectivityChecker()
            }
            // A null service makes the cast to ConnectivityManager throw.
            19 -> return ((first as Scope).get<Context>()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            20 -> {
                (first as Scope).get<CloudScanClient>()
                return DeviceManager()
            }
            // Fold counter on an Int: 0 becomes 1, and 1 becomes 2.
            21 -> return (first as Int) + 1
            22 -> {
                // Count thread context elements; zero means return the element itself
                if (second is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. Trace from 0: the first element is
                    // returned itself, the second gives 2, and the third gives 3; entries that are
                    // not thread context elements leave the accumulator unchanged.
                    val count = first as? Int ?: 1
                    return if (count == 0) second else count + 1
                }
                return first
            }
            23 -> {
                // Keeps the first ThreadContextElement met in a fold. Once the accumulator is
                // non-null it wins, otherwise the current entry is taken if it is such an element.
                val found = first as ThreadContextElement<*>?
                return found ?: second as? ThreadContextElement<*>
            }
            24 -> {
                val state = first as ThreadState
                if (second is ThreadContextElement<*>) {
                    val element = second as ThreadContextElement<Any?>
                    // The value returned by updateThreadContext is stored at the same index as its
                    // element, so values and elements stay parallel.
                    val value = element.updateThreadContext(state.context)
                    val values = state.values
                    val index = state.index
                    values[index] = value
                    val elements = state.elements
                    // index advances only after both writes. The arrays must have room for every
                    // thread context element in the context, or the write goes out of bounds.
                    state.index = index + 1
                    elements[index] = element
                }
                return state
            }
            25 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // The first element is written without a separator; folding A then B gives "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                // Merge an element into a context, keeping the interceptor outermost
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first means an element with that key is replaced, not
                // duplicated.
                val removed = acc.minusKey(element.key)
                // If nothing else remains, the element alone is the result.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        // Without an interceptor, the element is simply combined with the
                        // remaining entries.
                        result = CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            // Example: the accumulator holds only an interceptor D, and E has
                            // another key. Removing D leaves nothing, so the result combines D
                            // with E, with D outermost.
                            result = CombinedContext(interceptor, element)
                        } else {
                            val combined = CombinedContext(element, left)
                            // Otherwise the element joins the remaining entries and the
                            // interceptor wraps both, so it keeps the outermost place after every
                            // merge.
                            result = CombinedContext(interceptor, combined)
                        }
                    }
                }
                return result
            }
        }
    }
}
