/*
 * Fuzzy-matches a string against a TrieTree by beam search and returns the cheapest stored values
 * as a weighted random selector. traverse resets state, then calls step once per input position.
 * step drains current in cost order, pushes edit moves into next (match, substitution, insertion,
 * omission of a trie character, and completion past the input end), and records values at
 * key-ending nodes through addTail. The loop stops once no move stays within maxCost.
 */
package com.ralvomex.util.trie

import androidx.collection.LongSparseArray
import com.ralvomex.util.WeightedRandomSelector
import java.util.PriorityQueue
import kotlin.math.abs

class TrieTraverser<V>(trie: TrieTree<V>, params: TrieTraverseParams, getKey: (V) -> Long, getText: (V) -> String) {
    val trie = trie
    val params = params
    val getKey = getKey
    val getText = getText

    /**
     * Search state shared by step, addTail and next; setup clears it on each traverse, so one
     * instance runs one search at a time.
     */
    val terminal = PriorityQueue<TraverseResultEntry<V>>()
    var next = PriorityQueue<TraverseEntry<V>>()
    var current = PriorityQueue<TraverseEntry<V>>()
    var best = LongSparseArray<Double>()

    private fun addNext(cost: Cost, entry: TrieTreeEntry<V>) {
        if (cost.value > params.maxCost) return
        next.add(TraverseEntry(cost, entry))
    }

    private fun addTail(cost: Cost, o: V, s: String) {
        // Relative length gap between the stored text and the input; e.g. input "abcd" against
        // text "abcdef" adds 2/4 = 0.5.
        val align = if (s.isEmpty()) 0.0 else abs(getText(o).length.toDouble() - s.length) / s.length
        var finalCost = cost.value + align
        if (finalCost > params.maxCost) return
        // Penalize results without any matched character
        if (cost.matchCount <= 0) finalCost += 10.0
        // best holds the lowest final cost per key, so each key appears once in terminal; a
        // cheaper repeat replaces the older entry.
        val key = getKey(o)
        val score = best.get(key)
        if (score != null && score <= finalCost) return
        best.put(key, finalCost)
        if (score != null) terminal.removeAll { getKey(it.result) == key }
        terminal.add(TraverseResultEntry(finalCost, o))
    }

    /**
     * Swaps queues: entries for the next input position become current, and the old current is
     * cleared, dropping any entries left unpolled by the beam cutoff.
     */
    private fun next() {
        val swap = next
        next = current
        next.clear()
        current = swap
    }

    private fun setup() {
        terminal.clear()
        current.clear()
        next.clear()
        best.clear()
        current.add(TraverseEntry(Cost(0.0, 0), trie.root))
    }

    private fun step(s: String, i: Int) {
        var last = Cost(Double.POSITIVE_INFINITY, 0)
        val currentCharOrNull: Char? = s.getOrNull(i)
        var Ncur = 0
        while (!current.isEmpty()) {
            val entry = current.poll() ?: break
            Ncur++
            if (Ncur > params.beamSize && last.value < entry.cost.value) break
            last = entry.cost

            val tail = entry.next.tail
            if (tail !== null) {
                // Input characters not yet consumed are charged as insertions when a key ends
                // here.
                val n = maxOf(s.length - i, 0)
                addTail(entry.cost.addCost(params.insertionCost * n), tail.value, s)
            }

            if (currentCharOrNull === null) {
                entry.next.map.entries.forEach {
                    // Only the first step past the input end adds completionFirstCost; with the
                    // defaults that step costs 1.0 and later ones 0.1 each.
                    if (i == s.length) {
                        addNext(entry.cost.addCost(params.completionFirstCost).addCost(params.completionCost), it.value)
                    } else {
                        addNext(entry.cost.addCost(params.completionCost), it.value)
                    }
                }
                continue
            }

            // Insert
            addNext(entry.cost.addCost(params.insertionCost), entry.next)

            for (subentry in entry.next.map.entries) {
                // Match the input character
                if (currentCharOrNull == subentry.key) {
                    addNext(entry.cost.match(), subentry.value)
                } else {
                    // Substitute the input character
                    addNext(entry.cost.addCost(params.correctionCost), subentry.value)
                }

                // Skip one trie character (omission)
                for (subentry2 in subentry.value.map.entries) {
                    val currentChar = subentry2.key
                    if (currentCharOrNull == currentChar) {
                        addNext(entry.cost.match().addCost(params.omissionCost), subentry2.value)
                    } else {
                        addNext(entry.cost.addCost(params.correctionCost).addCost(params.omissionCost), subentry2.value)
                    }
                }
            }
        }
    }

    fun traverse(key: String): WeightedRandomSelector<TraverseResult<V>> {
        setup()
        var i = 0
        while (!current.isEmpty()) {
            step(key, i)
            next()
            i++
        }
        val output = mutableListOf<TraverseResultEntry<V>>()
        while (!terminal.isEmpty() && output.size < params.outputSize) {
            val cursor = terminal.poll() ?: break
            output.add(cursor)
        }

        val result = WeightedRandomSelector<TraverseResult<V>>()
        output.forEach {
            // Cheaper results weigh more, capped at 2.0 for costs at or below 0.5; e.g. "ab"
            // against a stored "ab" ends at cost 0 and weight 2, while cost 4 gives 0.25.
            result.add(TraverseResult(1.0 / maxOf(it.cost, 0.5), it.result))
        }
        return result
    }
}
