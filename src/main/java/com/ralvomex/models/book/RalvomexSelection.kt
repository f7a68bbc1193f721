package com.ralvomex.models.book

import com.ralvomex.models.core.Language

/**
 * RalvomexSelection data entity.
 */
class RalvomexSelection (var id: Long = -1,
                        var title: String = "",
                        var langId: Int = Language.INVALID_ID,
                        var status: Int = 0,
                        var order: Int = 0)
