/*
 * Shows one writing question of a mini test and scores the characters the user draws. setup()
 * binds the question text and the optional image and sound, then loads the ideal shapes for the
 * answer text into the writing view. When the user finishes, onDone() loads the same shapes again
 * and evaluates each one against the matching user shape. It folds the results into one EvalResult
 * and passes it to showResult(), which hands a question result to next(). Both loads deliver on
 * the main thread, and their subscriptions are disposed through bag.
 */
package com.ralvomex.view.miniTest.tests

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestWritingBinding
import com.ralvomex.kanji.evaluate.EvalResult
import com.ralvomex.kanji.evaluate.Evaluator
import com.ralvomex.kanji.shape.IdealShape
import com.ralvomex.kanji.shape.UserShape
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.models.miniTest.MiniTestQuestionResultAttributes
import com.ralvomex.view.study.writing.WritingMultipleInputView
import com.ralvomex.view.util.disposeBy
import com.ralvomex.view.writing.WritingLetterView
import io.reactivex.android.schedulers.AndroidSchedulers

class WritingMiniTestFragment : BaseMiniTestFragment(), WritingMultipleInputView.OnDoneListener {

    private var binding: FragmentMiniTestWritingBinding? = null

    companion object {
        fun get(): WritingMiniTestFragment {
            return WritingMiniTestFragment()
        }
    }

    override fun setup() {
        // Without a question, nothing is bound or loaded.
        val question = question ?: return

        binding?.question = question.question
        binding?.questionView?.setQuestion(question.question.questionText)

        val r = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)

        if (question.question.hasImage()) {
            im().loadQuestionImage(binding?.image, question.question)
        }

        if (question.question.hasSound()) {
            binding?.questionSound?.setSound(question.questionSound, true)
        }

        binding?.writing?.setOnDoneListener(this)

        // The node carries only the writing type and the answer text, which is what getShapes uses
        // to look up the stroke shapes.
        val node = Node()
        node.typeId = Type.TYPE_ID_WRITING
        node.text = question.answer.answerText

        wrm().getShapes(node)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding?.writing?.setShapes(it)
                    // setup runs only after setShapes, once the shapes have arrived; a load error
                    // shows an error instead and leaves the input unset.
                    binding?.writing?.setup(1, WritingMultipleInputView.LengthMode.Variable, WritingLetterView.Mode.EMPTY)
                }, { e ->
                    showError(e, "error", null)
                }).disposeBy(bag)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FragmentMiniTestWritingBinding>(inflater, R.layout.fragment_mini_test_writing, container, false);

        return binding?.root
    }

    override fun onDone(userShapes: List<UserShape>) {

        val question = question ?: return
        val node = Node()
        node.typeId = Type.TYPE_ID_WRITING
        node.text = question.answer.answerText

        // Filled inside the first map so the subscriber can pass the ideal shapes on to
        // showResult.
        var idealShapes: List<IdealShape> = emptyList<IdealShape>()

        wrm().getShapes(node)
                .map({ shapes ->
                    idealShapes = shapes

                    // There is one result per ideal shape. With 3 ideal and 2 user shapes, the
                    // third is evaluated against an empty shape; with 2 ideal and 3 user shapes,
                    // the third user shape is never evaluated.
                    shapes.withIndex().map { indexedShape ->

                        // A missing user input is evaluated as an empty shape
                        val userShape = if (indexedShape.index in 0..userShapes.lastIndex)
                            userShapes[indexedShape.index]
                        else
                            UserShape(ArrayList())

                        // A new Evaluator is made for each shape, and its result is read before
                        // delete() is called.
                        val evaluator = Evaluator()
                        evaluator.evaluate(indexedShape.value, userShape)
                        val result = evaluator.result
                        evaluator.delete()
                        result
                    }

                })
                .map { results ->

                    val result = EvalResult()
                    result.shapes.addAll(results)
                    // Both counts equal the ideal shape count, because results holds one entry per
                    // ideal shape.
                    result.userInputCount = results.size
                    result.answerCount = idealShapes.size
                    // The overall score is the lowest per-shape score, so 80, 95 and 60 give 60;
                    // with no ideal shapes the list is empty and 1000000f is used.
                    result.score = results.map { it.score }.min() ?: 1000000f

                    result

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showResult(it, idealShapes)
                }, { e ->
                    showError(e, getString(R.string.couldnt_get_the_stroke_data), "")
                }).disposeBy(bag)

    }


    override fun onPause() {
        super.onPause()
        binding?.questionSound?.stop()
    }

    private fun showResult(result: EvalResult, idealShapes: List<IdealShape>) {

        val resultData = createResult()
        // createResult() is called before the question check; if either one is null, nothing is
        // passed to next().
        val question = this.question ?: return

        if (resultData != null) {

            resultData.attributes = MiniTestQuestionResultAttributes().apply {
                writingResult = result
            }

            // Only a correct answer gets the question's score; otherwise the score stays as
            // createResult() left it.
            if (result.isCorrect()) {
                resultData.score = question.question.score
            }

            next(resultData)
        }


    }

}
