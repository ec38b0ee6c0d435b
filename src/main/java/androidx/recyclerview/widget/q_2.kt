package androidx.recyclerview.widget

import app.cleaner.model.AppModel
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel

/**
 * App-own list orders picked by [kind]. Vault media (MediaInfoModel), both vault screens:
 * 11/17 name A-Z, 13/19 name Z-A, 14/20 newest first, 15/21 oldest first, 12/18 smallest first,
 * 16/22 largest first. 28: installed apps (AppModel) by name A-Z. Names ignore case.
 */
class q_2(private val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        if (kind == 28) {
            return String.CASE_INSENSITIVE_ORDER.compare(
                (first as AppModel).appName.orEmpty(), (second as AppModel).appName.orEmpty()
            )
        }
        val a = first as MediaInfoModel
        val b = second as MediaInfoModel
        return when (kind) {
            11, 17 -> String.CASE_INSENSITIVE_ORDER.compare(a.fileName, b.fileName)
            13, 19 -> String.CASE_INSENSITIVE_ORDER.compare(b.fileName, a.fileName)
            14, 20 -> b.dateAdded.compareTo(a.dateAdded)
            15, 21 -> a.dateAdded.compareTo(b.dateAdded)
            12, 18 -> a.fileSize.compareTo(b.fileSize)
            16, 22 -> b.fileSize.compareTo(a.fileSize)
            else -> throw IllegalArgumentException("Unknown order $kind")
        }
    }
}
