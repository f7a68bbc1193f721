/*
 * Maps each publisher status to the integer stored in Publisher.status.
 */
package com.ralvomex.models.marketplace

enum class PublisherStatus(val rawValue: Int) {
    Active(0),
    InActive(1),
}
