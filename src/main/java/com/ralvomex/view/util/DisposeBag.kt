/*
 * Collects Rx subscriptions so a screen can cancel them together. Entries are held weakly, so a
 * subscription already garbage-collected is skipped when dispose drains the queue.
 */
package com.ralvomex.view.util

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

class DisposeBag {
    val queue: ConcurrentLinkedQueue<WeakReference<Disposable>> = ConcurrentLinkedQueue()

    fun add(disposable: Disposable) {
        queue.add(WeakReference(disposable))
    }

    fun dispose() {
        while (!queue.isEmpty()) {
            // poll can return null if another thread emptied the queue first.
            queue.poll()?.get()?.dispose()
        }
    }
}
