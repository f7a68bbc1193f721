/*
 * Hosts a multi-letter writing exercise: one shared writing pad edits whichever letter
 * `activeIndex` selects, while a horizontal RecyclerView shows every letter. Each letter's strokes
 * live as one inner list in `strokes`. The pad reports edits through `onStrokeUpdated`, which
 * copies them back into the active slot. `setup` must run before the view is usable, because it
 * creates the adapter and fills `strokes`, either from state stashed by `onRestoreInstanceState`
 * or as `length` empty letters. The done listener hands all letters back as `UserShape`s in list
 * order.
 */
package com.ralvomex.view.study.writing

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.WritingMultipleInputViewBinding
import com.ralvomex.kanji.shape.IdealShape
import com.ralvomex.kanji.shape.UserShape
import com.ralvomex.kanji.stroke.SampledUserStroke
import com.ralvomex.view.writing.WritingLetterView
import com.ralvomex.view.writing.WritingLetterWriteView
import kotlin.Pair

class WritingMultipleInputView : LinearLayout, WritingLetterWriteView.UpdateListener {
    private val binding: WritingMultipleInputViewBinding
    /**
     * Holds restored state only between `onRestoreInstanceState` and the next `setup`, which
     * consumes it and sets it back to null.
     */
    private var savedState: SavedState? = null

    var idealShapes: List<IdealShape>? = null
    /**
     * One inner list per letter, in display order; `onStrokeUpdated` replaces the active entry
     * with a fresh list rather than editing it in place.
     */
    var strokes: ArrayList<ArrayList<SampledUserStroke>> = ArrayList()
    private var adapter: WritingMultipleInputViewAdapter? = null
    /**
     * -1 means no letter is active; `setup` starts from it and `delete` returns to it when the
     * last letter is removed.
     */
    var activeIndex = -1
    var mode = WritingLetterView.Mode.EMPTY
        private set
    var lengthMode: LengthMode = LengthMode.Static
        private set

    /**
     * The move buttons rely on `setActive` clamping, so "previous" at index 0 asks for -1 and
     * lands on 0, and "next" past the end is ignored. "Add previous" inserts at `activeIndex`, so
     * the current letter shifts right and the new one becomes active.
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.writing_multiple_input_view, this, true)

        binding.writingLetterView.colorMode = WritingLetterView.ColorMode.Primary
        binding.undoButton.setOnClickListener { binding.writingLetterView.undo() }
        binding.clearButton.setOnClickListener { binding.writingLetterView.clear() }
        binding.moveNextButton.setOnClickListener { this.setActive(activeIndex + 1) }
        binding.movePrevButton.setOnClickListener { this.setActive(activeIndex - 1) }
        binding.addNextButton.setOnClickListener { this.addLetter(activeIndex + 1) }
        binding.addPrevButton.setOnClickListener { this.addLetter(activeIndex) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.writing_multiple_input_view, this, true)

        binding.writingLetterView.colorMode = WritingLetterView.ColorMode.Primary
        binding.undoButton.setOnClickListener { binding.writingLetterView.undo() }
        binding.clearButton.setOnClickListener { binding.writingLetterView.clear() }
        binding.moveNextButton.setOnClickListener { this.setActive(activeIndex + 1) }
        binding.movePrevButton.setOnClickListener { this.setActive(activeIndex - 1) }
        binding.addNextButton.setOnClickListener { this.addLetter(activeIndex + 1) }
        binding.addPrevButton.setOnClickListener { this.addLetter(activeIndex) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.writing_multiple_input_view, this, true)

        binding.writingLetterView.colorMode = WritingLetterView.ColorMode.Primary
        binding.undoButton.setOnClickListener { binding.writingLetterView.undo() }
        binding.clearButton.setOnClickListener { binding.writingLetterView.clear() }
        binding.moveNextButton.setOnClickListener { this.setActive(activeIndex + 1) }
        binding.movePrevButton.setOnClickListener { this.setActive(activeIndex - 1) }
        binding.addNextButton.setOnClickListener { this.addLetter(activeIndex + 1) }
        binding.addPrevButton.setOnClickListener { this.addLetter(activeIndex) }
    }

    /**
     * The pad is refreshed only for a valid index, but button visibility is recomputed every time.
     * Example: with 3 letters in Variable mode at index 2, "next" is hidden, "previous" shows and
     * "add next" shows. The add buttons stay hidden in Static mode and appear only at the two
     * ends.
     */
    private fun updateWriting() {
        if (activeIndex >= 0 && activeIndex < strokes.size) {
            binding.writingLetterView.mode = mode
            binding.writingLetterView.setStrokes(strokes[activeIndex])
            binding.writingLetterView.shape = idealShapes?.getOrNull(activeIndex)

            adapter?.notifyItemChanged(activeIndex)
        }

        binding.moveNextButtonWrapper.visibility = if (activeIndex == strokes.size - 1) View.GONE else View.VISIBLE
        binding.movePrevButtonWrapper.visibility = if (activeIndex == 0) View.GONE else View.VISIBLE
        binding.addNextButtonWrapper.visibility =
            if (lengthMode == LengthMode.Static || activeIndex < strokes.size - 1) View.GONE else View.VISIBLE
        binding.addPrevButtonWrapper.visibility =
            if (lengthMode == LengthMode.Static || activeIndex > 0) View.GONE else View.VISIBLE
    }

