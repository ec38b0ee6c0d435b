package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.TypefaceCompatUtil
import app.descriptors.DescriptorBuilder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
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
        /** Awaits a ListenableFuture from a hand-written suspend block: its value, or COROUTINE_SUSPENDED. */
        @JvmStatic
        fun c(future: com.google.common.util.concurrent.ListenableFuture<*>, continuation: kotlin.coroutines.Continuation<*>): Any? =
            a3.s0_2.b(future, continuation)

        @JvmStatic
        fun o(context: Context): File? = TypefaceCompatUtil.getTempFile(context)

        @JvmStatic
        fun k(file: File, input: InputStream): Boolean = TypefaceCompatUtil.copyToFile(file, input)

        // A null resources throws NullPointerException, which the typeface loader catches.
        @JvmStatic
        fun j(file: File, resources: Resources?, id: Int): Boolean =
            TypefaceCompatUtil.copyToFile(file, resources!!, id)

        /**
         * kotlinx.serialization's buildSerialDescriptor, as the copied serializers call it: a
         * descriptor named [serialName] of [kind] whose elements and annotations [builderAction]
         * adds to the builder it is given.
         */
        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun f(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builderAction: (DescriptorBuilder) -> Any?
        ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) {
            val collected = DescriptorBuilder(serialName)
            builderAction(collected)
            annotations = collected.annotations
            collected.elementNames.forEachIndexed { index, name -> element(name, collected.elementDescriptors[index]) }
        }
    }
}
