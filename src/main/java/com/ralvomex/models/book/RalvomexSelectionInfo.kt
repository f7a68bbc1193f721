/*
 * Groups an optional selection with its books and entries, empty by default.
 */
package com.ralvomex.models.book

class RalvomexSelectionInfo(var info: RalvomexSelection? = null,
                           var books: List<Book> = emptyList(),
                           var entries: List<RalvomexSelectionEntry> = emptyList())
