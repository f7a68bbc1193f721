/*
 * Holds one book's place in a selection, by ids and order.
 */
package com.ralvomex.models.book

class RalvomexSelectionEntry(var id: Long = -1,
                            var selectionId: Long = -1,
                            var bookId: Long = -1,
                            var order: Int = 0)
