/*
 * Exposes three RxJava schedulers backed by fixed thread pools, so the thread count of each pool
 * caps how much runs at once: 10 threads at Android background priority, 7 concurrent threads and
 * 2 priority threads.
 */
package com.ralvomex.view.util

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

object MxSchedulers {
    private val backgroundExecutor = Executors.newFixedThreadPool(10, PriorityThreadFactory("background", android.os.Process.THREAD_PRIORITY_BACKGROUND))
    private val concurrentExecutor = Executors.newFixedThreadPool(7, PriorityThreadFactory("concurrent", 1))
    private val priorityExecutor = Executors.newFixedThreadPool(2, PriorityThreadFactory("priority", -2))

    val concurrent: Scheduler = Schedulers.from(concurrentExecutor)

    val background: Scheduler = Schedulers.from(backgroundExecutor)

    val priority: Scheduler = Schedulers.from(priorityExecutor)
}
