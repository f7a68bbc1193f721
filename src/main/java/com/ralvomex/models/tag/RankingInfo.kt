/*
 * Holds a rank with its tags; sorting these puts the highest rank first.
 */
package com.ralvomex.models.tag

class RankingInfo : Comparable<RankingInfo> {
    @JvmField
    var rank: Int = Integer.MIN_VALUE
    @JvmField
    var tags: ArrayList<MxTag>? = null

    /* higher rank first */
    override fun compareTo(other: RankingInfo): Int {
        // Operands are swapped, so rank 5 sorts before rank 2.
        return other.rank.compareTo(rank)
    }
}
