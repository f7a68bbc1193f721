/*
 * Connectivity states, where only OFFLINE is offline and MOBILE and WIFI are both online.
 */
package com.ralvomex.network;

public enum NetworkState
{
    OFFLINE,
    MOBILE,
    WIFI;

    public boolean offline() {
        return this == OFFLINE;
    }

    public boolean online() {
        return this != OFFLINE;
    }
}
