package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.TypefaceCompatUtil
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import java.io.File
import java.io.InputStream

/**
 * A window's system-bar controller (see app.dispatch2.WindowInsetsControllerApi30), with the
 * temp-file helpers of androidx.core's TypefaceCompatUtil the code reaches under this name.
 */
abstract class e_2 {

    /** Dark (true) or light (false) status-bar icons. */
    abstract fun z(light: Boolean)

    /** Dark (true) or light (false) navigation-bar icons. */
    abstract fun y(light: Boolean)

    companion object {
        @JvmStatic
        fun o(context: Context): File? = TypefaceCompatUtil.getTempFile(context)

        @JvmStatic
        fun k(file: File, input: InputStream): Boolean = TypefaceCompatUtil.copyToFile(file, input)

        @JvmStatic
        fun j(file: File, resources: Resources, id: Int): Boolean =
            TypefaceCompatUtil.copyToFile(file, resources, id)

        /**
         * kotlinx.serialization's buildSerialDescriptor: a descriptor named [serialName] of [kind]
         * whose elements and annotations [builderAction] adds to the builder it is given.
         */
        @JvmStatic
        fun f(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builderAction: (DescriptorBuilder) -> Any?
        ): SerialDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val builder = DescriptorBuilder(serialName)
            builderAction(builder)
            return DescriptorImpl(serialName, kind, builder, typeParameters.toList())
        }
    }
}
