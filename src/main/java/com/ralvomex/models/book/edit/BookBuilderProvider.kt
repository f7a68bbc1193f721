package com.ralvomex.models.book.edit

import io.reactivex.subjects.BehaviorSubject

/**
 * Exposes a BookBuilder as observable.
 * and fire subscription on present.
 * when you set new builder, all following subscribers get notification.
 *
 */

interface BookBuilderProvider {
    /**
     * BehaviorSubject replays the latest builder to each new subscriber.
     */
    val builder: BehaviorSubject<BookBuilder>
}
