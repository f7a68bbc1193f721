/*
 * Callback that a target fragment implements to learn a tag was added.
 */
package com.ralvomex.view.book

interface AddTagResultReceiver {
    fun onTagAdded()
}
