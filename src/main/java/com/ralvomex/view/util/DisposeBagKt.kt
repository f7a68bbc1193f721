/*
 * Lets a subscription chain end with "disposeBy bag" to register it for later bulk disposal.
 */
package com.ralvomex.view.util

import io.reactivex.disposables.Disposable

infix fun Disposable.disposeBy(bag: DisposeBag) {
    bag.add(this)
}
