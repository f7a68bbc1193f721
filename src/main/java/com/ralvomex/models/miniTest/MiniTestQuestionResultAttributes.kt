/*
 * Extra per-answer data that holds only an optional writing evaluation result.
 */
package com.ralvomex.models.miniTest

import com.ralvomex.kanji.evaluate.EvalResult

class MiniTestQuestionResultAttributes {
    var writingResult: EvalResult? = null
}
