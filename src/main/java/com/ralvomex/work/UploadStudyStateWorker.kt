package com.ralvomex.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvomex.view.util.Mx
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Uploads the study results not yet synced, when the main screen goes to the background. The
 * work ends when the upload (this one, or one already running) has finished; offline, or if the
 * upload does not finish in time, WorkManager runs it again later.
 */
class UploadStudyStateWorker(context: Context, params: WorkerParameters) : Worker(context, params), Mx {

    override fun doWork(): Result {
        // A guest has nothing to upload.
        if (!isLoggedIn) return Result.success()
        if (offline()) return Result.retry()

        val manager = ssm()
        val ended = CountDownLatch(1)
        // Subscribed before the upload starts, so its end is not missed.
        val subscription = manager.syncEnd.subscribe({ ended.countDown() }, { ended.countDown() })
        try {
            manager.executeUpload()
            if (!manager.isSyncing) return Result.success()
            return if (ended.await(UPLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)) Result.success() else Result.retry()
        } finally {
            subscription.dispose()
        }
    }

    companion object {
        const val UPLOAD_TIMEOUT_SECONDS = 60L
    }
}
