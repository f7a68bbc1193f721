/*
 * File search parameters. fileType and sortType hold enum rawValue codes and default to Sound and
 * CreatedAt, with desc set to descending.
 */
package com.ralvomex.models.file

class SearchFileQuery {

    var start: Int = 0
    var query: String = ""
    var fileType: Int = FileType.Sound.rawValue
    var sortType: Int = SortType.CreatedAt.rawValue
    var desc: Boolean = true
    var limit: Int = 30
}
