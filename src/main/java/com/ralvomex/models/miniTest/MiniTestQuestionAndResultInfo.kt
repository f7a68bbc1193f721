/*
 * Groups a test's full info with a result info object in a single value.
 */
package com.ralvomex.models.miniTest

class MiniTestQuestionAndResultInfo {
    var test = MiniTestInfo()
    var result = MiniTestResultInfo()
}
