/*
 * Callback pair that reports either a typed success result or a failure message.
 */
package com.ralvomex.service;

public interface SimpleApiCallback<T> {
    void onSuccess(T result);
    void onFailed(String details);
}
