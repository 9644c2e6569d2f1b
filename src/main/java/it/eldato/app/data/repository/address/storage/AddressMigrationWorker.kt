/*
 * Runs the address storage migration as a background WorkManager job; its context and parameters
 * come through assisted injection.
 */
package it.eldato.app.data.repository.address.storage

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import it.eldato.app.dataaccess.repository.address.AddressStorageMigration

class AddressMigrationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val addressStorageMigration: AddressStorageMigration
): CoroutineWorker(appContext, workerParams) {

    /**
     * Any Throwable from migrate is logged and reported as failure rather than crashing the
     * worker, and WorkManager does not retry a failure result.
     */
    override suspend fun doWork(): Result = try {
        addressStorageMigration.migrate()
        Result.success()
    } catch (error: Throwable) {
        printLogError(error)
        Result.failure()
    }

    private fun printLogError(error: Throwable) {
        Log.e("AMWorker", "ADDRESS WORKER MIGRATION error: ${error.message}")
    }
}
