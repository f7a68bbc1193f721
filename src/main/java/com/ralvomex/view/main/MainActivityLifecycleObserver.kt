/*
 * Queues a one-time background upload of study state through WorkManager whenever the observed
 * lifecycle stops. Every stop enqueues a new, separate request, so repeated stops can queue
 * several uploads.
 */
package com.ralvomex.view.main

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ralvomex.work.UploadStudyStateWorker

class MainActivityLifecycleObserver(
        val context: Context
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        // upload study state in the background
        val uploadStudyStateRequest = OneTimeWorkRequest.Builder(UploadStudyStateWorker::class.java).build()
        WorkManager.getInstance(context).enqueue(uploadStudyStateRequest)
    }
}
