/*
 * Holds an Android Context in a property and defines nothing else.
 */
package hidden

import android.content.Context

class VaultContextHolder(val context: Context) {

}
