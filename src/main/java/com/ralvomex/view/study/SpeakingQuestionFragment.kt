/*
 * Runs a spoken-answer question: it plays an example sound first for easy questions, then asks for
 * the microphone permission and listens through Android's SpeechRecognizer. Recognized candidates
 * go to findBest, which scores each against the expected answer as word differences minus
 * recognizer confidence. onDone then grades the chosen text once, builds character deltas for
 * highlighting, updates memory states for the edge, the answer node and each speaking word, and
 * shows rank A, B or C. Control flows checkPermission, then startRecognizing, then the
 * RecognitionListener callbacks, then onDone, then next. The companion object holds the
 * contraction tables and the stateless matching helpers that onDone uses.
 */
package com.ralvomex.view.study

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionSpeakingBinding
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.study.Question
import com.ralvomex.view.sound.SoundViewListener
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxDiffUtil
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.StringUtil
import difflib.Delta
import difflib.DiffUtils
import java.util.Locale

class SpeakingQuestionFragment : QuestionFragment(), RecognitionListener, SoundViewListener {

  /**
   * Inflated in onCreateView; every UI access goes through a safe call, so calls made while it is
   * null change nothing.
   */
  var binding: FragmentQuestionSpeakingBinding? = null
  /**
   * Created lazily by startRecognizing and set back to null by stopRecognizing and onDone;
   * endSpeakingNode treats null as "no listening session active".
   */
  private var speechRecognizer: SpeechRecognizer? = null

