/*
 * Lists the text encodings an imported file can be read with, and maps each one to its Java
 * Charset and a readable label.
 */
package com.ralvomex.view.book.edit.import_

import java.nio.charset.Charset

enum class FileEncode {

    UTF_8, UTF_16, SHIFT_JIS, WINDOWS_31J, ISO_2022_JP, EUC_JP;

    /**
     * Looked up on every access. Charset.forName throws if the runtime doesn't support the name.
     */
    val charset: Charset
        get() = when (this) {
            UTF_8 -> Charset.forName("utf8")
            UTF_16 -> Charset.forName("utf16")
            SHIFT_JIS -> Charset.forName("Shift-JIS")
            ISO_2022_JP -> Charset.forName("ISO-2022-JP")
            WINDOWS_31J -> Charset.forName("Windows-31J")
            EUC_JP -> Charset.forName("EUC-JP")
        }

    /**
     * Readable names instead of the enum constant names.
     */
    override fun toString(): String {
        return when (this) {
            UTF_8 -> "UTF-8"
            UTF_16 -> "UTF-16"
            SHIFT_JIS -> "Shift-JIS"
            ISO_2022_JP -> "ISO-2022-JP"
            WINDOWS_31J -> "Windows-31J"
            EUC_JP -> "EUC-JP"
        }
    }

}
