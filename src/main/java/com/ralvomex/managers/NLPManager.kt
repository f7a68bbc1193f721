/*
 * Process-wide holder of a single Japanese kuromoji tokenizer that is built lazily on first use.
 */
package com.ralvomex.managers

import com.atilika.kuromoji.ipadic.Tokenizer

class NLPManager {

    private var tokenizer: Tokenizer? = null
    private val lock = Object()

    companion object {
        val instance = NLPManager()

        fun get(): NLPManager {
            return NLPManager.instance
        }
    }

    val jaTokenizer: Tokenizer get() {
        // The lock makes concurrent first calls build only one tokenizer; later calls return the
        // cached one.
        synchronized(lock) {
            return tokenizer ?: Tokenizer.Builder().build()
                    .also { tokenizer = it }
        }
    }
}
