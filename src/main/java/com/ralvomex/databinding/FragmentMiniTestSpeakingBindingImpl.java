/*
 * Drives a speaking question screen from four inputs: an animation resource number, a
 * MiniTestEntryQuestion, a QuestionResult and the screen height. The root FrameLayout is itself a
 * base-class field, so this binding keeps no separate root reference. Each setter stores its
 * value, sets one bit of the lock-guarded dirty mask, notifies the property id and requests a
 * rebind. executeBindings then updates the image, the evaluate and retry buttons and the wave only
 * for the bits that are set.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentMiniTestSpeakingBindingImpl extends FragmentMiniTestSpeakingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are views without expressions; slots 0 to 4 are the five views the
        // constructor untags.
        sViewsWithIds.put(R.id.question_view, 5);
        sViewsWithIds.put(R.id.guide, 6);
        sViewsWithIds.put(R.id.sound_separator, 7);
        sViewsWithIds.put(R.id.sound_view, 8);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMiniTestSpeakingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: four listed ids plus the five tagged views at 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMiniTestSpeakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.jsibbold.zoomage.ZoomageView) bindings[1]
            , (com.ralvomex.view.book.QuestionView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[7]
            , (com.ralvomex.view.sound.SoundView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        this.evaluateButton.setTag(null);
        this.frame.setTag(null);
        this.questionImage.setTag(null);
        this.retryButton.setTag(null);
        this.wave.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the whole-binding bit and is part of every mask tested in
                // executeBindings, so the first pass runs all four groups.
                mDirtyFlags = 0x10L;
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
        // Ids 4, 94 and 96 accept null, but id 105 needs a non-null Integer because it is unboxed
        // into the int parameter of setScreenHeight.
        if (4 == variableId) {
            setAnimationResource((java.lang.Integer) variable);
        }
        else if (94 == variableId) {
            setQuestion((com.ralvomex.models.miniTest.MiniTestEntryQuestion) variable);
        }
        else if (96 == variableId) {
            setQuestionResult((com.ralvomex.models.study.QuestionResult) variable);
        }
        else if (105 == variableId) {
            setScreenHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Kept as a nullable Integer; executeBindings treats null like zero through safeUnbox.
     */
    public void setAnimationResource(@Nullable java.lang.Integer AnimationResource) {
        this.mAnimationResource = AnimationResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setQuestion(@Nullable com.ralvomex.models.miniTest.MiniTestEntryQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setQuestionResult(@Nullable com.ralvomex.models.study.QuestionResult QuestionResult) {
        this.mQuestionResult = QuestionResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setScreenHeight(int ScreenHeight) {
        this.mScreenHeight = ScreenHeight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer animationResource = mAnimationResource;
        com.ralvomex.models.miniTest.MiniTestEntryQuestion question = mQuestion;
        com.ralvomex.models.study.QuestionResult questionResult = mQuestionResult;
        int screenHeight = mScreenHeight;

        if ((dirtyFlags & 0x12L) != 0) {
            // Without a question, or with one whose hasImage is false, the image is GONE.
            this.questionImage.setVisibility((question != null && question.hasImage()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Re-run only when the screen height bit or the whole-binding bit is set; it passes
            // the ratio 0.5 and the current height to BindingAdapters.maxImageHeightRatio.
            com.ralvomex.view.binding.BindingAdapters.maxImageHeightRatio(this.questionImage, 0.5f, screenHeight);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Exactly one of the two buttons is visible: evaluate while no result is set, retry
            // once a result exists; setting the result back to null brings evaluate back.
            this.evaluateButton.setVisibility((questionResult == null) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.retryButton.setVisibility((questionResult != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Example: null or 0 unboxes to 0 and makes the wave INVISIBLE, keeping its space in
            // the layout, while any positive value such as 1 shows it.
            this.wave.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(animationResource) > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): animationResource
        flag 1 (0x2L): question
        flag 2 (0x4L): questionResult
        flag 3 (0x8L): screenHeight
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
