/*
 * Hands out single-thread executors keyed by a Long index, so that all work submitted under the
 * same index runs in order on one thread for as long as that executor stays reachable. It also
 * offers a shared five-thread pool built with PriorityThreadFactory.
 */
package com.ralvomex.util

import com.ralvomex.view.util.PriorityThreadFactory
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ExecutorUtil {
    companion object {
        /**
         * Obtain ExecutorService instance associated with specific index.
         * This method ensures execution thread is same for the same index.
         */
        fun getSingleThreadExecutor(index: Long): ExecutorService {
            var executorService = map[index]
            if (executorService != null) {
                val result = executorService.get()
                if (result != null) {
                    return result
                }
            }
            // Double-checked lookup: the lock is taken only on a miss, and the map is read again
            // inside it so that two callers racing on one index get the same executor.
            synchronized (map) {
                executorService = map[index]
                if (executorService != null) {
                    val result = executorService.get()
                    if (result != null) {
                        return result
                    }
                }

                val result = Executors.newSingleThreadExecutor()
                // Only a weak reference is kept, so an executor no caller holds can be collected,
                // and the next call for that index creates a new one.
                executorService = WeakReference<ExecutorService>(result)
                map[index] = executorService!!
                return result
            }
        }

        private val map = ConcurrentHashMap<Long, WeakReference<ExecutorService>>()
        val priorityExecutor = Executors.newFixedThreadPool(5, PriorityThreadFactory("priority", -2))
    }
}
