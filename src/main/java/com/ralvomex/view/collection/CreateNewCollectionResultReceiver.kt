/*
 * Callback a fragment implements to receive a collection saved by the create dialog.
 */
package com.ralvomex.view.collection

import com.ralvomex.models.collection.BookCollection

interface CreateNewCollectionResultReceiver {
    fun onCreateNewCollection(collection: BookCollection)
}
