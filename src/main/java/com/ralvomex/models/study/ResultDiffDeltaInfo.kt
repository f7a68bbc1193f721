package com.ralvomex.models.study

import difflib.Chunk

import java.io.Serializable

class ResultDiffDeltaInfo(
        /**
         * @return The position (0-based) where the Chunk starts in the one version of the text
         * which this revision is based on.
         */
        val position: Int,

        /**
         * @return The size of the Chunk in characters.
         */
        val size: Int) : Serializable {

    /**
     * Keeps only the chunk's start position and size as two ints.
     */
    constructor(chunk: Chunk<*>) : this(chunk.getPosition(), chunk.size())
}
