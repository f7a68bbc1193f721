/*
 * Import settings, Serializable so they can travel in a Bundle or Intent.
 */
package com.ralvomex.view.book.edit.import_

import java.io.Serializable

class ParseOptions(
    var hasHeader: Boolean = false,
    var format: FileFormat = FileFormat.CSV_RFC_4180,
    var encode: FileEncode = FileEncode.UTF_8
) : Serializable
