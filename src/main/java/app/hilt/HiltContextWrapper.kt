/*
 * Passes a fragment and either a base context or an inflater straight to FragmentContextWrapper,
 * and adds no behaviour of its own.
 */
package app.hilt

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import managers.FragmentContextWrapper

/** [FragmentContextWrapper] under the name HiltFragmentBase uses. */
class HiltContextWrapper : FragmentContextWrapper {
    constructor(base: Context?, fragment: Fragment) : super(base, fragment)
    constructor(baseInflater: LayoutInflater, fragment: Fragment) : super(baseInflater, fragment)
}