    /**
     * `position` may range from 0 to `strokes.size`; outside that, `ArrayList.add` throws. A full
     * refresh is needed because every later index shifts.
     */
    fun addLetter(position: Int) {
        strokes.add(position, ArrayList())
        adapter?.notifyDataSetChanged()

        setActive(position)
    }

    /**
     * After removal, the letter that slid into `position` becomes active, or the new last letter
     * if the tail was removed. Example: 3 letters, delete(2) leaves size 2, 2 < 2 fails, so index
     * 1 is chosen.
     */
    fun delete(position: Int) {
        if (strokes.size == 0) {
            return
        }

        strokes.removeAt(position)
        adapter?.notifyDataSetChanged()

        if (position < strokes.size) {
            setActive(position)
        } else if (strokes.isEmpty()) {
            activeIndex = -1
            // With no letters, `updateWriting` skips the pad and only adjusts the buttons.
            updateWriting()
        } else {
            setActive(strokes.size - 1)
        }
    }

    /**
     * Only stores the state here; `setup` rebuilds the strokes later, using the pad's current
     * margin and size.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
    }

    /**
     * Each stroke is saved as the pair of float lists from `getPoints`, grouped per letter, and
     * rebuilt as new `SampledUserStroke` objects in `setup`.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.strokesPoints = arrayListOf<ArrayList<@JvmSuppressWildcards Pair<List<Float>, List<Float>>>>().apply {
            strokes.forEach { viewStrokes ->
                this += arrayListOf<Pair<List<Float>, List<Float>>>().apply {
                    viewStrokes.forEach { stroke ->
                        this += stroke.getPoints()
                    }
                }
            }
        }
        savedState.activeIndex = activeIndex
        return savedState
    }

    override fun onStrokeUpdated() {
        val currentStrokes = binding.writingLetterView.strokes
        if (activeIndex >= 0 && activeIndex < strokes.size) {
            // The copy keeps the stored letter a separate list from the one the pad holds.
            strokes[activeIndex] = ArrayList(currentStrokes)
            adapter?.notifyItemChanged(activeIndex)
        }
    }

    /**
     * A negative position is clamped to 0 by recursion. A position at or beyond the size is
     * ignored, so on an empty list nothing changes. Both the new and old items are notified so the
     * list redraws which one is active.
     */
    fun setActive(position: Int) {
        if (position < 0) {
            return setActive(0)
        }

        if (position >= strokes.size) {
            return
        }

        val oldActiveIndex = activeIndex
        activeIndex = position
        adapter?.notifyItemChanged(activeIndex)
        binding.recyclerView.scrollToPosition(activeIndex)

        updateWriting()

        if (oldActiveIndex >= 0) {
            adapter?.notifyItemChanged(oldActiveIndex)
        }
    }

