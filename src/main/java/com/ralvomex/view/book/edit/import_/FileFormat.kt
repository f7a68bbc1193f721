/*
 * Lists the delimited-file layouts an import can use, and maps each one to an Apache Commons CSV
 * preset and a readable label.
 */
package com.ralvomex.view.book.edit.import_

import org.apache.commons.csv.CSVFormat

enum class FileFormat {

    CSV_RFC_4180, CSV_EXCEL, CSV_MYSQL, CSV_POSTGRESQL, TDF;

    /**
     * Keeps the JVM getter named getCSVFormat for Java callers.
     */
    @get:JvmName("getCSVFormat")
    val csvFormat: CSVFormat
        get() = when (this) {
            CSV_RFC_4180 -> CSVFormat.RFC4180
            CSV_EXCEL -> CSVFormat.EXCEL
            CSV_MYSQL -> CSVFormat.MYSQL
            CSV_POSTGRESQL -> CSVFormat.POSTGRESQL_CSV
            TDF -> CSVFormat.TDF
        }

    /**
     * Labels used wherever a format is turned into text.
     */
    override fun toString(): String {
        return when (this) {
            CSV_RFC_4180 -> "CSV (RFC-4180)"
            CSV_EXCEL -> "CSV (Excel)"
            CSV_MYSQL -> "CSV (MySQL)"
            CSV_POSTGRESQL -> "CSV (PostgreSQL)"
            TDF -> "Tab delimited format"
        }
    }

}
