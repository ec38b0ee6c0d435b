/*
 * Describes the JSON object shape to kotlinx serialization as a map descriptor whose values use
 * ElementSerializer. The serial name, kind, element count and flags are fixed here. Element index
 * lookup and element descriptors are forwarded to the map descriptor built in init. Element names
 * are just the index as a string, and annotations and optionality always answer empty and false.
 */
package app.serial

import builtins.CollectionUtils
import com.bumptech.glide.f_2
import descriptors.DescriptorKinds
import descriptors.SerialDescriptor
import serializers.MapDescriptor
import serializers.StringKeySerializer

/**
 * Descriptor of a JSON object: answers for a map descriptor under its own serial name.
 */
object JsonObjectDescriptor : SerialDescriptor {
    override val serialName: String = "kotlinx.serialization.json.JsonObject"

    val mapDescriptor: MapDescriptor

    init {
        val keySerializer = StringKeySerializer.instance
        mapDescriptor = CollectionUtils.mapSerializer(ElementSerializer.instance).descriptor
    }

    override val isNullable: Boolean
        get() = false

    override fun getElementIndex(name: String): Int = mapDescriptor.getElementIndex(name)

    override val kind: kotlinx.serialization.descriptors.SerialKind
        get() = DescriptorKinds.map

    override val elementsCount: Int
        get() = 2

    /**
     * Index 0 is named "0" and 1 is named "1", matching the two element slots reported by
     * elementsCount.
     */
    override fun getElementName(index: Int): String = index.toString()

    override fun getElementAnnotations(index: Int): List<Annotation> {
        mapDescriptor.getElementAnnotations(index)
        return emptyList()
    }

    override val annotations: List<Annotation>
        get() = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = mapDescriptor.getElementDescriptor(index)

    override val isInline: Boolean
        get() = false

    override fun isElementOptional(index: Int): Boolean {
        mapDescriptor.isElementOptional(index)
        return false
    }
}
