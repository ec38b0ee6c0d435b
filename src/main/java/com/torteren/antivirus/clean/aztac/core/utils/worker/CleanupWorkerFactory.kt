/*
 * A WorkManager factory that builds only CleanupWorker. It gives the worker a JunkUseCase made
 * from the app component's hiddenVaultProvider and a new FolderRepository. For any other class
 * name it returns null, which lets WorkManager create that worker its default way.
 */
package com.torteren.antivirus.clean.aztac.core.utils.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.deviceinfo.JunkUseCase
import app.provider.AppComponent
import ie.FolderRepository
import rg.ComponentProvider

/** Builds [CleanupWorker] with its injected use cases from the app graph; other workers as usual. */
class CleanupWorkerFactory(private val app: ComponentProvider) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        if (workerClassName != CleanupWorker::class.java.name) return null
        // The cast throws ClassCastException if the provider's component is not an AppComponent.
        val graph = app.getComponent() as AppComponent
        return CleanupWorker(appContext, workerParameters, JunkUseCase(graph.hiddenVaultProvider.get()), FolderRepository())
    }
}
