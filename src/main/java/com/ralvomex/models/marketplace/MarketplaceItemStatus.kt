/*
 * Maps each listing status to the integer stored in MarketplaceItem.status.
 */
package com.ralvomex.models.marketplace

enum class MarketplaceItemStatus(val rawValue: Int) {
    Available(0),
    Private(1),
    LimitedAccess(2),
    Deleted(3);
}
