/*
 * Callback that receives the comment type after a comment item is inserted.
 */
package com.ralvomex.view.thread

import com.ralvomex.models.school.ThreadCommentType

interface InsertItemResultReceiver {
    fun onItemInserted(type: ThreadCommentType)
}