  /**
   * Set to true only in onDone and never reset in this class; once true, recognition cannot
   * restart, and the sound callbacks advance to the next question instead of listening again.
   */
  private var end = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate<FragmentQuestionSpeakingBinding>(inflater, R.layout.fragment_question_speaking, container, false)
    return binding?.root
  }

  override fun readQuestionOnSetup(): Boolean {
    return false
  }

  override fun readAnswerOnNext(): Boolean {
    return false
  }

  /**
   * onPause stops the recognizer and the sound, so an already set-up question re-runs setup here
   * to restart playback or listening.
   */
  override fun onResume() {
    super.onResume()
    if (setuped) {
      setup()
    }
  }

  internal override fun setup() {
    binding?.textNode = questionNode
    // When offline, only the error is shown and neither the sound nor recognition starts.
    if (offline()) {
      showOfflineError()
    } else {
      prepareQuestion()
    }
  }

  /**
   * Has three outcomes: permission already granted starts recognition at once; a denied permission
   * that needs a rationale shows a dialog whose answer arrives in onDialogResult; otherwise the
   * system request is made and its answer arrives in onRequestPermissionsResult.
   */
  private fun checkPermission() {
    val context = this.context ?: return
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
      if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
        val fragment = SimpleDialogFragment.get(
            this,
            REQUEST_EXPLAIN_RECORD_AUDIO_PERMISSION,
            getString(R.string.explain_record_audio_permission),
            null,
            getString(R.string.cancel),
            getString(R.string.ok)
        )
        // The fragment manager is null when the fragment is detached; the dialog is then skipped
        // and nothing further happens until checkPermission runs again.
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
          fragment.show(fragmentManager, "explain permission")
        }
      } else {
        requestPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            MY_PERMISSIONS_RECORD_AUDIO
        )
      }
    } else {
      startRecognizing()
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == MY_PERMISSIONS_RECORD_AUDIO) {
      // Android delivers an empty grantResults when the request is interrupted; that case and a
      // denial both finish the hosting activity.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startRecognizing()
      } else {
        activity?.finish()
      }
    }
  }

  private fun prepareQuestion() {
    // Easy questions play the example first; listening then begins only when onSoundDone or
    // onSoundError posts checkPermission. Other difficulties ask for the permission straight away.
    if (question?.questionDifficultyEnum == Question.Difficulty.EASY) {
      binding?.soundView?.visibility = View.VISIBLE
      binding?.soundView?.setListener(this)
      binding?.soundView?.setSound(question?.speaking?.exampleSound, !saved)
      binding?.soundSeparator?.visibility = View.VISIBLE
      binding?.guide?.text = getString(R.string.please_listen_an_example)
    } else {
      checkPermission()
    }
  }

  private fun showOfflineError() {
    showError(getString(R.string.network_error_title), getString(R.string.network_error_speaking_message))
  }

  private fun startRecognizing() {
    // Returns early once graded, or while paused so the microphone is not opened in the
    // background; the delayed retries from onError and the sound callbacks can arrive in either
    // state.
    if (end) return
    if (!isResumed) return
    val context = this.context ?: return
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
      putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
      putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
      // The same tag goes into both language extras, together with the only-return-preference
      // flag, so results come back in the answer's language.
      putExtra(RecognizerIntent.EXTRA_LANGUAGE, getAnswerLocale().toLanguageTag())
      putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, getAnswerLocale().toLanguageTag())
      putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true)
    }
    // Reused while a session lasts; after stopRecognizing or onDone clears it, the next call
    // builds a fresh recognizer.
    if (speechRecognizer == null) {
      speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
    }
    speechRecognizer?.setRecognitionListener(this)
    speechRecognizer?.startListening(intent)
  }

  /**
   * Also restores the normal colour and typeface, because the no-match branch in onError switches
   * the guide to a bold warning style.
   */
  override fun onReadyForSpeech(params: Bundle?) {
    startWave()
    binding?.guide?.text = getString(R.string.please_speak)
    binding?.guide?.setTextColor(ContextCompat.getColor(MxApp.context, R.color.colorBlack))
    binding?.guide?.setTypeface(Typeface.DEFAULT)
  }

  override fun onPause() {
    super.onPause()
    // Cancels listening and stops the example sound; onResume calls setup again to restart
    // whichever of the two applies.
    stopRecognizing()
    binding?.soundView?.stop()
  }

  override fun onBeginningOfSpeech() {
  }

  override fun onRmsChanged(rmsdB: Float) {
  }

  override fun onBufferReceived(buffer: ByteArray?) {
  }

  override fun onEndOfSpeech() {
    // The guide stays empty between the end of speech and the arrival of onResults or onError.
    stopWave()
    binding?.guide?.text = ""
  }

  /**
   * Each error code maps to a toast message; an empty message means no toast. The permission error
   * returns before the retry check, so it shows its own error and never retries.
   */
  override fun onError(error: Int) {
    stopWave()
    val errorMessage = when (error) {
      SpeechRecognizer.ERROR_AUDIO -> "Audio recording error"
      SpeechRecognizer.ERROR_CLIENT -> "Other client side errors"
      SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
        val insufficientPermissionMessage = getString(R.string.speaking_insufficient_permissions_message)
        showError(insufficientPermissionMessage, null)
        return
      }
      SpeechRecognizer.ERROR_NETWORK -> "Network related errors"
      // No match and speech timeout show a louder-voice hint and map to an empty message, so they
      // get no toast and are retried below instead.
      SpeechRecognizer.ERROR_NO_MATCH, SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
        binding?.guide?.text = getString(R.string.please_speak_a_little_more_loudly)
        binding?.guide?.setTextColor(ContextCompat.getColor(MxApp.context, R.color.colorSpeakingWarn))
        binding?.guide?.setTypeface(Typeface.DEFAULT_BOLD)
        ""
      }
      SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network operation timed out"
      SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RecognitionService busy"
      SpeechRecognizer.ERROR_SERVER -> "Server sends error status"
      else -> ""
    }
    if (errorMessage.isNotEmpty()) {
      binding?.guide?.text = getString(R.string.error)
      showToast("Error: $errorMessage")
    }

    if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
      // The retry goes through startRecognizing, so it is dropped if grading has finished or the
      // fragment is no longer resumed.
      mHandler.postDelayed({ startRecognizing() }, 500)
    }
  }

  override fun onResults(results: Bundle?) {
    val texts = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
    val confidenceScores = results?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
    // Nothing happens on a missing or empty list, or when the scores do not line up one-to-one
    // with the texts.
    if (texts == null || (confidenceScores != null && texts.size != confidenceScores.size) || texts.isEmpty()) return
    // Without confidence scores, every candidate gets 0, so the choice rests on word differences
    // alone.
    val bestText = findBest(texts, confidenceScores ?: FloatArray(texts.size))
    // Shows the plain chosen text at once; onDone then replaces it with a version that marks
    // mismatches in red.
    binding?.userAnswerText?.text = bestText
    onDone(bestText)
  }

  override fun onPartialResults(partialResults: Bundle?) {
  }

  override fun onEvent(eventType: Int, params: Bundle?) {
  }

  internal override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
    // Uses the result already set by onDone, so questionData must be non-null when this runs.
    entry.log?.setTry()
    if (questionData!!.result.correct) {
      entry.log?.setCorrect()
    }

    val question = question ?: return

    // A correct answer to a hard question marks the entry memorized only when the stored speaking
    // state for the content is already MEMORIZED.
    if (questionData!!.result.correct && question.questionDifficulty == Question.Difficulty.HARD.rawValue) {
      val forBookContentSync = mm().getForBookContentSync(question.multiContent)
      if (forBookContentSync.speaking != null && forBookContentSync.memoryType == MemoryType.MEMORIZED) {
        entry.log?.setMemorized()
      }
    }
  }

  private fun getAnswerLocale(): Locale {
    // Falls back to Locale.US when the answer node's language has no locale.
    return lm().getLocaleWithCountry(answerNode.langId) ?: Locale.US
  }

  /**
   * Lower score wins: word differences minus confidence. Example with target "i like tea": "i like
   * tea" at 0.6 scores 0 - 0.6 = -0.6, and "i like tee" at 0.9 scores 1 - 0.9 = 0.1, so the first
   * wins. Because the comparison is strict, ties keep the earlier candidate.
   */
  private fun findBest(texts: List<String>, confidenceScores: FloatArray): String {
    val answerLocale = getAnswerLocale()
    if (answerLocale.language == Locale.JAPAN.language) {
      return findBestJa(texts, confidenceScores)
    }
    // Returned unchanged when no candidate is scored, which happens when the speaking word list is
    // empty and take(0) yields nothing.
    var bestText = StringUtil.currencySymbolToSpell(texts.first(), answerLocale)
    var bestScore = Float.MAX_VALUE
    val normalizedAnswerNode = StringUtil.normalize(StringUtil.currencySymbolToSpell(answerNode.text, answerLocale))
    // Records indices after the first word that start with an uppercase letter in the
    // un-lowercased answer, so calcDiff can accept a recognized word at that index that only
    // shares the initial letter.
    val properNounPositionList = StringUtil.splitText(normalizedAnswerNode, answerLocale).withIndex()
        .filter { it.index > 0 && it.value[0].isUpperCase() }.map { it.index }
    // Only the first N candidates are scored, where N is the number of speaking words, or 1 when
    // there is no speaking data.
    val candidateCount = question?.speaking?.words?.size ?: 1
    // Target and candidates go through the same currency, normalize, lowercase and
    // hyphen-abbreviation steps, so only real wording differences count.
    val targetWords = StringUtil.splitText(StringUtil.removeHyphenFromAbbreviation(normalizedAnswerNode.toLowerCase(answerLocale), answerLocale), answerLocale)
    for ((candidate, confidence) in texts.zip(confidenceScores.toList()).take(candidateCount)) {
      val spelledCandidate = StringUtil.currencySymbolToSpell(candidate, answerLocale)
      val normalizedCandidate = StringUtil.normalize(spelledCandidate).toLowerCase(answerLocale)
      val resultWords = StringUtil.splitText(StringUtil.removeHyphenFromAbbreviation(normalizedCandidate, answerLocale), answerLocale)
      // Lower is better: word differences minus the recognizer's confidence
      val score = calcDiff(targetWords, resultWords, properNounPositionList) - confidence
      if (score < bestScore) {
        bestText = spelledCandidate
        bestScore = score
      }
    }
    return bestText
  }

  /**
   * Compares the surface forms that the Japanese tokenizer yields (the second item of each pair)
   * with no proper-noun leniency; the returned text is the candidate after removeLongNote.
   */
  private fun findBestJa(texts: List<String>, confidenceScores: FloatArray): String {
    var bestText = texts.first()
    var bestScore = Float.MAX_VALUE
    val jTokenizer = nlpm().jaTokenizer
    val targetWords = StringUtil.splitTextJa(StringUtil.normalize(answerNode.text), jTokenizer).map { it.second }
    val candidateCount = question?.speaking?.words?.size ?: 1
    for ((candidate, confidence) in texts.zip(confidenceScores.toList()).take(candidateCount)) {
      val cleanedCandidate = StringUtil.removeLongNote(candidate)
      val resultWords = StringUtil.splitTextJa(StringUtil.normalize(cleanedCandidate), jTokenizer).map { it.second }
      val score = calcDiff(targetWords, resultWords) - confidence
      if (score < bestScore) {
        bestText = cleanedCandidate
        bestScore = score
      }
    }
    return bestText
  }

  private fun stopRecognizing() {
    // Cancel comes first to stop listening; any exception from destroy is swallowed, and the field
    // is cleared either way, so the next start builds a new recognizer.
    speechRecognizer?.cancel()
    try {
      speechRecognizer?.destroy()
    } catch (e: Exception) {
    }

    speechRecognizer = null
  }

  private fun startWave() {
    binding?.setAnimationResource(R.raw.wave)
  }

  private fun stopWave() {
    binding?.setAnimationResource(0)
  }

  override fun onSoundStart() {
    if (end) return
    // Stops listening while the example plays, so the recognizer is not running during playback.
    stopRecognizing()
    stopWave()
    // getString needs an attached fragment, and this callback can arrive after detachment.
    if (context != null) {
      binding?.guide?.text = getString(R.string.please_listen_an_example)
    }
  }

  override fun onSoundDone() {
    // After grading, the sound is the example replayed on a wrong answer, so finishing it hides
    // the player and moves on. Before grading, it starts listening half a second later.
    if (end) {
      binding?.soundView?.visibility = View.INVISIBLE
      nextDelayed(binding?.progress)
    } else {
      mHandler.postDelayed({ checkPermission() }, 500)
    }
  }

  override fun onSoundError() {
    // Playback failure is handled like completion, so a broken sound neither blocks listening nor
    // stops the move to the next question.
    if (end) {
      binding?.soundView?.visibility = View.INVISIBLE
      nextDelayed(binding?.progress)
    } else {
      mHandler.postDelayed({ checkPermission() }, 500)
    }
  }

  /**
   * Grades the recognized text in a fixed order: the overall word difference, the pass threshold,
   * character deltas for highlighting, then per-word memory updates with highlights, and finally
   * the rank display.
   */
  private fun onDone(text: String) {
    if (end) {
      return
    }
    // Set before any work, so late results or queued retries cannot grade twice.
    end = true

    speechRecognizer?.destroy()
    speechRecognizer = null

    val bestText = text

    val answerLocale = getAnswerLocale()
    val jTokenizer = nlpm().jaTokenizer
    val useJaTokenizer = answerLocale.language == Locale.JAPAN.language
    // Starts at the maximum; in the English branch, expandAllWords always returns at least one
    // list, so the loop always replaces this value.
    var diffCount = Int.MAX_VALUE

    // Both lists are kept for the per-word checks further down, so they retain casing and
    // apostrophes rather than the lowercased forms used for scoring.
    val targetWords: List<String>
    val resultWords: List<String>
    if (useJaTokenizer) {
      targetWords = StringUtil.splitTextJa(StringUtil.normalize(answerNode.text).toLowerCase(answerLocale), jTokenizer).map { it.second }
      resultWords = StringUtil.splitTextJa(StringUtil.normalize(bestText).toLowerCase(answerLocale), jTokenizer).map { it.second }
      diffCount = calcDiff(targetWords, resultWords)
    } else {
      // Apostrophes are kept so contractions stay single tokens that can be looked up in the
      // contraction maps. The candidate text chosen by findBest is already currency-spelled, so
      // only the answer is spelled here.
      val normalizedAnswerNode = StringUtil.currencySymbolToSpell(StringUtil.normalizeKeepingApostrophe(answerNode.text), answerLocale)
      val normalizedResultText = StringUtil.normalizeKeepingApostrophe(bestText)

      targetWords = StringUtil.splitText(normalizedAnswerNode, answerLocale)
      resultWords = StringUtil.splitText(normalizedResultText, answerLocale)

      /* Replace contraction words */
      val reducedTargetWords = arrayListOf<String>()
      targetWords.forEach {
        // Map keys use the typographic apostrophe ’ and are lowercase, so a word matches only in
        // that spelling. Ambiguous contractions take their first reading.
        val expandedWords = CONTRACTION_WORD_MAP[it.toLowerCase(answerLocale)]
            ?: CONTRACTION_WORDS_MAP[it.toLowerCase(answerLocale)]?.first()
            ?: listOf(StringUtil.removeApostrophe(it))
        reducedTargetWords.addAll(expandedWords)
      }
      val properNounPositionList = reducedTargetWords.withIndex().filter { it.index > 0 && it.value[0].isUpperCase() }.map { it.index }

      // Unambiguous contractions are expanded on both sides here; ambiguous ones stay as single
      // words so expandAllWords can try every reading.
      val reducedTargetWordsForCheck = StringUtil.splitText(StringUtil.removeHyphenFromAbbreviation(normalizedAnswerNode.toLowerCase(answerLocale), answerLocale), answerLocale)
          .flatMap { CONTRACTION_WORD_MAP[it] ?: listOf(it) }
      val reducedResultWordsForCheck = StringUtil.splitText(StringUtil.removeHyphenFromAbbreviation(normalizedResultText.toLowerCase(answerLocale), answerLocale), answerLocale)
          .flatMap { CONTRACTION_WORD_MAP[it] ?: listOf(it) }

      /* Check all patterns */
      val targetWordsList = expandAllWords(reducedTargetWordsForCheck)
      val resultWordsList = expandAllWords(reducedResultWordsForCheck)

      outer@ for (targetW in targetWordsList) {
        for (resultW in resultWordsList) {
          // Apostrophes are stripped only now, after all map lookups, so leftover forms compare
          // without the mark.
          val diffCountTemp = calcDiff(targetW.map { StringUtil.removeApostrophe(it) }, resultW.map { StringUtil.removeApostrophe(it) }, properNounPositionList)
          if (diffCount > diffCountTemp) {
            diffCount = diffCountTemp
            if (diffCount <= 0) {
              break@outer
            }
          }
        }
      }
    }

    // Integer division: 9 speaking words allow 1 differing word and 4 words allow 0. With 9 words
    // and diffCount 1 the answer passes, but only with rank B.
    val correctThreshold = (question?.speaking?.words?.size ?: 0) / 5
    val succeeded = diffCount <= correctThreshold
    val result = questionData!!.result
    result.run {
      correct = succeeded
      userAnswer = bestText
    }

    val wrongColor = ContextCompat.getColor(MxApp.context, R.color.colorRed)
    val backgroundColorForBadWord = ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground)
    val backgroundColorForMiddleWord = ContextCompat.getColor(MxApp.context, R.color.colorChartNormal)

    // The expected answer gets background spans for poorly spoken words, and the user's text gets
    // red foreground spans for the changed ranges.
    val basicAnswer = SpannableStringBuilder(answerNode.text)
    val answerResult = SpannableStringBuilder(bestText)

    val deltas: List<Delta<Char>>

    if (answerLocale.language == Locale.JAPAN.language) {
      val origAnswerNodeWords = StringUtil.splitTextJa(answerNode.text, jTokenizer)
      val origBestTextWords = StringUtil.splitTextJa(bestText, jTokenizer)

      val answerChars = origAnswerNodeWords.flatMap { it.second.toList() }
      val answerResultChars = origBestTextWords.flatMap { it.second.toList() }
      val jaPatch = DiffUtils.diff(answerChars, answerResultChars)
      // The character-level deltas in the patch are replaced in place with those MxDiffUtil builds
      // from both token lists.
      MxDiffUtil.convertToRealDeltas(jaPatch.deltas, origAnswerNodeWords, origBestTextWords).let { jaPatch.deltas.run { clear(); addAll(it) } }
      deltas = jaPatch.deltas
    } else {
      val basicWords = answerNode.text.toLowerCase(answerLocale).toList()
      val answerResultWords = bestText.toLowerCase(answerLocale).toList()
      // A character diff of the two lowercased strings, so case alone never counts as a mistake.
      val patch = DiffUtils.diff(basicWords, answerResultWords)
      val diff = patch.deltas
      val keptDiffs = diff.toMutableList()
      val discardDiffs = arrayListOf<Delta<Char>>()
      diff.forEach {
        // Differences that consist only of characters removed by normalization do not count
        if (it.original.size() > 0 && StringUtil.normalize(answerNode.text[it.original.position].toString()).isEmpty()) {
          // Each side is checked by its first character only. An emptied side becomes a chunk at
          // position 0 with no characters, and a delta with both sides emptied is dropped below.
          it.original = difflib.Chunk(0, it.original.lines)
          it.original.lines = emptyList()
        }

        if (it.revised.size() > 0 && StringUtil.normalize(bestText[it.revised.position].toString()).isEmpty()) {
          it.revised = difflib.Chunk(0, it.revised.lines)
          it.revised.lines = emptyList()
        }

        if (it.original.size() == 0 && it.revised.size() == 0) {
          discardDiffs.add(it)
        }
      }

      keptDiffs.removeAll(discardDiffs)

      patch.deltas.run { clear(); addAll(keptDiffs) }
      deltas = patch.deltas
    }

    val diffs = MxDiffUtil.convertDiffs(deltas)
    // Stored on the result as well, so the same ranges are available to whatever displays the
    // result.
    result.diffs = diffs

    diffs.forEach {
      // Only the user's side is coloured here; the expected answer is coloured per word further
      // down.
      if (it.revised.size > 0) {
        answerResult.setSpan(ForegroundColorSpan(wrongColor), it.revised.position, it.revised.position + it.revised.size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

    val speaking = question?.speaking
    if (speaking != null) {
      // The edge and the answer node are updated once with the overall result before any per-word
      // update.
      updateMemoryStateForEdge(speaking.edge.id)
      updateMemoryStateForAnswer()
      /* Create original word position list */
      var answerNodeText = answerNode.text
      var textPos = 0
      val originalPositionList = arrayListOf<Int>()
      speaking.words.forEach { speakingWord ->
        while (answerNodeText.isNotEmpty()) {
          if (answerNodeText.startsWith(speakingWord.node.text)) {
            originalPositionList.add(textPos)
            textPos += speakingWord.node.text.length
            answerNodeText = answerNodeText.drop(speakingWord.node.text.length)
            // Leaves the while loop and moves on to the next speaking word, keeping the scan
            // position for it.
            return@forEach
          } else {
            textPos++
            answerNodeText = answerNodeText.drop(1)
          }
        }
      }

      // Joins single letters split by a hyphen in the recognized words, such as "e", "-", "mail",
      // so checkSpecialWord can match hyphenated abbreviations.
      val removedHyphenAbbreviationWords = pickupAbbreviationWordsExcludingHyphen(resultWords, answerLocale)
      // removedCharacterCount is a word-index shift between targetWords and resultWords caused by
      // contractions; removedWordCount is how many following speaking words a multi-word
      // contraction match has already covered.
      var removedCharacterCount = 0
      var removedWordCount = 0
      speaking.words.forEachIndexed { index, speakingWord ->
        if (removedWordCount > 0) {
          updateMemoryStateForWordNode(speakingWord.node.id, result.correct)
          removedWordCount--
          return@forEachIndexed
        }

        val wordPosition = originalPositionList.getOrNull(index)
        val wordLength = speakingWord.node.text.length
        // Integer thresholds: a 12-letter word tolerates 2 differing characters without a
        // highlight and 3 with the middle colour, and 4 or more is marked bad. Words shorter than
        // 4 letters tolerate none.
        val diffThresholdForBadWord = wordLength / 6
        val diffThresholdForMiddleWord = wordLength / 4

        if (wordPosition == null) {
          updateMemoryStateForWordNode(speakingWord.node.id, result.correct)
          return@forEachIndexed
        }

        // Checks run in order, and the first that matches credits the word as correct: special
        // words, then contractions, then currency symbols. Only words that fail all three are
        // judged by character differences.
        if (checkSpecialWord(speakingWord.node.text, removedCharacterCount, targetWords, resultWords, answerLocale, removedHyphenAbbreviationWords)) {
          updateMemoryStateForWordNode(speakingWord.node.id, true)
          return@forEachIndexed
        }

        val replaceLength = checkContractionWords(speakingWord.node.text, removedCharacterCount, targetWords, resultWords, answerLocale)
        if (replaceLength > 0) {
          val wordText = speakingWord.node.text
          if (CONTRACTION_WORD_MAP[wordText.toLowerCase(answerLocale)] != null || CONTRACTION_WORDS_MAP[wordText.toLowerCase(answerLocale)] != null) {
            removedCharacterCount -= replaceLength - 1
          } else {
            removedWordCount = replaceLength - 1
            removedCharacterCount += removedWordCount
          }

          updateMemoryStateForWordNode(speakingWord.node.id, true)
          return@forEachIndexed
        }

        if (checkCurrencySymbol(speakingWord.node.text, removedCharacterCount, targetWords, resultWords, answerLocale)) {
          updateMemoryStateForWordNode(speakingWord.node.id, true)
          return@forEachIndexed
        } else {
          var diffSum = 0
          // Adds up every delta whose range in the expected answer overlaps this word, counting
          // the larger side of each delta.
          diffs.forEach {
            if (it.original.position + it.original.size > wordPosition
                && it.original.position < wordPosition + wordLength) {
              diffSum += Math.max(it.original.size, it.revised.size)
            }
          }

          val correctWithBadWord = diffSum <= diffThresholdForBadWord
          val correctWithMiddleWord = diffSum <= diffThresholdForMiddleWord

          if (!correctWithBadWord && !correctWithMiddleWord) {
            basicAnswer.setSpan(BackgroundColorSpan(backgroundColorForBadWord), wordPosition, wordPosition + speakingWord.node.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          } else if (!correctWithBadWord && correctWithMiddleWord) {
            basicAnswer.setSpan(BackgroundColorSpan(backgroundColorForMiddleWord), wordPosition, wordPosition + speakingWord.node.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
          // The third argument only matters for non-easy questions: it is true for a word within
          // the tolerance but with some difference, and for a word within the middle threshold but
          // not the bad one.
          updateMemoryStateForWordNode(speakingWord.node.id, correctWithBadWord, if (correctWithBadWord) diffSum > 0 else correctWithMiddleWord)
        }
      }
    }

    binding?.answer?.text = basicAnswer
    binding?.userAnswerText?.text = answerResult
    binding?.resultForeground?.visibility = View.VISIBLE
    binding?.resultForeground?.isClickable = true
    // Tapping the result overlay moves to the next question without waiting for the delay.
    binding?.resultForeground?.setOnClickListener { next() }
    if (succeeded) {
      // Rank A needs zero differing words, and B passes within the threshold. C replays the
      // example, and since end is now set, onSoundDone advances after playback.
      if (diffCount == 0) {
        binding?.resultRank?.text = getString(R.string.speaking_rank, "A")
        binding?.resultRank?.setTextColor(ContextCompat.getColor(MxApp.context, R.color.colorPrimary))
        nextDelayed(binding?.progress)
      } else {
        binding?.resultRank?.text = getString(R.string.speaking_rank, "B")
        binding?.resultRank?.setTextColor(ContextCompat.getColor(MxApp.context, R.color.colorSecondary))
        nextDelayed(binding?.progress, true)
      }
      binding?.frame?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorCorrectResultBackground))
    } else {
      binding?.resultRank?.text = getString(R.string.speaking_rank, "C")
      binding?.resultRank?.setTextColor(ContextCompat.getColor(MxApp.context, R.color.colorSpeakingWarn))
      binding?.frame?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground))
      binding?.soundView?.visibility = View.VISIBLE
      binding?.soundView?.setListener(this)
      binding?.soundView?.setSound(question?.speaking?.exampleSound, !saved)
    }
    binding?.questionResult = result
    updateStudyPlanLog()
  }

  override fun endSpeakingNode() {
    // Starts listening only when no recognizer session exists and the user has not already pressed
    // next.
    if (speechRecognizer == null && !mNextClicked) {
      checkPermission()
    }
  }

  /**
   * Records a speaking history entry for the answer node and updates its memory state; only the
   * first parameter depends on difficulty.
   */
  private fun updateMemoryStateForAnswer() {
    val history = History().apply {
      setIsCorrect(questionData!!.result.correct)
      questionType = History.QUESTION_TYPE.SPEAKING
    }

    history.updateTimestamp()

    val nodeMemoryState = mm().getForNode(questionData!!.question.answerNodeId)
    nodeMemoryState.putHistory(history.encode())

    if (questionData?.question?.questionDifficulty == Question.Difficulty.EASY.rawValue) {
      updateMemoryState(nodeMemoryState, 0.1, 0.3, -0.5)
    } else {
      updateMemoryState(nodeMemoryState, 0.2, 0.3, -0.5)
    }
  }

  /**
   * Same as the answer-node update, but applied to the speaking edge, with a third parameter of
   * -1.0 instead of -0.5.
   */
  private fun updateMemoryStateForEdge(edgeId: Long) {
    val history = History().apply {
      setIsCorrect(questionData!!.result.correct)
      questionType = History.QUESTION_TYPE.SPEAKING
    }
    history.updateTimestamp()

    val edgeMemoryState = mm().getForEdge(edgeId)
    edgeMemoryState.putHistory(history.encode())

    if (questionData?.question?.questionDifficulty == Question.Difficulty.EASY.rawValue) {
      updateMemoryState(edgeMemoryState, 0.1, 0.3, -1.0)
    } else {
      updateMemoryState(edgeMemoryState, 0.2, 0.3, -1.0)
    }
  }

  /**
   * Easy questions always use 0.05. Otherwise forceLowStabilityUpper selects 0.1 instead of 0.2,
   * which is how words with small character differences get a weaker update.
   */
  private fun updateMemoryStateForWordNode(wordNodeId: Long, correct: Boolean, forceLowStabilityUpper: Boolean = false) {
    val history = History().apply {
      setIsCorrect(correct)
      questionType = History.QUESTION_TYPE.SPEAKING
    }
    history.updateTimestamp()

    val wordNodeMemoryState = mm().getForNode(wordNodeId)
    wordNodeMemoryState.putHistory(history.encode())

    if (questionData?.question?.questionDifficulty == Question.Difficulty.EASY.rawValue) {
      updateMemoryState(wordNodeMemoryState, 0.05, 0.3, -0.5)
    } else {
      if (forceLowStabilityUpper) {
        updateMemoryState(wordNodeMemoryState, 0.1, 0.3, -0.5)
      } else {
        updateMemoryState(wordNodeMemoryState, 0.2, 0.3, -0.5)
      }
    }
  }

  override fun getStayDurationInMillis(parallel: Boolean, withAnswer: Boolean): Long {
    val correct = questionData?.result?.correct
    // Stays 3000 ms on a correct answer when withAnswer or parallel is set, and 1000 ms in every
    // other case, including before any result exists.
    return if (correct == true && (withAnswer || parallel)) 3000 else 1000
  }

  override fun onDialogResult(requestCode: Int, result: DialogResultType) {
    if (requestCode == REQUEST_EXPLAIN_RECORD_AUDIO_PERMISSION) {
      when (result) {
        // Only a positive answer goes on to the system permission request; cancel or any other
        // result finishes the activity.
        DialogResultType.POSITIVE -> requestPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            MY_PERMISSIONS_RECORD_AUDIO
        )
        else -> activity?.finish()
      }
    }
  }

  companion object {
    /**
     * Request codes that route permission and dialog answers back to this fragment; they are
     * readable from outside but only settable inside the class.
     */
    var REQUEST_EXPLAIN_RECORD_AUDIO_PERMISSION = 100
      private set
    var MY_PERMISSIONS_RECORD_AUDIO = 1
      private set

    /**
     * Spelling pairs treated as the same word. calcDiff compares them as given, while
     * checkSpecialWord lowercases first.
     */
    val PAIR_WORDS = listOf<Pair<String, String>>(
        "ok" to "okay"
    )

    /**
     * Contractions with one reading, plus compound words that may be recognized as two words. Keys
     * are lowercase and use the typographic apostrophe.
     */
    val CONTRACTION_WORD_MAP = mapOf(
        "i’m" to listOf("i", "am"),
        "i’ll" to listOf("i", "will"),
        "i’ve" to listOf("i", "have"),
        "you’re" to listOf("you", "are"),
        "you’ll" to listOf("you", "will"),
        "you’ve" to listOf("you", "have"),
        "he’ll" to listOf("he", "will"),
        "she’ll" to listOf("she", "will"),
        "it’ll" to listOf("it", "will"),
        "we’re" to listOf("we", "are"),
        "we’ll" to listOf("we", "will"),
        "we’ve" to listOf("we", "have"),
        "they’re" to listOf("they", "are"),
        "they’ll" to listOf("they", "will"),
        "they’ve" to listOf("they", "have"),
        "that’ll" to listOf("that", "will"),
        "who’ll" to listOf("who", "will"),
        "what’re" to listOf("what", "are"),
        "what’ll" to listOf("what", "will"),
        "where’ll" to listOf("where", "will"),
        "when’ll" to listOf("when", "will"),
        "why’ll" to listOf("why", "will"),
        "how’ll" to listOf("how", "will"),

        "isn’t" to listOf("is", "not"),
        "aren’t" to listOf("are", "not"),
        "wasn’t" to listOf("was", "not"),
        "weren’t" to listOf("were", "not"),
        "haven’t" to listOf("have", "not"),
        "hasn’t" to listOf("has", "not"),
        "hadn’t" to listOf("had", "not"),
        "won’t" to listOf("will", "not"),
        "wouldn’t" to listOf("would", "not"),
        "don’t" to listOf("do", "not"),
        "doesn’t" to listOf("does", "not"),
        "didn’t" to listOf("did", "not"),
        "couldn’t" to listOf("could", "not"),
        "shouldn’t" to listOf("should", "not"),
        "mightn’t" to listOf("might", "not"),
        "mustn’t" to listOf("must", "not"),
        "would’ve" to listOf("would", "have"),
        "should’ve" to listOf("should", "have"),
        "could’ve" to listOf("could", "have"),
        "might’ve" to listOf("might", "have"),
        "must’ve" to listOf("must", "have"),

        "everyday" to listOf("every", "day"),
        "smartphone" to listOf("smart", "phone")
    )

    /**
     * Contractions with several readings; onDone's proper-noun positions use the first reading,
     * while expandAllWords tries all of them.
     */
    val CONTRACTION_WORDS_MAP = mapOf(
        "i’d" to listOf(listOf("i", "would"), listOf("i", "had")),
        "you’d" to listOf(listOf("you", "would"), listOf("you", "had")),
        "he’s" to listOf(listOf("he", "is"), listOf("he", "has")),
        "he’d" to listOf(listOf("he", "would"), listOf("he", "had")),
        "she’s" to listOf(listOf("she", "is"), listOf("she", "has")),
        "she’d" to listOf(listOf("she", "would"), listOf("she", "had")),
        "it’s" to listOf(listOf("it", "is"), listOf("it", "has")),
        "it’d" to listOf(listOf("it", "would"), listOf("it", "had")),
        "we’d" to listOf(listOf("we", "would"), listOf("we", "had")),
        "they’d" to listOf(listOf("they", "would"), listOf("they", "had")),
        "that’s" to listOf(listOf("that", "is"), listOf("that", "has")),
        "that’d" to listOf(listOf("that", "would"), listOf("that", "had")),
        "who’s" to listOf(listOf("who", "is"), listOf("who", "has")),
        "who’d" to listOf(listOf("who", "would"), listOf("who", "had")),
        "what’s" to listOf(listOf("what", "is"), listOf("what", "has")),
        "what’d" to listOf(listOf("what", "would"), listOf("what", "had")),
        "where’s" to listOf(listOf("where", "is"), listOf("where", "has")),
        "where’d" to listOf(listOf("where", "would"), listOf("where", "had")),
        "when’s" to listOf(listOf("when", "is"), listOf("when", "has")),
        "when’d" to listOf(listOf("when", "would"), listOf("when", "had")),
        "why’s" to listOf(listOf("why", "is"), listOf("why", "has")),
        "why’d" to listOf(listOf("why", "would"), listOf("why", "had")),
        "how’s" to listOf(listOf("how", "is"), listOf("how", "has")),
        "how’d" to listOf(listOf("how", "would"), listOf("how", "had")),

        "can’t" to listOf(listOf("cannot"), listOf("can", "not"))
    )

    /**
     * Stores the question index in the arguments under the base class key, so the question can be
     * found again after the fragment is recreated.
     */
    fun get(index: Int): SpeakingQuestionFragment {
      val fragment = SpeakingQuestionFragment()
      val bundle = Bundle()
      bundle.putInt(QuestionFragment.QUESTION_INDEX, index)
      fragment.arguments = bundle
      return fragment
    }

    /**
     * Counts differing words from difflib deltas, adding the larger side of each. An empty list
     * returns the other list's size. Example: a, b, c against a, x, y, c adds 2. A delta is exempt
     * when the words at its start index share the first letter at a proper-noun index or form a
     * PAIR_WORDS pair; for example, tom against tim at proper index 2 adds 0.
     */
    fun calcDiff(words0: List<String>, words1: List<String>, properNounPositionList: List<Int> = emptyList()): Int {
      if (words0.isEmpty() || words1.isEmpty()) {
        return Math.max(words0.size, words1.size)
      }
      val patch = DiffUtils.diff(words0, words1)
      val deltas = patch.deltas

      var diffCount = 0
      deltas.forEach {
        // The start index is used for both lists, and only the first word of a multi-word delta is
        // tested for an exemption.
        if (it.original.position < words0.size && it.original.position < words1.size) {
          val word0 = words0[it.original.position]
          val word1 = words1[it.original.position]
          if (properNounPositionList.contains(it.original.position)) {
            if (word0[0] == word1[0]) {
              return@forEach
            }
          }

          val pair = PAIR_WORDS.firstOrNull { it.first == word0 || it.second == word0 }
          if (pair != null && (pair.first == word1 || pair.second == word1)) {
            return@forEach
          }
        }

        diffCount += Math.max(it.original.size(), it.revised.size())
      }
      return diffCount
    }

    fun checkSpecialWord(nodeText: String, removedCharacterCount: Int, targetWords: List<String>, resultWords: List<String>, locale: Locale, removedHyphenResultWords: List<String>): Boolean {
      // indexOf returns the first occurrence, so a word repeated in the answer is always looked up
      // at its first position.
      val charPosition = targetWords.indexOf(nodeText)
      if (charPosition == -1) {
        return false
      }

      // Applies the contraction shift; the check that follows skips index 0, where capitalization
      // only marks the start of a sentence.
      val wordPosition = charPosition - removedCharacterCount
      // No diff for proper noun
      val nodeTextHead = nodeText[0]
      if (nodeTextHead.isUpperCase() && wordPosition > 0 && wordPosition < resultWords.size) {
        if (Character.toLowerCase(nodeTextHead) == Character.toLowerCase(resultWords[wordPosition][0])) {
          return true
        }
      }

      // No diff for abbreviation with hyphen
      if (!resultWords.contains(nodeText)) {
        val abbreviationWord = StringUtil.removeHyphenFromAbbreviation(nodeText, locale)
        if (resultWords.contains(abbreviationWord)
            || removedHyphenResultWords.contains(nodeText)
            || removedHyphenResultWords.contains(abbreviationWord)) {
          return true
        }
      }

      // No diff for known words
      val lowercaseNodeText = nodeText.toLowerCase(locale)
      val pair = PAIR_WORDS.firstOrNull { it.first == lowercaseNodeText || it.second == lowercaseNodeText }
      if (pair != null && wordPosition < resultWords.size) {
        if (pair.first == resultWords[wordPosition].toLowerCase(locale) ||
            pair.second == resultWords[wordPosition].toLowerCase(locale)) {
          return true
        }
      }

      return false
    }

    /**
     * Expands the first ambiguous contraction at or after offsetIndex into each of its readings,
     * then recurses past the inserted words. Example: it’s, ok gives [it, is, ok] and [it, has,
     * ok]. A list without ambiguous contractions comes back alone, so the result is never empty.
     */
    fun expandAllWords(targetWords: List<String>, offsetIndex: Int = 0): List<List<String>> {
      var currentWords = targetWords

      var containContractionWords = false
      for (i in offsetIndex..targetWords.size - 1) {
        if (CONTRACTION_WORDS_MAP[currentWords[i]] != null) {
          containContractionWords = true
          break
        }
      }
      if (!containContractionWords) {
        return listOf(currentWords)
      }

      val resultWordsList = arrayListOf<List<String>>()
      for (i in offsetIndex..targetWords.size - 1) {
        if (CONTRACTION_WORDS_MAP[currentWords[i]] != null) {
          val patternWords = CONTRACTION_WORDS_MAP[currentWords[i]]!!
          patternWords.forEach { childWords ->
            var newWords = currentWords.subList(0, i).toMutableList()
            newWords.addAll(childWords)
            if (i + 1 < targetWords.size) {
              newWords.addAll(currentWords.subList(i + 1, targetWords.size))
              // Recursion starts after the inserted reading, so expanded words are not examined
              // again.
              val wordsList = expandAllWords(newWords, i + childWords.size)
              resultWordsList.addAll(wordsList)
            } else {
              resultWordsList.add(newWords)
            }
          }
          break
        }
      }
      return resultWordsList
    }

    /**
     * Returns the number of expanded words when the speaking word and the recognized word match as
     * contraction and expansion, in either direction, or 0 otherwise. The result side is
     * lowercased before comparing, because the map values are lowercase.
     */
    private fun checkContractionWords(nodeText: String, removedCharacterCount: Int, targetWords: List<String>, resultWords: List<String>, locale: Locale): Int {
      val charPosition = targetWords.indexOf(nodeText)
      if (charPosition == -1) {
        return 0
      }
      val wordPosition = charPosition - removedCharacterCount

      /* Check contraction words target node */
      val lowercaseNodeText = nodeText.toLowerCase(locale)
      val replacedWords = CONTRACTION_WORD_MAP[lowercaseNodeText]
      // Direction one: the speaking word is a contraction, and the result spells out its expansion
      // at the shifted position.
      if (replacedWords != null && wordPosition + replacedWords.size <= resultWords.size) {
        val targetContractionNodeTexts = replacedWords.joinToString(" ")
        val removedContractionNodeTexts = resultWords.subList(wordPosition, wordPosition + replacedWords.size).joinToString(" ").toLowerCase(locale)
        if (targetContractionNodeTexts == removedContractionNodeTexts) {
          return replacedWords.size
        }
      }

      val multiWordList = CONTRACTION_WORDS_MAP[lowercaseNodeText]
      if (multiWordList != null) {
        multiWordList.forEach { multiWords ->
          if (wordPosition + multiWords.size <= resultWords.size) {
            val targetContractionNodeTexts = multiWords.joinToString(" ")
            val removedContractionNodeTexts = resultWords.subList(wordPosition, wordPosition + multiWords.size).joinToString(" ").toLowerCase(locale)
            if (targetContractionNodeTexts == removedContractionNodeTexts) {
              return multiWords.size
            }
          }
        }
      }

      /* Check contraction words result node */
      if (wordPosition < resultWords.size) {
        val replacedResultWords = CONTRACTION_WORD_MAP[resultWords[wordPosition].toLowerCase(locale)]
        if (replacedResultWords != null && charPosition + replacedResultWords.size <= targetWords.size) {
          val targetContractionNodeTexts = targetWords.subList(charPosition, charPosition + replacedResultWords.size).joinToString(" ").toLowerCase(locale)
          val removedContractionNodeTexts = replacedResultWords.joinToString(" ")
          if (targetContractionNodeTexts == removedContractionNodeTexts) {
            return replacedResultWords.size
          }
        }

        val multiResultWordList = CONTRACTION_WORDS_MAP[resultWords[wordPosition].toLowerCase(locale)]
        if (multiResultWordList != null) {
          multiResultWordList.forEach { multiWords ->
            if (charPosition + multiWords.size <= targetWords.size) {
              val targetContractionNodeTexts = targetWords.subList(charPosition, charPosition + multiWords.size).joinToString(" ").toLowerCase(locale)
              val removedContractionNodeTexts = multiWords.joinToString(" ")
              if (targetContractionNodeTexts == removedContractionNodeTexts) {
                return multiWords.size
              }
            }
          }
        }
      }

      return 0
    }

    private fun checkCurrencySymbol(nodeText: String, removedCharacterCount: Int, targetWords: List<String>, resultWords: List<String>, locale: Locale): Boolean {
      // Applies only when the currency-spelled form of the speaking word splits into exactly two
      // words.
      val replaced = StringUtil.currencySymbolToSpell(nodeText, locale).split(" ")
      if (replaced.size != 2) {
        return false
      }
      val firstText = replaced[0]
      val secondText = replaced[1]

      val charPosition = targetWords.indexOf(firstText)
      if (charPosition == -1) {
        return false
      }
      // The first word is located in the answer, and the second must appear one position later in
      // the result after the contraction shift.
      val wordPosition = charPosition - removedCharacterCount + 1

      return wordPosition < resultWords.size && resultWords[wordPosition] == secondText
    }

    private fun pickupAbbreviationWordsExcludingHyphen(words: List<String>, locale: Locale): List<String> {
      // Only languages matching the US locale's language are handled; any other returns no words.
      if (locale.language != Locale.US.language) {
        return emptyList()
      }
      // Works on a copy, so the caller's list is unchanged.
      var targetWords = ArrayList(words)
      var resultWords = arrayListOf<String>()
      var index = -1
      // Joins single-letter words with the word after a hyphen, e.g. "e", "-", "mail" -> "email"
      while ({ index = targetWords.indexOf("-"); index }() != -1) {
        if (index - 1 < 0) {
          targetWords.removeAt(index)
          continue
        }
        if (index + 1 >= targetWords.size) break

        if (targetWords[index - 1].length == 1) {
          resultWords.add(targetWords[index - 1] + targetWords[index + 1])
          targetWords.removeAt(index + 1)
          targetWords.removeAt(index)
          targetWords.removeAt(index - 1)
        } else {
          targetWords.removeAt(index)
        }
      }
      return resultWords
    }
  }
}
