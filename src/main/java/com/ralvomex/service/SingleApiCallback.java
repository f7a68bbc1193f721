/*
 * Single-method callback that receives the result, with no separate failure path.
 */
package com.ralvomex.service;

public interface SingleApiCallback<T> {
    void onResult(T result);
}
