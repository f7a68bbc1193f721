/*
 * Shows one day's study-log entries as cards, using one of six data-binding layouts chosen by
 * which content field of each entry is non-null. getItemViewType turns an entry into a numeric
 * type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills the card
 * from the fragment's dataset. Filling a card can start image loads, writing-shape fetches and
 * sound setup. Entries are read from fragment.dataset by position on every call, so the adapter
 * keeps no list of its own. onViewRecycled cancels image loads and stops sounds for several card
 * kinds before a card is reused.
 */
package com.ralvomex.view.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralvomex.R
import com.ralvomex.databinding.CardViewStudyPlanLogEntryDictationBinding
import com.ralvomex.databinding.CardViewStudyPlanLogEntryFormulaBinding
import com.ralvomex.databinding.CardViewStudyPlanLogEntryPairBinding
import com.ralvomex.databinding.CardViewStudyPlanLogEntryQuestionBinding
import com.ralvomex.databinding.CardViewStudyPlanLogEntrySentenceBinding
import com.ralvomex.databinding.CardViewStudyPlanLogEntrySpeakingBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * showMemory is passed into every card kind except formula. For sentence cards it also decides
 * whether the real memory type is shown.
 */
class StudyLogEntriesAdapter(val fragment: StudyPlanDayDetailFragment, val showMemory: Boolean) : MxAdapter<ViewHolder>() {
  override fun getItemCount(): Int = fragment.dataset.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    val binding = holder.binding
    // Each content block below needs both a non-null field and a matching binding type. An entry
    // with several non-null fields is therefore filled only by the block whose layout
    // getItemViewType chose.
    val ude = fragment.dataset[position]

    ude.content.pair?.let { pair ->
      if (binding is CardViewStudyPlanLogEntryPairBinding) {

        binding.setContent(pair)
        binding.setShowMemory(showMemory)
        binding.setMemoryProgress(ude.progress)
        val bar = binding.progress
        bar.setProgressDrawable(ude.memoryType.drawable)
        binding.setDone(ude.entry.metGoal())

        // If the fragment has no book loaded, Book.INVALID_ID is passed as the book id.
        if (pair.primary.isImageNode) im().loadImage(binding.primaryImage, fragment.book?.book?.id
                ?: Book.INVALID_ID, pair.primary)
        if (pair.secondary.isImageNode)
          im().loadImage(binding.secondaryImage, fragment.book?.book?.id
                  ?: Book.INVALID_ID, pair.secondary)

        if (pair.primary.isWritingNode) {
          // The view is cleared before the asynchronous fetch so a reused card doesn't show the
          // previous entry's shapes while the request is pending. On error it is cleared again,
          // and the subscription goes into the holder's bag.
          binding.primaryWriting.clear()

          // Shapes are observed on the main thread because the callbacks update views.
          wrm().getShapes(pair.primary)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe({
                    binding.primaryWriting.setupForIdeal(it)
                  }, {
                    binding.primaryWriting.clear()
                  }).disposeBy(holder.bag)
        }

        if (pair.secondary.isWritingNode) {
          binding.secondaryWriting.clear()

          wrm().getShapes(pair.secondary)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe({
                    binding.secondaryWriting.setupForIdeal(it)
                  }, {
                    binding.secondaryWriting.clear()
                  }).disposeBy(holder.bag)
        }

        if (pair.primary.isSoundNode) binding.primarySound.setSound(pair.primaryAttributes?.sound)
        if (pair.secondary.isSoundNode) binding.secondarySound.setSound(pair.secondaryAttributes?.sound)
      }
    }

    ude.content.sentence?.let { sentence ->
      if (binding is CardViewStudyPlanLogEntrySentenceBinding) {
        binding.setSentence(sentence)
        binding.setShowMemory(showMemory)
        // When showMemory is false, MemoryType.UNKNOWN is bound instead of the entry's real type.
        // The progress bar drawable below still uses the real type.
        binding.setMemoryType(if (showMemory) ude.memoryType else MemoryType.UNKNOWN)
        binding.setIndex(ude.nodeIndex)
        binding.setMemoryProgress(ude.progress)
        val bar = binding.progress
        bar.setProgressDrawable(ude.memoryType.drawable)
        binding.setDone(ude.entry.metGoal())
      }
    }

    ude.content.question?.let { question ->
      if (binding is CardViewStudyPlanLogEntryQuestionBinding) {
        binding.setQuestion(question)
        binding.setShowMemory(showMemory)
        binding.setMemoryProgress(ude.progress)
        val bar = binding.progress
        bar.setProgressDrawable(ude.memoryType.drawable)

        im().loadQuestionImage(binding.questionImage, question)
        binding.setDone(ude.entry.metGoal())
      }
    }

