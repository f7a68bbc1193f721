/*
 * Pairs a marketplace content record with the book it refers to.
 */
package com.ralvomex.models.marketplace

import com.ralvomex.models.book.Book

import java.io.Serializable

class MarketplaceContentInfo : Serializable {
    var content: MarketplaceContent = MarketplaceContent()
    var book: Book = Book()
}
