/*
 * Runs one speaking question of a mini test: it plays the optional question sound, listens to the
 * learner through Android's SpeechRecognizer, and scores the transcript against the expected
 * answer. Control flows from setup through checkPermission into startRecognizing. The recognizer
 * callbacks then drive the guide text and wave animation, and onResults hands the first transcript
 * to onDone, which reveals the retry and evaluate buttons. evaluate compares word lists and passes
 * a scored result to next. The end flag is shared by all entry points; once evaluate sets it,
 * restarts, sound callbacks and late recognition results are ignored.
 */
package com.ralvomex.view.miniTest.tests

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestSpeakingBinding
import com.ralvomex.view.sound.SoundViewListener
import com.ralvomex.view.study.SpeakingQuestionFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.StringUtil
import java.util.Locale

/**
 * Acts as the fragment, the recognition listener and the sound view listener at once, so the sound
 * player and the recognizer both call back into the same state.
 */
class SpeakingMiniTestFragment : BaseMiniTestFragment(), RecognitionListener, SoundViewListener {

    /**
     * Holds the inflated layout; it is null before onCreateView, so every view access goes through
     * a safe call.
     */
    var binding: FragmentMiniTestSpeakingBinding? = null

    /**
     * Holds the last recognized transcript until evaluate consumes it or retry clears it; null
     * means nothing has been heard yet.
     */
    var currentAnswer: String? = null
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * Becomes true once an answer is submitted, and is never reset in this class, so recognition
     * cannot restart after evaluation.
     */
    var end = false

    /**
     * Starts one listening session, but does nothing after evaluation, while the fragment is not
     * resumed or when it is detached. Delayed restarts posted through mHandler can therefore fire
     * late without reopening the microphone.
     */
    private fun startRecognizing() {
        if (end) return
        if (!isResumed) return

        val context = this.context ?: return

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {

            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)

            // Language, preference and the only-preference flag all use answerLocale, so the
            // recognizer is asked for transcripts in the answer language only.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, answerLocale.toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, answerLocale.toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true)
        }

