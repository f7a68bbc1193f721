/*
 * Concrete binding for the formula layout: it places the views found by mapBindings into the base
 * class fields and keeps the question image and sound views in step with the variables. Each
 * setter stores its value, ORs a bit into mDirtyFlags (0x1 for screen height, 0x2 for question;
 * 0x4 marks a full refresh), notifies listeners and requests a rebind. executeBindings later takes
 * and clears the flags under the lock and applies only the updates those bits select. The question
 * decides whether the image and sound views are shown, and the screen height is passed to
 * BindingAdapters.maxImageHeightRatio for the image.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.math.view.MathMLView;
import com.ralvomex.models.miniTest.MiniTestEntryQuestion;
import com.ralvomex.view.binding.BindingAdapters;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.kbd.KeyboardView;

public class FragmentMiniTestFormulaBindingImpl extends FragmentMiniTestFormulaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 (root frame, question image,
     * sound) are not listed, so they come from views the layout marks for binding, whose tags the
     * constructor then clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question_scroll_view, 3);
        sViewsWithIds.put(R.id.question_view, 4);
        sViewsWithIds.put(R.id.answer, 5);
        sViewsWithIds.put(R.id.answerMath, 6);
        sViewsWithIds.put(R.id.keyboard, 7);
        sViewsWithIds.put(R.id.result_foreground, 8);
    }
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentMiniTestFormulaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, because indices 0 through 8 are read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentMiniTestFormulaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HorizontalScrollView) bindings[5]
            , (MathMLView) bindings[6]
            , (KeyboardView) bindings[7]
            , (ZoomageView) bindings[1]
            , (NestedScrollView) bindings[3]
            , (SoundView) bindings[2]
            , (QuestionView) bindings[4]
            , (FrameLayout) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags these three views carried for lookup.
        this.mboundView0.setTag(null);
        this.questionImage.setTag(null);
        this.questionSound.setTag(null);
        setRootTag(root);
        // Schedules the first rebind so the views reflect the starting values (height 0, question
        // null) before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both masks tested in executeBindings, 0x6 and 0x5,
                // include it, so every update branch runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            setScreenHeight((int) variable);
        }
        else if (94 == variableId) {
            setQuestion((MiniTestEntryQuestion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreenHeight(int ScreenHeight) {
        this.mScreenHeight = ScreenHeight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable MiniTestEntryQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int screenHeight = mScreenHeight;
        MiniTestEntryQuestion question = mQuestion;
        int questionImageVisibleGone = 0;
        int questionSoundVisibleGone = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                boolean questionHasImage = false;
                boolean questionHasSound = false;
                // A null question counts as having neither image nor sound, so both views become
                // GONE.
                if (question != null) {
                    // read question.hasImage()
                    questionHasImage = question.hasImage();
                    // read question.hasSound()
                    questionHasSound = question.hasSound();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(questionHasImage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(questionHasSound) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: a question with an image but no sound gives VISIBLE for the image and
                // GONE for the sound.
                questionImageVisibleGone = questionHasImage ? View.VISIBLE : View.GONE;
                questionSoundVisibleGone = questionHasSound ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.questionImage.setVisibility(questionImageVisibleGone);
            this.questionSound.setVisibility(questionSoundVisibleGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on a full refresh or after a height change; before setScreenHeight is called it
            // passes a height of 0 with the fixed ratio 0.5.
            BindingAdapters.maxImageHeightRatio(this.questionImage, 0.5f, screenHeight);
        }
    }
}
