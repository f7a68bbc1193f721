/*
 * Mutable tuning values for the traversal: beam width, result count, per-edit costs and the cost
 * cutoff.
 */
package com.ralvomex.util.trie

class TrieTraverseParams(
    var beamSize: Int = 500,
    var outputSize: Int = 20,
    var correctionCost: Double = 1.5,
    var omissionCost: Double = 1.0,
    var insertionCost: Double = 1.0,
    var completionFirstCost: Double = 0.9,
    var completionCost: Double = 0.1,
    var maxCost: Double = 10.0,
)