    fun setOnDoneListener(listener: OnDoneListener) {
        // After the first click the undo, clear and done buttons stay disabled, since nothing
        // shown here re-enables them.
        binding.doneButton.setOnClickListener {
            binding.undoButton.isEnabled = false
            binding.clearButton.isEnabled = false
            binding.doneButton.isEnabled = false
            // Each letter becomes one `UserShape` in the same order as `strokes`.
            listener.onDone(ArrayList<UserShape>(strokes.size).apply {
                strokes.forEach { shape -> this += UserShape(shape) }
            })
        }
    }

    fun setShapes(shapes: List<IdealShape>?) {
        // Ideal shapes are matched to letters by index; a letter without one gets a null shape
        // through `getOrNull`.
        idealShapes = shapes
        updateWriting()
    }

    fun setup(length: Int, lengthMode: LengthMode, mode: WritingLetterView.Mode) {
        // A non-positive length is treated as 1.
        if (length <= 0) {
            return setup(1, lengthMode, mode)
        }

        this.lengthMode = lengthMode
        this.mode = mode
        // Reset first so the following `setActive` does not notify an old index against the new
        // adapter.
        activeIndex = -1
        adapter = WritingMultipleInputViewAdapter(this).apply {
            binding.recyclerView.adapter = this
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val animator = binding.recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            // Disables change animations, because stroke updates call `notifyItemChanged` on the
            // active item after each pad update.
            animator.supportsChangeAnimations = false
        }
        binding.writingLetterView.setUpdateListener(this)

        val state = savedState
        savedState = null
        // Restored state is used once. An empty saved list falls back to fresh letters, and when
        // state is restored `length` is ignored.
        if (state != null && state.strokesPoints.isNotEmpty()) {
            strokes = arrayListOf<ArrayList<SampledUserStroke>>().apply {
                state.strokesPoints.forEach { viewStrokes ->
                    this += arrayListOf<SampledUserStroke>().apply {
                        viewStrokes.forEachIndexed { strokeId, stroke ->
                            val margin = binding.writingLetterView.margin.toFloat()
                            val drawSize = binding.writingLetterView.size().toFloat() - 2 * margin
                            this += SampledUserStroke(strokeId, margin, margin, drawSize, drawSize).apply {
                                addPoints(stroke.first, stroke.second)
                            }
                        }
                    }
                }
            }
            // Passing through `setActive` means a stale saved index is clamped to 0 or ignored.
            setActive(state.activeIndex)
        } else {
            strokes.clear()
            (0 until length).forEach { _ ->
                strokes += arrayListOf<SampledUserStroke>()
            }
            setActive(0)
        }

        // Final full refresh, since `strokes` may now be an entirely new list.
        adapter?.notifyDataSetChanged()
    }

    interface OnDoneListener {
        fun onDone(shapes: List<UserShape>)
    }

    enum class LengthMode {
        Variable, Static
    }

    companion object {
        /**
         * Fields must be read in the same order they are written: superclass state, points, then
         * index.
         */
        class SavedState : View.BaseSavedState {
            var strokesPoints: ArrayList<ArrayList<@JvmSuppressWildcards Pair<List<Float>, List<Float>>>> = ArrayList()
            var activeIndex = -1

            constructor(superState: Parcelable?) : super(superState)

            constructor(source: Parcel) : super(source) {
                // If the cast fails, the result is an empty list, which makes `setup` fall back to
                // fresh letters.
                strokesPoints = source.readSerializable() as? ArrayList<ArrayList<@JvmSuppressWildcards Pair<List<Float>, List<Float>>>>
                    ?: ArrayList()
                activeIndex = source.readInt()
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeSerializable(strokesPoints)
                out.writeInt(activeIndex)
            }

            /**
             * The Parcelable framework uses this creator to rebuild `SavedState` from a parcel.
             */
            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
