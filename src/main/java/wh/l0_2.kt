// Stands in for kotlinx.coroutines' MutableStateFlow under the obfuscated name the vault view
// models use: j() reads the value, i(expect, update) is compareAndSet.
package wh

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface l0_2 : MutableStateFlow<Any?> {
    fun j(): Any? = value

    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}
