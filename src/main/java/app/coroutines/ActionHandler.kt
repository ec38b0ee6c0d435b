/*
 * Turns one callable object into about thirty unrelated callbacks chosen by kind, each casting
 * target and the incoming data to the types that branch expects, so a wrong pairing fails with
 * ClassCastException only when invoked. The branches cover storing an opened database, releasing a
 * lock, registering an Android Context in a dependency module, building serializer descriptors,
 * native ad load results, parser and preference updates, container startup, screen navigation and
 * view model counters. Kind 18 builds a kind 3 handler itself to fill the context module before it
 * loads the app modules, and the secondary constructor always produces kind 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import app.ads2.NativeAdActivity
import app.ads.NativeAdHelper
import app.ads2.NativeAdLoader
import app.builtins.GeneratedDescriptor
import app.builtins.SingletonSerializer
import app.builtins.TextSerializer
import app.builtins.TripleValueSerializer
import app.common.DatabaseHolder
import app.common.InstanceRegistry
import app.datastore.CorruptionError
import android.database.sqlite.SQLiteDatabase
import app.definitions.Definition
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorImpl
import app.descriptors.DescriptorKinds
import kotlinx.serialization.descriptors.SerialDescriptor
import app.di.AppModules
import app.dialogs.LoadingDialog
import app.factories.ContextProvider
import app.gallery.AlbumViewModel
import app.gallery.PhotosViewModel
import app.gallery.VideosViewModel
import org.koin.core.instance.SingleInstanceFactory
import app.json.Node
import app.jsontree.Parser
import org.koin.core.logger.Level
import app.lock.PatternFragment
import lockscreen.SecurityQuestionFragment
import app.lockstate.PatternAction
import app.lockstate.PatternStep
import app.lockstate.ScreenMode
import app.modules.DependencyModule
import app.naming.TypeNames
import org.koin.core.logger.Logger
import app.prefs.MutablePrefs
import app.registry.ScopeTable
import app.screens.Binding
import kotlinx.serialization.PolymorphicSerializer
import app.sessions.SessionRecord
import app.sessions.SessionStore
import exitscreen.ExitBottomSheet
import exitscreen.FeatureItem
import app.startup.ContainerSetup
import app.state.AppState
import app.sync.Lock
import kotlinx.coroutines.CancellableContinuation
import app.usage.UsageTracker
import app.views.DeferredAction
import app.views.TopBar
import com.bumptech.glide.DescriptorFactory
import com.bumptech.glide.ViewVisibility
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_locker.AppLockerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.MileZaActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

//region ActionHandler (Mixed Action Handler)

class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Produces a kind 2 handler, so invoking it releases the lock with null; the continuation
     * argument is accepted but not stored anywhere.
     */
    constructor(lock: Lock, continuation: CancellableContinuation<Unit>) : this(lock, 2)

    /**
     * Most branches return Unit, the description branches 6, 8, 17 and 26 return a String, 20
     * returns a SessionRecord and 16 returns null; kinds 1 and 22 return whatever the wrapped call
     * returns.
     */
    override fun invoke(data: Any?): Any? {
        return when (kind) {
            // data must be a non-null SQLiteDatabase or the cast throws before the holder is
            // touched.
            0 -> { (target as DatabaseHolder).database = data as SQLiteDatabase; Unit }
            1 -> (target as () -> Any?)()
            2 -> { (target as Lock).release(null); Unit }
            3 -> {
                val context = target as Context
                val module = data as DependencyModule
                // An Application context ends up reachable under both Application and Context,
                // while any other context is registered only under Context.
                val isApplication = context is Application
                val rootQualifier = ScopeTable.rootQualifier
                if (isApplication) {
                    val definition = Definition(rootQualifier, Application::class, ContextProvider(context, 0))
                    val factory = SingleInstanceFactory(definition)
                    module.register(factory)
                    val contextType = Context::class
                    // Adding Context as a secondary type and putting the mapping by hand lets a
                    // lookup for Context resolve to the same single Application factory instead of
                    // needing a second definition.
                    definition.secondaryTypes = definition.secondaryTypes + contextType
                    // The key is the Context type's full name, two colons, then the root
                    // qualifier, matching the form the module uses for its mappings.
                    val mapping = TypeNames.fullName(contextType) + "::" + rootQualifier
                    module.mappings.put(mapping, factory)
                } else {
                    val definition = Definition(rootQualifier, Context::class, ContextProvider(context, 1))
                    module.register(SingleInstanceFactory(definition))
                }
                Unit
            }
            4 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = data as DescriptorBuilder
                // The polymorphic wrapper is described as two elements: a string "type"
                // discriminator and a contextual "value" whose serial name embeds the base class's
                // simple name, e.g. a base class Shape gives
                // kotlinx.serialization.Polymorphic<Shape>.
                DescriptorBuilder.addElement(builder, "type", TextSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "value",
                    DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        DescriptorKinds.contextual, arrayOf<SerialDescriptor>()))
                builder.annotations = emptyList()
                Unit
            }
            5 -> {
                val activity = target as VaultTrashActivity
                val progressTxt = data as Int
                // data is an Int that goes to the trash activity's progress dialog as its progress
                // value.
                LoadingDialog.updateProgress(activity.progressDialog, progressTxt)
                Unit
            }
            // Describes one element as "name: serialName"; for example an element at index 1 named
            // id with an Int descriptor reads "id: kotlin.Int".
            6 -> { (target as DescriptorImpl).run { "${elementNames[data as Int]}: ${elementDescriptors[data].serialName}" } }
            7 -> { (target as SingletonSerializer).run { (data as DescriptorBuilder).annotations = emptyList() }; Unit }
            8 -> { (target as GeneratedDescriptor).run { "${names[data as Int]}: ${elementDescriptor(data).serialName}" } }
            // The three component descriptors are added in the fixed order first, second, third,
            // which makes them element indices 0, 1 and 2.
            9 -> { (target as TripleValueSerializer).run { (data as DescriptorBuilder).let { DescriptorBuilder.addElement(it, "first", firstSerializer.descriptor); DescriptorBuilder.addElement(it, "second", secondSerializer.descriptor); DescriptorBuilder.addElement(it, "third", thirdSerializer.descriptor) } }; Unit }
            // Clears the pending-request flag first, then keeps the loaded ad only if the activity
            // is not finishing, destroyed or being recreated for a configuration change; otherwise
            // the result is dropped, and bind(null) detaches the old binding before the new ad is
            // stored.
            10 -> { val activity = target as NativeAdActivity; activity.adRequested = false; if (!activity.isFinishing && !activity.isDestroyed && !activity.isChangingConfigurations) { activity.nativeAdController().bind(null); activity.nativeAd = data }; Unit }
            // Same guard as kind 10, but checked against the fragment's host activity.
            11 -> { val fragment = target as NativeAdHelper; fragment.shouldLoadAd = false; if (!fragment.activity().isFinishing && !fragment.activity().isDestroyed && !fragment.activity().isChangingConfigurations) { fragment.nativeAdController.bind(null); fragment.nativeAd = data }; Unit }
            // Unlike kinds 10 and 11, the result is stored as a nullable LinearLayout container,
            // so data of any other type throws ClassCastException.
            12 -> { val fragment = target as app.ads2.NativeAdFragment; fragment.isAdActive = false; if (!fragment.activity().isFinishing && !fragment.activity().isDestroyed && !fragment.activity().isChangingConfigurations) { fragment.nativeAdController.bind(null); fragment.adContainer = data as android.widget.LinearLayout? }; Unit }
            // true finishes the activity; false only clears permissionDenied so the screen stays
            // open.
            13 -> { val activity = target as WifiInfoActivity; val shouldClose = data as Boolean; if (shouldClose) activity.finish() else activity.permissionDenied = false; Unit }
            // Attaches the parsed node under the innermost open tag; tags must not be empty or
            // last() throws NoSuchElementException.
            14 -> { (target as Parser).run { putElement(data as Node, tags.last()) }; Unit }
            // Stores the node in a shared reference so code outside this callback can read it
            // afterwards.
            15 -> { (target as Ref.ObjectRef<Node>).element = data as Node; Unit }
            16 -> {
                val tracker = target as UsageTracker
                val prefs = data as MutablePrefs
                val countKey = UsageTracker.countKey
                var count = 0L
                // Keeps only today's date key in each set-valued preference that already contains
                // it, removes the other set-valued entries and counts the survivors; e.g. three
                // sets of which two hold today leave two one-element sets and store 2 under
                // countKey. Entries that are not sets are left untouched.
                for ((key, value) in prefs.asMap()) {
                    if (value is Set<*>) {
                        val today = tracker.dateKey(System.currentTimeMillis())
                        if ((value as Set<Any?>).contains(today)) {
                            // java.util.Set.of returns an immutable one-element set.
                            prefs.set(key, java.util.Set.of(today))
                            count++
                        } else
                            prefs.remove(key)
                    }
                }
                // With no surviving entries the count key is removed rather than storing 0.
                if (count == 0L) prefs.remove(countKey) else prefs.set(countKey, count)
                null
            }
            17 -> {
                val projection = data as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance marks a star projection, printed as "*".
                if (variance == null) "*" else {
                    // A TypeReference is rendered with asString(true) and any other type falls
                    // back to toString(); the result then gets an "in " or "out " prefix for IN or
                    // OUT variance, and nothing for INVARIANT.
                    val name = (type as? TypeReference)?.asString(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> name
                        KVariance.IN -> "in $name"
                        KVariance.OUT -> "out $name"
                    }
                }
            }
            18 -> {
                val application = target as MyApplication
                val setup = data as ContainerSetup
                val container = setup.container
                val logSink = container.logger as Logger
                val level = Level.NONE
                val infoLevel = Level.INFO
                // The info log and the timed module load run only when level is at or below INFO,
                // and level is fixed to NONE here.
                if (level <= infoLevel) {
                    logSink.log(infoLevel, "[init] declare Android Context")
                }
                val contextModule = DependencyModule()
                // Runs the kind 3 branch to register the application context in a fresh module,
                // which is loaded before the app modules with override set to true.
                ActionHandler(application, 3).invoke(contextModule)
                container.loadModules(listOf(contextModule), true)
                val modules = listOf(AppModules.appModule)
                // The app module load uses the setup's overrideAllowed flag, unlike the context
                // module load just before it.
                val overrideAllowed = setup.overrideAllowed
                if (level <= infoLevel) {
                    // The monotonic clock measures the load, and elapsed microseconds are divided
                    // by 1000 to give fractional milliseconds, e.g. 2500 microseconds becomes 2.5
                    // ms.
                    val mark = TimeSource.Monotonic.markNow()
                    container.loadModules(modules, overrideAllowed)
                    val elapsed = mark.elapsedNow()
                    // The timing message is built but not written anywhere.
                    val message = StringBuilder("Started ")
                        .append((container.registry as InstanceRegistry).instances.size)
                        .append(" definitions in ")
                        .append(elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0)
                        .append(" ms")
                        .toString()
                } else {
                    container.loadModules(modules, overrideAllowed)
                }
                Unit
            }
            19 -> {
                val modal = target as ExitBottomSheet
                val feature = data as FeatureItem
                // Ids 1 to 4 open the antivirus, junk cleaner, MileZaActivity and app locker
                // screens; any other id opens nothing, but the sheet is still dismissed.
                when(feature.featureId)
                {
                    1-> modal.startActivity(Intent(modal.requireContext(),
                        AntivirusActivity::class.java))
                    2-> modal.startActivity(Intent(modal.requireContext(),
                        JunkCleanerActivity::class.java))
                    3-> modal.startActivity(Intent(modal.requireContext(),
                        MileZaActivity::class.java))
                    4-> modal.startActivity(Intent(modal.requireContext(),
                        AppLockerActivity::class.java))

                }

                modal.dismiss()
                Unit
            }

            20 -> {
                val store = target as SessionStore
                val error = data as CorruptionError
                // Logs the corruption and returns a replacement record holding a new session from
                // the store's generator, with both other fields null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", error)
                SessionRecord(store.generator.newSession(null), null, null)
            }

            // When data is true, premium state is updated with false and the activity finishes;
            // false does nothing.
            21->(target as PremiumActivity).run { if (data as Boolean) { AppState.premiumState.update(false); finish() } }
            22 -> (target as DeferredAction).invoke()
            // Shows the top bar's filter icon when data is true and hides it otherwise.
            23 -> (target as Binding).run { if (data as Boolean) ViewVisibility.show(((topBar as TopBar).icFilter as ImageView)) else ViewVisibility.hide(((topBar as TopBar).icFilter as ImageView)); Unit }
            // Finishes the usage screen only when data is true.
            24 -> (target as AppUsageActivity).run { if (data as Boolean) finish() }
            25 -> {
                val fragment = target as PatternFragment
                val mode = data as ScreenMode
                // Branches on the mode's ordinal: 0 asks the view model to handle the CHANGE step,
                // 1 opens the security question screen, and any other ordinal throws
                // NoWhenBranchMatchedException.
                when(mode.ordinal)
                {
                    0-> {fragment.viewModel().handle(PatternAction(PatternStep.CHANGE))}

                    1-> {
                        val listener=fragment.listener
                        // Without a listener the forgot-password path does nothing, because the
                        // new screen is handed over only through onResult.
                        if(listener!=null) {
                            val newFragment = SecurityQuestionFragment()
                            val bundle=Bundle()
                            // The From and Feature arguments pass the new screen its origin and
                            // the current fragment's feature.
                            bundle.putString("From","ForgetPassword")
                            bundle.putString("Feature",fragment.feature)
                            newFragment.arguments=bundle
                            listener.onResult(newFragment)

                        }
                    }

                    else-> throw NoWhenBranchMatchedException()
                }

                Unit
            }
            // Guards against a collection that contains itself, so that element prints as "(this
            // Collection)" instead of recursing into toString; a null element prints as "null".
            26 -> { if (data === (target as AbstractCollection<*>)) "(this Collection)" else data.toString() }
            // Kind 27, kind 28 and every unlisted kind, including negatives and anything above 28,
            // push data as an Int count into the photos, videos or album view model respectively.
            27 -> { (target as PhotosViewModel).countState.update(data as Int); Unit }
            28 -> { (target as VideosViewModel).countState.update(data as Int); Unit }
            else -> { (target as AlbumViewModel).countState.update(data as Int); Unit }
        }
    }
}
