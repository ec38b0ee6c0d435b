package com.google.common.util.concurrent

/** A holder whose text form is its value's (d_2.toString of kind 1). */
class x0_2(@JvmField val e: Any?)