    ude.content.dictation?.let { dictation ->
      if (binding is CardViewStudyPlanLogEntryDictationBinding) {
        binding.setDictation(dictation)
        binding.soundView.setSound(dictation.sound)
        binding.dictationTextView.setDictation(dictation)
        binding.setShowMemory(showMemory)
        binding.setMemoryProgress(ude.progress)
        val bar = binding.progress
        bar.setProgressDrawable(ude.memoryType.drawable)

        binding.setDone(ude.entry.metGoal())
      }
    }

    ude.content.speaking?.let { questionSpeaking ->
      if (binding is CardViewStudyPlanLogEntrySpeakingBinding) {
        binding.setSpeaking(questionSpeaking)
        binding.soundView.setSound(questionSpeaking.exampleSound)
        binding.setShowMemory(showMemory)
        binding.setMemoryProgress(ude.progress)
        val bar = binding.progress
        bar.setProgressDrawable(ude.memoryType.drawable)

        binding.setDone(ude.entry.metGoal())
      }
    }

    ude.content.formula?.let { formula ->
      if (binding is CardViewStudyPlanLogEntryFormulaBinding) {
        binding.setEntry(formula)

        // Formula cards set no showMemory. They take the book id for the image from formula.info
        // rather than from the fragment's book.
        binding.question.setQuestion(formula.textNode.text)
        binding.math.set(formula.answerNode.text)
        // The math view only displays the stored answer here.
        binding.math.isEditable = false

        im().loadImage(binding.questionImage, formula.info.bookId, formula.imageNode)

        binding.setMemoryProgress(ude.progress)
        val bar = binding.progress
        bar.setProgressDrawable(ude.memoryType.drawable)

        binding.setDone(ude.entry.metGoal())
      }
    }

    // This forces the binding changes made above to be applied now instead of on the next frame,
    // so the card is measured with this entry's data.
    binding.executePendingBindings()
  }

  /**
   * The checks run in a fixed order and the first non-null field wins. For example, an entry with
   * both sentence and question yields view_type_sentence (1). An entry with no content falls back
   * to view_type_pair (0); its card is then bound with none of its fields set, because pair is
   * null.
   */
  override fun getItemViewType(position: Int): Int {
    val ude = fragment.dataset[position]

    when {
      ude.content.pair != null -> return view_type_pair
      ude.content.sentence != null -> return view_type_sentence
      ude.content.question != null -> return view_type_question
      ude.content.dictation != null -> return view_type_dictation
      ude.content.speaking != null -> return view_type_speaking
      ude.content.formula != null -> return view_type_formula
    }

    return view_type_pair
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // An unknown view type also falls back to the pair layout.
    var bindingId = R.layout.card_view_study_plan_log_entry_pair

    when (viewType) {
      view_type_pair -> bindingId = R.layout.card_view_study_plan_log_entry_pair
      view_type_sentence -> bindingId = R.layout.card_view_study_plan_log_entry_sentence
      view_type_question -> bindingId = R.layout.card_view_study_plan_log_entry_question
      view_type_dictation -> bindingId = R.layout.card_view_study_plan_log_entry_dictation
      view_type_speaking -> bindingId = R.layout.card_view_study_plan_log_entry_speaking
      view_type_formula -> bindingId = R.layout.card_view_study_plan_log_entry_formula
    }

    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), bindingId, parent, false)
    return ViewHolder(binding)
  }

  /**
   * Only pair, question, dictation and speaking cards are cleaned up here, and sentence and
   * formula cards get nothing.
   */
  override fun onViewRecycled(holder: ViewHolder) {
    super.onViewRecycled(holder)

    (holder.binding as? CardViewStudyPlanLogEntryPairBinding)?.let {
      im().cancel(it.primaryImage)
      im().cancel(it.secondaryImage)
      it.primarySound.stop()
      it.secondarySound.stop()
    }
    (holder.binding as? CardViewStudyPlanLogEntryQuestionBinding)?.let {
      im().cancel(it.questionImage)
    }
    (holder.binding as? CardViewStudyPlanLogEntryDictationBinding)?.let {
      it.soundView.stop()
    }
    (holder.binding as? CardViewStudyPlanLogEntrySpeakingBinding)?.let {
      it.soundView.stop()
    }
  }

  companion object {
    /**
     * These numbers link getItemViewType to onCreateViewHolder, so each of the six must stay
     * distinct and appear in both `when` blocks.
     */
    val view_type_pair = 0
    var view_type_sentence = 1
      private set
    var view_type_question = 2
      private set
    var view_type_dictation = 3
      private set
    var view_type_speaking = 4
      private set
    var view_type_formula = 5
      private set
  }
}
