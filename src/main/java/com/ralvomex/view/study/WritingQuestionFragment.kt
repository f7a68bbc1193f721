/*
 * Shows a study question whose answer must be handwritten, fetches the stroke shapes of the answer
 * node and sets up the writing input according to the question difficulty. When the input view
 * reports completion, onDone fetches the same shapes again, scores each letter position on the
 * stream, merges the scores into one EvalResult and passes it to onEvaluated on the main thread.
 * onEvaluated stores correctness in the question data, shows the result overlay, and writes memory
 * histories for the answer node, the edge and each per-letter writing node. It then schedules the
 * next question and updates the study plan log. Subscriptions are disposed through bag.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionWritingBinding
import com.ralvomex.kanji.evaluate.EvalResult
import com.ralvomex.kanji.evaluate.Evaluator
import com.ralvomex.kanji.shape.IdealShape
import com.ralvomex.kanji.shape.UserShape
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.study.Question
import com.ralvomex.view.book.WritingNodeUtil
import com.ralvomex.view.study.writing.WritingMultipleInputView
import com.ralvomex.view.util.disposeBy
import com.ralvomex.view.writing.WritingLetterView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class WritingQuestionFragment : QuestionFragment(), WritingMultipleInputView.OnDoneListener {
    /**
     * Null until onCreateView inflates the layout; every use goes through safe calls, so calls
     * made before then do nothing.
     */
    private var binding : FragmentQuestionWritingBinding? = null

    companion object {
        /**
         * The index is stored in the arguments bundle rather than a field, so it is kept when the
         * fragment is recreated.
         */
        fun get(index:Int) : WritingQuestionFragment {
            val fragment = WritingQuestionFragment()
            val args = Bundle()
            args.putInt(QUESTION_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_writing, container, false)
        return binding?.root;
    }

    internal override fun setup() {
        val questionNode = question?.questionNode()
        binding?.setQuestionNode(questionNode)

        if(questionNode?.isImageNode() == true) {
            im().loadImage(
                    binding?.image,
                    question?.bookId ?: Book.INVALID_ID,
                    questionNode
                    )
        }

        // Shapes arrive asynchronously, so the writing view is configured only after they load,
        // while the done listener at the end of setup is attached right away.
        question?.answerNode()?.let {
            val shapes = wrm().getShapes(it)
            shapes.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    binding?.writing?.setShapes(it)
                    // EASY and NORMAL give one fixed slot per answer letter, drawn in HINT or
                    // FOLLOW mode. HARD starts with one empty slot of variable length, so the user
                    // also decides how many letters to write. Any other value, including null,
                    // only sets the shapes.
                    when(question?.questionDifficultyEnum) {
                        Question.Difficulty.EASY -> {
                            binding?.writing?.setup(it.size,
                                WritingMultipleInputView.LengthMode.Static,
                                WritingLetterView.Mode.HINT)
                        }
                        Question.Difficulty.NORMAL -> {
                            binding?.writing?.setup(it.size,
                                WritingMultipleInputView.LengthMode.Static,
                                WritingLetterView.Mode.FOLLOW)
                        }
                        Question.Difficulty.HARD -> {
                            binding?.writing?.setup(1,
                                WritingMultipleInputView.LengthMode.Variable,
                                WritingLetterView.Mode.EMPTY)
                        }
                        else -> {}
                    }
                }, Consumer {
                    showError(it, getString(R.string.couldnt_get_the_stroke_data), "")
                })
                .disposeBy(bag)
        }

        if(questionNode?.isSoundNode() == true) {
            // On HARD, speed and seek controls are turned off for the question sound.
            if(question?.questionDifficultyEnum == Question.Difficulty.HARD) {
                binding?.questionSound?.setSpeedEnabled(false)
                binding?.questionSound?.setSeekEnabled(false)
            }

            // The second argument is true only when saved is false.
            binding?.questionSound?.setSound(question?.questionNodeAttirbutes()?.sound, !saved)
        }
        binding?.writing?.setOnDoneListener(this)
    }

    override fun onDone(userShapes: List<UserShape>) {
        val node = question?.answerNode()
        if(node == null) {
            showError("Error", getString(R.string.couldnt_evaluate_writing))
            return
        }

        // Filled by the first map so that the second map and onEvaluated can use the answer
        // shapes; the first map always runs before the second map within this stream.
        var answers : List<IdealShape> = listOf()
        wrm().getShapes(node)
            .map {   answerShapes ->
                answers = answerShapes
                // Compare letter by letter; a missing letter on either side is evaluated as an empty shape
                val length = Math.max(answerShapes.size, userShapes.size)
                (0 until length).map {
                    // Positions are padded with empty shapes. For example, with 3 answer letters
                    // and 2 written ones, length is 3 and the third answer letter is scored
                    // against an empty UserShape.
                    val correct = if(it in answerShapes.indices) answerShapes[it] else IdealShape(ArrayList())
                    val input = if(it in userShapes.indices) userShapes[it] else UserShape(ArrayList())

                    // A new Evaluator is used for each letter, and its result is read before
                    // delete() is called.
                    val eval = Evaluator()
                    eval.evaluate(correct, input)
                    val ret = eval.result
                    eval.delete()
                    ret
                }
            }
            .map { evals ->
                val ret = EvalResult()
                ret.shapes.addAll(evals)
                ret.userInputCount = evals.size
                ret.answerCount = answers.size
                // The overall score is the lowest letter score, so the weakest letter decides it.
                // If both lists are empty there are no evals and 1000*1000f is used.
                ret.score = evals.map { it.score }.min() ?: 1000*1000f
                ret
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                onEvaluated(it, answers)
            }, Consumer {
                showError(it, getString(R.string.couldnt_get_the_stroke_data), "")
            }).disposeBy(bag)
    }

    private fun onEvaluated(result : EvalResult, correct : List<IdealShape>) {
        // Throws if questionData is null.
        val data = questionData!!
        val r = data.result
        val question = data.question

        r.correct = result.isCorrect()
        r.writingResult = result

        // The drawing input is hidden and the evaluated answer is shown in its place.
        binding?.writing?.visibility = View.INVISIBLE
        binding?.userAnswer?.visibility = View.VISIBLE
        binding?.userAnswer?.setupForResult(result, correct)

        updateMemoryState(question.answerNodeId, r.correct)
        updateMemoryStateForEdge(question.edgeId)

        // Each writing node uses the result of its own letter, or the overall result when there is none
        val splittedAnswerNode = WritingNodeUtil.splitIntoSingleLetterWritingNodes(question.answerNode())
        question.answerNodeAttirbutes()?.writingNodes?.forEach {
            // If no single-letter node has matching text, index is -1, getOrNull returns null and
            // the overall correctness is used. The same happens when the index is past the last
            // evaluated shape.
            val index = splittedAnswerNode.indexOfFirst { n -> n.text == it.text }
            val c = result.shapes.getOrNull(index)
            val correct = c?.isCorrect() ?: r.correct
            updateMemoryState(it.id, correct)
        }

        binding?.result?.visibility = View.VISIBLE
        binding?.resultBackground?.visibility = View.VISIBLE
        binding?.resultForeground?.visibility = View.VISIBLE
        // Tapping the overlay moves on at once, without waiting for the delayed advance below.
        binding?.resultForeground?.isClickable = true
        binding?.resultForeground?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                next()
            }
        })

        if(r.correct) {
            binding?.resultBackground?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorCorrectResultBackground))
        } else {
            binding?.resultBackground?.setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground))
        }

        nextDelayed(binding?.progress, true, true)

        updateStudyPlanLog()
    }

    override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
        // Every evaluated answer counts as a try, and correct ones are also marked correct.
        entry.log?.setTry()

        val qd = questionData!!
        if(qd.result.correct) {
            entry.log?.setCorrect()
        }

        // If question is null, only the try and correct marks are written.
        val q = question ?: return

        // A memorized mark is added only for a correct HARD answer whose book content memory is
        // already MEMORIZED.
        if(qd.result.correct && q.questionDifficulty == Question.Difficulty.HARD.rawValue) {
            if (mm().getForBookContentSync(q.multiContent).memoryType == MemoryType.MEMORIZED) {
                entry.log?.setMemorized()
            }
        }
    }

    private fun updateMemoryState(nodeId : Long, correct : Boolean) {
        // Node ids between -1024 and 0 are not recorded
        if(nodeId < 0 && nodeId > -1024) { return }
        val history = History()
        history.setIsCorrect(correct)
        history.updateTimestamp()
        history.setQuestionType(History.QUESTION_TYPE.WRITING)

        val memory = mm().getForNode(nodeId)
        memory.putHistory(history.encode())
        // The edge update below passes the same arguments except the last, which is -1.0 instead
        // of -0.5.
        updateMemoryState(memory, 0.2, 0.3, -0.5)
    }

    private fun updateMemoryStateForEdge(edgeId : Long) {
        val history = History()
        // The edge history uses the overall result of the question, not any per-letter result.
        history.setIsCorrect(questionData!!.result.correct)
        history.setQuestionType(History.QUESTION_TYPE.WRITING_QUESTION)
        history.updateTimestamp()

        val memory = mm().getForEdge(edgeId)
        memory.putHistory(history.encode())

        updateMemoryState(memory, 0.2, 0.3, -1.0)
    }
}
