/*
 * Kinds of file entry, each with the Int code that SearchFileQuery stores.
 */
package com.ralvomex.models.file

enum class FileType(val rawValue: Int) {
    None(-1),
    All(0),
    Sound(1),
}
