/*
 * A Handler whose behaviour depends on which constructor built it. The no-argument constructor
 * sets kind 0, the RequestQueue constructor kind 1, and the CloudScanClient constructor kind 2,
 * and the last two store their object in arg. handleMessage switches first on kind and then on
 * msg.what. Kinds 1 and 2 bind to the supplied Looper, and the CloudScanClient constructor throws
 * NullPointerException if that looper is null.
 */
package app.dispatch

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import cloudscan.CloudScanClient
import com.bumptech.glide.f_2
import requests.RequestQueue
import trustlook.AppInfo
import java.lang.ref.WeakReference

class MultiHandler : Handler {
    val kind: Int
    /**
     * The kind 0 constructor leaves arg null, yet kind 0 reads it as a WeakReference to the
     * dialog. It must therefore be assigned before a button message arrives, or the cast fails.
     */
    var arg: Any? = null

    constructor() : super() {
        kind = 0
    }

    constructor(queue: RequestQueue, looper: Looper) : super(looper) {
        kind = 1
        arg = queue
    }

    constructor(client: CloudScanClient, looper: Looper?) : super(looper!!) {
        kind = 2
        arg = client
    }

    override fun handleMessage(msg: Message) {
        when (kind) {
            0 -> when(msg.what) {
                -1, -2, -3 -> {
                    val listener = msg.obj as DialogInterface.OnClickListener
                    listener.onClick((arg as WeakReference<*>).get() as DialogInterface?, msg.what)
                }
                // what 1 dismisses the dialog carried in obj. Kind 0 ignores any other code.
                1 -> {
                    val dialog = msg.obj as DialogInterface
                    dialog.dismiss()
                }
            }
            1 -> if (msg.what == 1) {
                val dispatcher = arg as RequestQueue
                var ssz: Int
                var requests: Array<f_2?>
                do {
                    // Pending requests are copied and the list is cleared under the queue's lock.
                    // An empty list returns without doing anything.
                    synchronized(dispatcher.lock) {
                        ssz = dispatcher.pending.size
                        if (ssz <= 0) return
                        requests = dispatcher.pending.toTypedArray<f_2?>()
                        dispatcher.pending.clear()
                    }
                } while (ssz <= 0)
                val request = requests[0]
                throw NullPointerException()
            } else super.handleMessage(msg)
            else -> {
                val client = arg as CloudScanClient
                val what = msg.what
                // Codes 1 and 2, and any code not listed, take no action. Code 3 increments the
                // client's counter.
                when (what) {
                    1, 2 -> {}
                    3 -> {
                        client.counter++
                        val counter = client.counter
                        client.javaClass
                        val ds = msg.obj as AppInfo
                    }
                    4 -> {
                        val r = msg.obj
                        if (r is Int) {
                            val ds = r as Int
                        } else {
                            r.toString()
                        }
                    }
                    5 -> {
                        val map = msg.obj as List<*>?
                    }
                    7 -> {
                        client.pending!!
                    }
                }
            }
        }
    }
}
