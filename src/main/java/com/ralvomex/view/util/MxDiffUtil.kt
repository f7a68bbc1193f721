/*
 * Maps difflib deltas computed over concatenated per-word diff strings back to character ranges in
 * the concatenated original words. Each word list becomes two arrays of running length totals, one
 * for the original words and one for the diff strings. searchPosition binary-searches the diff
 * totals for the word holding a chunk, and convertToRealChunk widens that chunk to whole original
 * words. convertToRealDeltas applies this to both sides of each delta and drops any delta that
 * cannot be mapped.
 */
package com.ralvomex.view.util

import android.util.SparseIntArray
import com.ralvomex.models.study.ResultDiffDeltaInfo
import com.ralvomex.models.study.ResultDiffInfo
import difflib.Chunk
import difflib.Delta

/**
 * difflibのユーティリティクラス
 */
object MxDiffUtil {
    /**
     * ワードのリストから位置情報のareaを計算
     *
     * @param list ワードのリスト [(原文単語, 差異)]
     */
    private fun calcSubstringLen(list: List<Pair<String, String>>): Pair<SparseIntArray, SparseIntArray> {
        // Despite the names, start holds running totals of the original words and end holds
        // running totals of the diff strings, both keyed by word index.
        val start = SparseIntArray()
        val end = SparseIntArray()
        var i = 0
        var j = 0
        list.forEachIndexed { index, pair ->
            i += pair.first.length
            j += pair.second.length

            // Each total is the exclusive end offset of word index; e.g. [("ab","x"),("cde","yz")]
            // gives originals {0:2,1:5} and diffs {0:1,1:3}.
            start.put(index, i)
            end.put(index, j)
        }

        return Pair(start, end)
    }

    /**
     * Split単位のdiffを単語単位に変換
     *
     * @param chunk クラスタ
     * @param array ワードのリスト [(原文単語, 差異)]
     * @param spc 単語の位置情報 area
     */
    private fun convertToRealChunk(chunk: Chunk<*>, array:List<Pair<String, String>>, spc: Pair<SparseIntArray, SparseIntArray>): Chunk<Char>? {
        // Finds the word whose diff span contains the chunk's first character.
        val position = searchPosition(spc.second, chunk)
        // Returning null makes convertToRealDeltas drop the whole delta.
        if (StringUtil.normalize(array[position].first).isNullOrEmpty()) return null


        // The previous word's running total is this word's start offset in the original text; the
        // first word starts at 0.
        var start = if (position - 1 >= 0) spc.first.get(position -1) else 0

        for (index in position until array.size) {
            // A delta of zero or more means word index covers the chunk's last character.
            val delta = spc.second.get(index) - chunk.position - chunk.size()
            if (delta >= 0) {
                // With the example above, a chunk at 2 of size 1 gives start 2, end 5: original
                // characters 2 to 5, "cde".
                val end: Int = spc.first.get(index)
                // Elements are nulls; only the chunk's position and size are set.
                return Chunk(start, arrayOfNulls(end - start))
            }
        }

        return null
    }

    /**
     * clusterから位置を検索
     *
     * @param array 単語の累積文字数
     * @param chunk diff値
     */
    private fun searchPosition(array: SparseIntArray, chunk: Chunk<*>): Int {
        var start: Int = 0
        var end: Int = array.size() -1
        var middle: Int = end

        // Returns the first index whose running total exceeds chunk.position. With totals
        // {0:1,1:3} and position 2, index 0 gives -1 so search moves right; index 1 gives 1 and
        // its predecessor 1 is not above 2, so 1 is returned.
        while (end >= start) {
            middle = (end - start)/2 + start
            val delta = array.get(middle) - chunk.position
            if (delta > 0) {
                val target = middle - 1
                if (target < 0 || array.get(target) <= chunk.position) {
                    break
                }
                end = middle -1
            } else {
                start = middle + 1
            }
        }

        // If no total exceeds the position, the search keeps moving right and this is the last
        // index; an empty array yields -1.
        return middle
    }

    /**
     * DeltaのリストをDiffの結果に変換
     *
     * @param deltas クラスタ
     * @return Diff結果
     */
    fun convertDiffs(deltas: List<Delta<*>>): MutableList<ResultDiffInfo> {
        val result = mutableListOf<ResultDiffInfo>()

        // Order is kept; each delta gives one entry wrapping its original and revised chunks.
        deltas.forEach {
            val info = ResultDiffInfo()
            info.original = ResultDiffDeltaInfo(it.original)
            info.revised = ResultDiffDeltaInfo(it.revised)
            result.add(info)
        }
        return result
    }

    /**
     * 複数のDeltaを比較して、単語単体の差異の位置を計算して
     * 絶対位置に変換
     *
     * @param deltas 計算進めたい差異リスト
     * @param originalWordPairs 原文ワードリスト
     * @param revisedWordPairs 比較文ワードリスト
     */
    fun convertToRealDeltas(deltas: List<Delta<Char>>, originalWordPairs:List<Pair<String, String>>, revisedWordPairs: List<Pair<String, String>>): List<Delta<Char>> {
        val spc1 = calcSubstringLen(originalWordPairs)
        val spc2 = calcSubstringLen(revisedWordPairs)
        // A separate list, so removals below leave the caller's list intact; the Delta objects
        // themselves are changed in place.
        val out: MutableList<Delta<Char>> = deltas.toMutableList()

        val removedList = mutableListOf<Delta<Char>>()

        deltas.forEach {
            // An empty side is left unconverted, as there is no word to look up.
            if (it.original.size() > 0) {
                val chunk = convertToRealChunk(it.original, originalWordPairs, spc1)
                if (chunk != null) {
                    it.original = chunk
                } else {
                    removedList.add(it)
                    // Skips the revised side so a delta is queued for removal only once.
                    return@forEach
                }
            }
            if (it.revised.size() > 0) {
                val chunk = convertToRealChunk(it.revised, revisedWordPairs, spc2)
                if (chunk != null) {
                    it.revised = chunk
                } else {
                    removedList.add(it)
                    return@forEach
                }
            }
        }

        // Removal happens after the loop instead of inside forEach over deltas.
        out.removeAll(removedList)

        return out
    }
}
