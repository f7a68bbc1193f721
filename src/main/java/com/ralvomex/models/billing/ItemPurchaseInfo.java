/*
 * Record of one user's purchase of an item, holding the store token, purchase data, order id,
 * receipt and timestamps for each stage; the STATUS_ constants name created, purchased, consumed
 * and cancelled states.
 */
package com.ralvomex.models.billing;

import org.joda.time.DateTime;

public class ItemPurchaseInfo {

    /**
     * Defaults to -1, the same sentinel Book uses for an unset id.
     */
    public long id = -1;
    public long itemId;
    public String itemName;
    public long userId;
    /**
     * Taken from the static field at construction, so it is 1 unless that non-final field was
     * changed.
     */
    public int storeType = ANDROID_PLAY_STORE;
    public String purchaseToken;
    public String purchaseData;
    public int status;
    public String orderId;
    public String receipt;

    public DateTime createdAt;
    public DateTime purchasedAt;
    public DateTime usedAt;
    public DateTime cancelledAt;
    public DateTime updatedAt;

    public static int STATUS_CREATED = 0;
    public static int STATUS_PURCHASED = 1;
    public static int STATUS_CONSUMED = 2;
    public static int STATUS_CANCELLED = 3;

    public static int ANDROID_PLAY_STORE = 1;

}
