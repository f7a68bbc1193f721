/*
 * Binds one mini-test result screen from a question model and an answer model. Each model change
 * is marked as a bit in a mask, and on the next rebind the question's flags and the answer's text
 * and sound flag are copied into the views held by the parent binding class. The setters record
 * their bit under the object lock and ask the data binding library for a rebind. executeBindings
 * takes and clears the mask in one locked step, then updates only the view groups whose source
 * changed. A full invalidation, which the constructor ends with, makes both groups run.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;

public class FragmentMiniTestSingleResultBindingImpl extends FragmentMiniTestSingleResultBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array that the constructor reads. These ids
     * hold slots 8 to 16, while slots 0 to 7 hold the root and the views whose tags the
     * constructor resets.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sign, 8);
        sViewsWithIds.put(R.id.score, 9);
        sViewsWithIds.put(R.id.question_view, 10);
        sViewsWithIds.put(R.id.user_answer_container, 11);
        sViewsWithIds.put(R.id.answerMath, 12);
        sViewsWithIds.put(R.id.correct_answer_container, 13);
        sViewsWithIds.put(R.id.correctMath, 14);
        sViewsWithIds.put(R.id.writing_user_answer, 15);
        sViewsWithIds.put(R.id.explanation, 16);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.HorizontalScrollView mboundView4;
    @NonNull
    public final android.widget.HorizontalScrollView mboundView6;

    public FragmentMiniTestSingleResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers slots 0 to 16, one per bound view, so this count and the id
        // table must change together when views are added or removed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentMiniTestSingleResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false. Each
        // cast must match the view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.ralvomex.math.view.MathMLView) bindings[12]
            , (com.ralvomex.view.sound.SoundView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ralvomex.math.view.MathMLView) bindings[14]
            , (com.ralvomex.view.book.QuestionView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (com.ralvomex.view.sound.SoundView) bindings[2]
            , (com.ralvomex.view.book.QuestionView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ralvomex.view.writing.WritingLettersView) bindings[15]
            );
        // The views taken from slots 0 to 7 have their tags reset to null once captured.
        this.answerSound.setTag(null);
        this.correctAnswer.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.HorizontalScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.HorizontalScrollView) bindings[6];
        this.mboundView6.setTag(null);
        this.questionSound.setTag(null);
        this.userAnswer.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then replaces the all-ones
        // initial mask with 0x4, so the first executeBindings updates every view even before any
        // variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is only ever read and written under this object's lock, as in the setters and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the bare 0x4 left by invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 94 and 5 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing, and a value of the wrong type for a matching id
        // throws ClassCastException.
        boolean variableSet = true;
        if (94 == variableId) {
            setQuestion((com.ralvomex.models.miniTest.MiniTestEntryQuestion) variable);
        }
        else if (5 == variableId) {
            setAnswer((com.ralvomex.models.miniTest.MiniTestEntryAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.ralvomex.models.miniTest.MiniTestEntryQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Setting a question marks only bit 0x1, so the next pass refreshes the
            // question-driven visibilities and leaves the answer views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setAnswer(@Nullable com.ralvomex.models.miniTest.MiniTestEntryAnswer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            // Bit 0x2 selects the answer group: the answer sound visibility and the correctAnswer
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a question or answer object are not
        // shown until its setter is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a setter that runs during the
            // update sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once into a local keeps the whole pass on one question and one
        // answer, even if a setter replaces them midway.
        com.ralvomex.models.miniTest.MiniTestEntryQuestion Question = mQuestion;
        java.lang.String answerAnswerText = null;
        int questionIsFormulaMboundView4AndroidViewViewGONEMboundView6AndroidViewViewVISIBLEQuestionIsFormulaMboundView4AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE = 0;
        boolean questionHasImage = false;
        com.ralvomex.models.miniTest.MiniTestEntryAnswer Answer = mAnswer;
        int AnswerHasSoundAnswerSoundVISIBLEAnswerSoundGONE = 0;
        int questionIsFormulaMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE = 0;
        boolean questionHasSound = false;
        int questionHasImageImageVISIBLEImageGONE = 0;
        boolean questionIsFormula = false;
        int questionHasSoundQuestionSoundVISIBLEQuestionSoundGONE = 0;
        boolean AnswerHasSound = false;

        // 0x7 is the union of the question, answer and full-invalidation bits.
        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 means the question or full invalidation. After setQuestion alone the mask
            // is 0x1: 0x1 & 0x5 = 1, so this group runs, while 0x1 & 0x6 = 0, so the answer group
            // is skipped.
            if ((dirtyFlags & 0x5L) != 0) {
                    // With a null question all three flags stay false, so the image and question
                    // sound end up GONE.
                    if (Question != null) {
                        questionHasImage = Question.hasImage();
                        questionIsFormula = Question.isFormula();
                        questionHasSound = Question.hasSound();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionHasImage) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionIsFormula) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionHasSound) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // Each flag becomes a visibility: true gives View.VISIBLE and false gives
                    // View.GONE.
                    questionHasImageImageVISIBLEImageGONE = questionHasImage ? android.view.View.VISIBLE : android.view.View.GONE;
                    // This is the inverse of the formula flag: a formula question hides the views
                    // using this value, and a plain question shows them.
                    questionIsFormulaMboundView4AndroidViewViewGONEMboundView6AndroidViewViewVISIBLEQuestionIsFormulaMboundView4AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE = questionIsFormula ? android.view.View.GONE : android.view.View.VISIBLE;
                    questionIsFormulaMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE = questionIsFormula ? android.view.View.VISIBLE : android.view.View.GONE;
                    questionHasSoundQuestionSoundVISIBLEQuestionSoundGONE = questionHasSound ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x6 means the answer or full invalidation.
            if ((dirtyFlags & 0x6L) != 0) {


                    // A null answer leaves the text null and the sound flag false, so answerSound
                    // becomes GONE.
                    if (Answer != null) {
                        // read answer.answerText
                        answerAnswerText = Answer.getAnswerText();
                        // read answer.hasSound
                        AnswerHasSound = Answer.hasSound();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(AnswerHasSound) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read answer.hasSound ? View.VISIBLE : View.GONE
                    AnswerHasSoundAnswerSoundVISIBLEAnswerSoundGONE = AnswerHasSound ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.answerSound.setVisibility(AnswerHasSoundAnswerSoundVISIBLEAnswerSoundGONE);
            // TextViewBindingAdapter.setText writes the answer text into correctAnswer; with a
            // null answer it receives null.
            TextViewBindingAdapter.setText(this.correctAnswer, answerAnswerText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // correctAnswer takes its text from the answer group but its visibility from the
            // question group, so either setter can change it.
            this.correctAnswer.setVisibility(questionIsFormulaMboundView4AndroidViewViewGONEMboundView6AndroidViewViewVISIBLEQuestionIsFormulaMboundView4AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE);
            this.image.setVisibility(questionHasImageImageVISIBLEImageGONE);
            this.mboundView4.setVisibility(questionIsFormulaMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE);
            this.mboundView6.setVisibility(questionIsFormulaMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE);
            this.questionSound.setVisibility(questionHasSoundQuestionSoundVISIBLEQuestionSoundGONE);
            this.userAnswer.setVisibility(questionIsFormulaMboundView4AndroidViewViewGONEMboundView6AndroidViewViewVISIBLEQuestionIsFormulaMboundView4AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE);
        }
    }
    // dirty flag: 0x1 question, 0x2 answer, 0x4 all bindings invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
