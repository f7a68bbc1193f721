/*
 * Pairs the original and revised diff spans, each starting at position 0 with size 0.
 */
package com.ralvomex.models.study

import java.io.Serializable

class ResultDiffInfo : Serializable {
    var original = ResultDiffDeltaInfo(0, 0)
    var revised = ResultDiffDeltaInfo(0, 0)
}
