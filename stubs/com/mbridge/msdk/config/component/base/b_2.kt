// Stands in for a Mintegral (mbridge) SDK component list (not served).
package com.mbridge.msdk.config.component.base

class b_2(@JvmField val items: List<Any?>)