        // Reuses an existing recognizer and creates one only after stopRecognizing has discarded
        // the previous one.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        }
        speechRecognizer?.setRecognitionListener(this)
        speechRecognizer?.startListening(intent)
    }

    /**
     * Cancels the current session and then releases the recognizer, ignoring any exception from
     * destroy. The field is then cleared so the next startRecognizing builds a fresh instance.
     */
    private fun stopRecognizing() {
        speechRecognizer?.cancel()
        try {
            speechRecognizer?.destroy()
        } catch (e: Exception) {
        }
        speechRecognizer = null
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    /**
     * Only the animation and guide are reset here; the transcript arrives later in onResults or
     * onError.
     */
    override fun onEndOfSpeech() {
        stopWave()

        binding?.guide?.text = ""
    }

    /**
     * Sorts recognizer errors into three outcomes. Missing permission shows an error and returns
     * at once, so no retry is scheduled. A speech timeout or no match shows a bold warning and
     * restarts listening after 500 ms. The remaining known codes produce a non-empty text, shown
     * as a toast and an error guide, and are not retried.
     */
    override fun onError(error: Int) {
        stopWave()

        val text = when (error) {
            SpeechRecognizer.ERROR_AUDIO -> "Audio recording error"
            SpeechRecognizer.ERROR_CLIENT -> "Other client side errors"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                val text = getString(R.string.speaking_insufficient_permissions_message)
                showError(text, null)
                return
            }
            // This branch and the speech-timeout branch yield an empty string, so the toast below
            // is skipped for them.
            SpeechRecognizer.ERROR_NO_MATCH -> {
                binding?.guide?.text = getString(R.string.please_speak_a_little_more_loudly)
                binding?.guide?.setTextColor(
                    ContextCompat.getColor(
                        MxApp.context,
                        R.color.colorSpeakingWarn
                    )
                )
                binding?.guide?.typeface = Typeface.DEFAULT_BOLD
                ""
            }
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RecognitionService busy"
            SpeechRecognizer.ERROR_NETWORK -> "Network related errors"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network operation timed out"
            SpeechRecognizer.ERROR_SERVER -> "Server sends error status"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                binding?.guide?.text = getString(R.string.please_speak_a_little_more_loudly)
                binding?.guide?.setTextColor(
                    ContextCompat.getColor(
                        MxApp.context,
                        R.color.colorSpeakingWarn
                    )
                )
                binding?.guide?.typeface = Typeface.DEFAULT_BOLD
                ""
            }
            else -> ""
        }

        if (text.isNotEmpty()) {
            binding?.guide?.text = getString(R.string.error)
            showToast("Error: $text")
        }

        // The retry is delayed by 500 ms, and startRecognizing's own guards drop it if the
        // fragment was paused or evaluated meanwhile.
        if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT || error == SpeechRecognizer.ERROR_NO_MATCH) {
            mHandler.postDelayed({ startRecognizing() }, 500)
        }
    }

    override fun onResults(results: Bundle?) {
        val messages: ArrayList<String>? = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val confidenceScores: FloatArray? = results?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)

        // Results are used only when texts are present and non-empty; confidence scores are
        // optional, but when present they must match the texts in length.
        if (messages == null || (confidenceScores != null && messages.size != confidenceScores.size) || messages.isEmpty()) {
            return
        }

        // When the recognizer gives no confidence scores, an all-zero array of matching size is
        // passed so findBest always receives equal-length inputs.
        val bestText = findBest(messages, confidenceScores ?: FloatArray(messages.size))
        onDone(bestText)
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    /**
     * Shows the wave and resets the guide to normal black text, undoing the bold warning style
     * that onError may have set.
     */
    override fun onReadyForSpeech(params: Bundle?) {

        startWave()

        binding?.guide?.text = getString(R.string.please_speak)
        binding?.guide?.setTextColor(ContextCompat.getColor(MxApp.context, R.color.colorBlack))
        binding?.guide?.typeface = Typeface.DEFAULT
    }


    /**
     * Stopping here releases the microphone and halts playback whenever the fragment leaves the
     * foreground. onResume then rebuilds the state through setup.
     */
    override fun onPause() {
        super.onPause()

        stopRecognizing()

        binding?.soundView?.stop()
    }


    /**
     * Both the error and completion callbacks resume the listening cycle 500 ms after playback,
     * through the permission check. After evaluation they hide the sound view instead.
     */
    override fun onSoundError() {

        if (end) {
            binding?.soundView?.visibility = View.INVISIBLE
        } else {
            mHandler.postDelayed(Runnable { checkPermission() }, 500)
        }
    }

    override fun onSoundDone() {

        if (end) {
            binding?.soundView?.visibility = View.INVISIBLE
        } else {
            mHandler.postDelayed(Runnable { checkPermission() }, 500)
        }
    }

    /**
     * Recognition is stopped while the example sound plays so that the speaker output is not
     * transcribed as the learner's answer.
     */
    override fun onSoundStart() {

        if (end) {
            return
        }

        stopRecognizing()

        stopWave()

        if (context != null) {

            binding?.guide?.text = getString(R.string.please_listen_an_example)
        }
    }


    /**
     * Keeps only the latest transcript and waits for the learner to choose whether to evaluate it
     * or retry.
     */
    private fun onDone(text: String) {

        if (end) {
            return
        }

        binding?.retryButton?.visibility = View.VISIBLE
        binding?.evaluateButton?.visibility = View.VISIBLE

        binding?.guide?.text = getString(R.string.tap_evaluate_or_retry)

        currentAnswer = text
    }



    /**
     * Setting the bound animation resource to 0 clears the wave; startWave sets it back to the raw
     * wave resource.
     */
    private fun stopWave() {

        binding?.animationResource = 0
    }

    private fun startWave() {

        binding?.animationResource = R.raw.wave
    }


    /**
     * Discards the pending transcript, hides both buttons and listens again.
     */
    private fun retry() {
        currentAnswer = null

        binding?.retryButton?.visibility = View.GONE
        binding?.evaluateButton?.visibility = View.GONE

        startRecognizing()
    }

    /**
     * Scores the pending transcript. With no transcript it simply resumes listening. Otherwise it
     * sets end before releasing the recognizer, so callbacks that are already queued find the flag
     * set and do nothing.
     */
    private fun evaluate() {
        if (end) {
            return
        }

        binding?.retryButton?.visibility = View.GONE
        binding?.evaluateButton?.visibility = View.GONE

        val currentAnswer = this.currentAnswer

        if (currentAnswer == null) {
            startRecognizing()
            return
        }

        end = true
        speechRecognizer?.destroy()

        speechRecognizer = null

        val question = this.question

        val result = createResult()

        if (result == null || question == null) {
            return
        }

        val jaTokenizer = nlpm().jaTokenizer

        // For Japanese, both texts are normalized, lowercased and tokenized with the tokenizer
        // from nlpm(), and the second element of each token pair is compared with calcDiff.
        val difference = if (answerLocale.language == Locale.JAPAN.language) {
            var diff = 0
            val correctAnswer = StringUtil.normalize(question.answer.answerText)
                .lowercase(answerLocale)
            val tokens = StringUtil.splitTextJa(correctAnswer, jaTokenizer)
            val correctAnswerList = tokens.map { it.second }
            val answer = StringUtil.normalize(currentAnswer)
                .lowercase(answerLocale)
            val words = StringUtil.splitTextJa(answer, jaTokenizer)
            val answerList = words.map { it.second }
            diff = SpeakingQuestionFragment.calcDiff(correctAnswerList, answerList)

            diff
        } else {
            // For other languages, apostrophes are kept through normalization so that contractions
            // can still be looked up in the contraction maps below.
            val correctAnswer = StringUtil.normalizeKeepingApostrophe(question.answer.answerText)
            val answer = StringUtil.normalizeKeepingApostrophe(currentAnswer)

            val correctWords = StringUtil.splitText(correctAnswer, answerLocale)
            val words = StringUtil.splitText(answer, answerLocale)


            // Positions (after the first word) of capitalized words in the expanded correct answer
            val properNounIndexes = correctWords.flatMap { w ->
                SpeakingQuestionFragment.CONTRACTION_WORD_MAP[w.lowercase(answerLocale)]
                    ?: SpeakingQuestionFragment.CONTRACTION_WORDS_MAP[w.lowercase(answerLocale)]?.first()
                    ?: listOf(StringUtil.removeApostrophe(w))
            }
                .withIndex()
                .filter { it.index > 0 }
                .filter { it.value[0].isUpperCase() }
                .map { it.index }

            // Lowercasing happens before hyphens are removed from abbreviations, and each
            // single-word contraction is replaced by its expansion. Both sides therefore reach
            // calcDiff in the same shape.
            val correctAnswerComparisonSource =
                StringUtil.removeHyphenFromAbbreviation(correctAnswer.lowercase(answerLocale), answerLocale)

            val correctWordsComparisonSource = StringUtil.splitText(correctAnswerComparisonSource, answerLocale)
                .flatMap {
                    SpeakingQuestionFragment.CONTRACTION_WORD_MAP[it] ?: listOf(it)
                }


            val answerComparisonSource =
                StringUtil.removeHyphenFromAbbreviation(answer.lowercase(answerLocale), answerLocale)

            val wordsComparisonSource = StringUtil.splitText(answerComparisonSource, answerLocale)
                .flatMap {
                    SpeakingQuestionFragment.CONTRACTION_WORD_MAP[it] ?: listOf(it)
                }

            // expandAllWords returns several candidate word lists for each side. Every pair is
            // scored and the smallest difference is kept.
            val expandedCorrectWords = SpeakingQuestionFragment.expandAllWords(
                correctWordsComparisonSource
            )
            val expandedWords = SpeakingQuestionFragment.expandAllWords(wordsComparisonSource)

            // Starts at Int.MAX_VALUE so that the first pair compared always becomes the current
            // minimum.
            var diff = Int.MAX_VALUE

            for (target in expandedCorrectWords) {

                for (comparison in expandedWords) {

                    val pairDiff = SpeakingQuestionFragment.calcDiff(
                        target.map { StringUtil.removeApostrophe(it) },
                        comparison.map { StringUtil.removeApostrophe(it) },
                        properNounIndexes
                    )
                    if (diff > pairDiff) {
                        diff = pairDiff

                        // A difference of 0 cannot be improved, so both loops stop early.
                        if (pairDiff == 0) {
                            break
                        }
                    }
                }

                if (diff == 0) {
                    break
                }
            }

            diff
        }

        // Full score when the difference is at most a fifth of the answer's word count
        result.score = if (difference <= question.answer.answerText.split(" ").size / 5)
            question.question.score else 0

        result.answer = currentAnswer

        // The result carries the raw transcript, not the normalized form used for comparison.
        super.next(result)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Click listeners are attached here, so retry and evaluate only run once the view exists.
        binding = DataBindingUtil.inflate<FragmentMiniTestSpeakingBinding>(
            inflater,
            R.layout.fragment_mini_test_speaking,
            container,
            false
        )

        binding?.retryButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                retry()
            }
        })

        binding?.evaluateButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                evaluate()
            }
        })

        return binding?.root
    }

    /**
     * Handles only the permission-explanation dialog. Accepting it requests the microphone
     * permission, and any other choice closes the hosting activity, because the test cannot go on
     * without audio.
     */
    override fun onDialogResult(requestCode: Int, resultType: DialogResultType) {
        if (requestCode == SpeakingQuestionFragment.REQUEST_EXPLAIN_RECORD_AUDIO_PERMISSION) {
            when (resultType) {
                DialogResultType.POSITIVE -> requestPermissions(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    SpeakingQuestionFragment.MY_PERMISSIONS_RECORD_AUDIO
                )
                else -> activity?.finish()
            }
        }
    }

    /**
     * Re-running setup after the first setup restarts sound and recognition, which onPause had
     * stopped.
     */
    override fun onResume() {
        super.onResume()

        if (setuped) {
            setup()
        }
    }

    /**
     * Returns quietly when no question is set yet. It stores the visible window height in the
     * binding, fills the question text and optional image, and wires the sound view only when the
     * question has sound. It ends with the permission check, which starts listening.
     */
    override fun setup() {

        val question = this.question ?: return

        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        binding?.screenHeight = rect.height()

        binding?.questionView?.setQuestion(question.question.questionText)

        if (question.question.hasImage()) {
            im().loadQuestionImage(binding?.questionImage, question.question)
        }


        if (question.question.hasSound()) {
            binding?.soundView?.setSound(question.questionSound, true)
            binding?.soundView?.setListener(this)
            binding?.soundSeparator?.visibility = View.VISIBLE
        }

        checkPermission()
    }


    /**
     * Listening starts only once RECORD_AUDIO is granted. Otherwise it either shows a rationale
     * dialog, whose answer arrives in onDialogResult, or requests the permission directly. If the
     * fragment manager is missing, the dialog is skipped.
     */
    private fun checkPermission() {

        val context = this.context ?: return


        val permission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        )

        if (permission != PackageManager.PERMISSION_GRANTED) {

            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {

                SimpleDialogFragment.get(
                    this,
                    SpeakingQuestionFragment.REQUEST_EXPLAIN_RECORD_AUDIO_PERMISSION,
                    getString(R.string.explain_record_audio_permission),
                    null,
                    getString(R.string.cancel),
                    getString(R.string.ok)
                ).show(fragmentManager ?: return, "explain permission")

            } else {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO),
                    SpeakingQuestionFragment.MY_PERMISSIONS_RECORD_AUDIO)
            }
        } else {
            startRecognizing()
        }
    }

    /**
     * Returns the first candidate; the confidence scores are not consulted.
     */
    private fun findBest(list: List<String>, confidenceScores: FloatArray): String {
        return list.first()
    }

    /**
     * Fixed to US English, so recognition, normalization, splitting and lowercasing all use
     * English rules and the non-Japanese comparison path.
     */
    private val answerLocale: Locale
        get() {
            return Locale.US

        }

    companion object {

        fun get(): SpeakingMiniTestFragment {
            return SpeakingMiniTestFragment()
        }
    }
}
