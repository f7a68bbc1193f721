/*
 * Callback a fragment implements to receive the collection picked in the selection dialog.
 */
package com.ralvomex.view.collection

import com.ralvomex.models.collection.BookCollection

interface SelectCollectionReceiver {
    fun onSelectedCollection(collection: BookCollection)
}
