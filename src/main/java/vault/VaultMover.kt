package vault

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import app.lockstate.ScreenMode
import com.torteren.antivirus.clean.aztac.R
import kotlin.jvm.internal.Ref
import options.Bundle2
import app.serialization.lookup.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull

/** Choice helpers of the forgot-password dialog. */
object VaultMover {
    /** Picks the first choice (change the pattern) and shows it selected. */
    @JvmStatic
    fun selectFirstOption(selected: Ref.ObjectRef<Any?>, binding: Bundle2, activity: Activity) {
        selected.element = ScreenMode.CHANGE_PASSWORD
        (binding.firstOptionIcon as ImageView).setImageResource(R.drawable.ic_select_round_blue)
        (binding.secondOptionIcon as ImageView).setImageResource(R.drawable.ic_unselect_round)
        (binding.firstOptionText as TextView).setTextColor(activity.getColor(R.color.darkest_gray_2))
        (binding.secondOptionText as TextView).setTextColor(activity.getColor(R.color.semi_dark_gray))
    }

    // The serializer lookups the copied kotlinx.serialization code (glide c_2.X) calls here.

    /** The generated or built-in serializer of [type], or null. */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun serializerOrNull(type: KClass<*>): KSerializer<Any>? = (type as KClass<Any>).serializerOrNull()

    /** The type arguments' serializers; a missing one throws with [failOnMissing], else gives null. */
    @JvmStatic
    fun serializersForArguments(module: SerializersModule, args: List<KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        serializersForParameters(module, args, failOnMissing)

    /** The serializer of generic [type] over [serializers]; [elementClassifier] gives an array's element class. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun parametrizedSerializerOrNull(type: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifier: () -> Any?): KSerializer<out Any>? =
        app.serialization.lookup.parametrizedSerializerOrNull(type as KClass<Any>, serializers) { elementClassifier() as KClassifier? }
}
