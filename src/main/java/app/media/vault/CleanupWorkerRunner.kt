package app.media.vault

import cleanup.CleanupRunner
import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker
import java.util.WeakHashMap

private val runners = WeakHashMap<CleanupWorker, CleanupRunner>()

/** The runner a CleanupWorker's steps go through (SuspendTask's last kind): one per worker, so they run one at a time. */
val CleanupWorker.cleanupRunner: CleanupRunner
    get() = synchronized(runners) { runners.getOrPut(this) { CleanupRunner() } }
