package adapters

import android.content.Context
import app.junk.JunkListAdapter

/** The temporary-files list of the junk screen (kind 2 of JunkListAdapter). */
class TemporaryFilesAdapter(context: Context) : JunkListAdapter(context, 2)
