package com.ralvomex.managers

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import java.text.BreakIterator
import java.util.Locale

/**
 * Process-wide text-to-speech engine. init creates the engine once; isReady turns true when the
 * engine reports a successful start, and a failed start lets the next init try again.
 */
class TtsManager {

    companion object {
        @JvmField
        val instance = TtsManager()
        @JvmStatic
        fun get() = instance
    }

    /**
     * The engine. It exists from the first init on, before it is ready.
     */
    lateinit var tts: Tts
        private set

    @Volatile
    var isReady = false
        private set

    @Volatile
    private var initializing = false

    @Synchronized
    fun init(context: Context) {
        if (isReady || initializing) return
        if (::tts.isInitialized) {
            tts.shutdown()
        }
        initializing = true
        tts = Tts(context.applicationContext, TextToSpeech.OnInitListener { status ->
            isReady = status == TextToSpeech.SUCCESS
            initializing = false
        })
    }

    /**
     * The engine with speakTexts, which speaks a text longer than the engine takes in one call.
     */
    class Tts(context: Context, listener: OnInitListener) : TextToSpeech(context, listener) {

        /**
         * Speaks text as one utterance, or, past the engine's input limit, as several pieces cut
         * at sentence boundaries of locale (word boundaries inside a sentence still too long).
         * The first piece uses queueMode and the others are queued after it, all under utteranceId.
         */
        fun speakTexts(text: String, queueMode: Int, params: Bundle?, utteranceId: String, locale: Locale?): Int {
            val pieces = split(text, TextToSpeech.getMaxSpeechInputLength(), locale ?: Locale.getDefault())
            var result = SUCCESS
            pieces.forEachIndexed { index, piece ->
                val mode = if (index == 0) queueMode else QUEUE_ADD
                if (speak(piece, mode, params, utteranceId) != SUCCESS) {
                    result = ERROR
                }
            }
            return result
        }

        private fun split(text: String, max: Int, locale: Locale): List<String> {
            if (text.length <= max) return listOf(text)
            val pieces = ArrayList<String>()
            val sentences = BreakIterator.getSentenceInstance(locale)
            sentences.setText(text)
            val current = StringBuilder()
            var start = sentences.first()
            var end = sentences.next()
            while (end != BreakIterator.DONE) {
                val sentence = text.substring(start, end)
                if (current.length + sentence.length > max) {
                    if (current.isNotEmpty()) {
                        pieces.add(current.toString())
                        current.setLength(0)
                    }
                    if (sentence.length > max) {
                        pieces.addAll(splitWords(sentence, max, locale))
                    } else {
                        current.append(sentence)
                    }
                } else {
                    current.append(sentence)
                }
                start = end
                end = sentences.next()
            }
            if (current.isNotEmpty()) pieces.add(current.toString())
            return pieces
        }

        private fun splitWords(sentence: String, max: Int, locale: Locale): List<String> {
            val pieces = ArrayList<String>()
            val words = BreakIterator.getWordInstance(locale)
            words.setText(sentence)
            val current = StringBuilder()
            var start = words.first()
            var end = words.next()
            while (end != BreakIterator.DONE) {
                var word = sentence.substring(start, end)
                if (current.length + word.length > max && current.isNotEmpty()) {
                    pieces.add(current.toString())
                    current.setLength(0)
                }
                // A single word longer than the limit is cut at the limit.
                while (word.length > max) {
                    pieces.add(word.substring(0, max))
                    word = word.substring(max)
                }
                current.append(word)
                start = end
                end = words.next()
            }
            if (current.isNotEmpty()) pieces.add(current.toString())
            return pieces
        }
    }
}
