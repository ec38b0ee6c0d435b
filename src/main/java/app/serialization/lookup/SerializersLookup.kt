package app.serialization.lookup

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Serializers for the type arguments, in order. With failOnMissing a missing one throws; without
 * it the whole lookup gives null.
 */
fun serializersForParameters(
    module: SerializersModule,
    types: List<KType>,
    failOnMissing: Boolean
): List<KSerializer<Any?>>? {
    return if (failOnMissing) {
        types.map { module.serializer(it) }
    } else {
        types.map { module.serializerOrNull(it) ?: return null }
    }
}

/**
 * The serializer of a generic class given its type arguments' serializers: the built-in
 * collections, pairs, triples and arrays first, then the class's generated companion
 * serializer(...) factory; null when there is none.
 */
@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
fun parametrizedSerializerOrNull(
    clazz: KClass<Any>,
    serializers: List<KSerializer<Any?>>,
    elementClassifierIfArray: () -> KClassifier?
): KSerializer<out Any>? {
    val builtin: KSerializer<out Any>? = when (clazz) {
        Collection::class, List::class, MutableList::class, ArrayList::class -> ListSerializer(serializers[0])
        Set::class, MutableSet::class, HashSet::class, LinkedHashSet::class -> SetSerializer(serializers[0])
        Map::class, MutableMap::class, HashMap::class, LinkedHashMap::class -> MapSerializer(serializers[0], serializers[1])
        Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
        Pair::class -> PairSerializer(serializers[0], serializers[1])
        Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
        else -> null
    }
    if (builtin != null) return builtin
    if (clazz.java.isArray) {
        val elementClass = elementClassifierIfArray() as KClass<Any>
        return ArraySerializer(elementClass, serializers[0]) as KSerializer<out Any>
    }
    return try {
        val companion = clazz.java.getDeclaredField("Companion").get(null)
        val factory = companion.javaClass.methods.firstOrNull {
            it.name == "serializer" && it.parameterTypes.size == serializers.size
        } ?: return null
        factory.invoke(companion, *serializers.toTypedArray()) as KSerializer<out Any>?
    } catch (e: NoSuchFieldException) {
        null
    }
}

/** A serializer of any type, as the copied lookup (glide c_2.X) returns it. */
typealias AnySerializer = KSerializer<*>
