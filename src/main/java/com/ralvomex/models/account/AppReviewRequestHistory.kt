package com.ralvomex.models.account

import org.joda.time.DateTime

/**
 * To manage review request history
 *
 * @property userId User ID
 */
data class AppReviewRequestHistory(
        val userId: Long = -1,
        val reviewRequestedAt: DateTime = DateTime.now(),
        val isReviewed: Boolean = false
)
