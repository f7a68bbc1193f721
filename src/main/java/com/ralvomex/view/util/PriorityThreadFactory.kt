/*
 * Creates threads named name_N, where N comes from one counter shared by every instance.
 */
package com.ralvomex.view.util

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class PriorityThreadFactory(val name: String, val priority: Int) : ThreadFactory {

    override fun newThread(r: Runnable): Thread {
        return object : Thread(r, "${name}_${number.andIncrement}") {
            override fun run() {
                // Runs on the new thread itself, so the priority applies to that thread.
                Process.setThreadPriority(this@PriorityThreadFactory.priority)
                super.run()
            }
        }
    }

    companion object {
        val number = AtomicInteger()
    }
}
