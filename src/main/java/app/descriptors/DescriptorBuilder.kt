package app.descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

/** Collects the elements and annotations of a descriptor being built, in the order they are added. */
class DescriptorBuilder(@JvmField val serialName: String) {
    var annotations: List<Annotation> = emptyList()

    @JvmField
    val elementNames = ArrayList<String>()

    @JvmField
    val elementDescriptors = ArrayList<SerialDescriptor>()

    companion object {
        /** Adds element [name] described by [descriptor]; a name already added throws. */
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, name: String, descriptor: SerialDescriptor) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered in ${builder.serialName}" }
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
