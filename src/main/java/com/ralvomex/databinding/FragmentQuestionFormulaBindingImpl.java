/*
 * Binds the formula-question layout's views to three variables. The constructor takes the views
 * found in the inflated root, gives them to the superclass and queues a full bind. The show-image
 * and screen-height setters store the value, set one bit in mDirtyFlags under a lock on this, and
 * request a rebind. executeBindings later takes and clears those bits, then for each matching mask
 * sets the question image's visibility or passes the screen height to the shared image-height
 * adapter. Bit 0x2 tracks showQuestionImage, 0x4 tracks screenHeight and 0x8 means full
 * invalidation.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.R;

public class FragmentQuestionFormulaBindingImpl extends FragmentQuestionFormulaBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2 to 14 of the bindings array. Slots 0 and 1 (root frame and
        // question image) are not listed here; they are the two views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_scroll_view, 2);
        sViewsWithIds.put(R.id.question, 3);
        sViewsWithIds.put(R.id.answer, 4);
        sViewsWithIds.put(R.id.answerMath, 5);
        sViewsWithIds.put(R.id.actual, 6);
        sViewsWithIds.put(R.id.actualMath, 7);
        sViewsWithIds.put(R.id.keyboard, 8);
        sViewsWithIds.put(R.id.result_background, 9);
        sViewsWithIds.put(R.id.result, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.result_message, 12);
        sViewsWithIds.put(R.id.result_sign, 13);
        sViewsWithIds.put(R.id.result_foreground, 14);
    }

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    // runtime flags
    public long mDirtyFlags = -1L;

    /**
     * Gathers the layout's views into a 15-slot array indexed as in sViewsWithIds, then delegates
     * to the array constructor.
     */
    public FragmentQuestionFormulaBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentQuestionFormulaBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a view of another type at a
        // slot throws ClassCastException here. A local field count of 0 means no observable fields
        // are tracked.
        super(bindingComponent,
                root,
                0,
                (android.widget.HorizontalScrollView) bindings[6],
                (com.ralvomex.math.view.MathMLView) bindings[7],
                (android.widget.HorizontalScrollView) bindings[4],
                (com.ralvomex.math.view.MathMLView) bindings[5],
                (com.ralvomex.view.study.kbd.KeyboardView) bindings[8],
                (android.widget.ProgressBar) bindings[11],
                (com.ralvomex.view.book.QuestionView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.core.widget.NestedScrollView) bindings[2],
                (android.widget.RelativeLayout) bindings[10],
                (android.widget.FrameLayout) bindings[9],
                (android.widget.FrameLayout) bindings[14],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.questionImage.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with 0x8, which matches both masks in
        // executeBindings, so the first bind sets visibility and height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A null value for id 144 or 105 throws NullPointerException
        // when unboxed, and a value of the wrong type throws ClassCastException.
        if (95 == variableId) {
            setQuestionNode((com.ralvomex.models.core.Node) variable);
        } else if (144 == variableId) {
            setShowQuestionImage((boolean) variable);
        } else if (105 == variableId) {
            setScreenHeight((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionNode(@Nullable com.ralvomex.models.core.Node QuestionNode) {
        this.mQuestionNode = QuestionNode;
    }

    @Override
    public void setShowQuestionImage(boolean ShowQuestionImage) {
        this.mShowQuestionImage = ShowQuestionImage;
        // Bit 0x2 only matches mask 0xa below, so only the visibility is rebound.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setScreenHeight(int screenHeight) {
        this.mScreenHeight = screenHeight;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed in one locked step. A setter that runs afterwards sets new
        // bits and requests its own rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showQuestionImage
        boolean showQuestionImageBoolean = mShowQuestionImage;
        // showQuestionImageViewGone
        boolean showQuestionImageViewGone = false;
        // screenHeight
        int screenHeight = mScreenHeight;

        int showQuestionImageJavaLangObjectNullUiShowQuestionImageViewGone = 0;

        // Mask 0xa is 0x2 | 0x8. Example: after setShowQuestionImage(false) the bits are 0x2. Then
        // 0x2 & 0xa is nonzero, so the image becomes GONE; 0x2 & 0xc is 0, so the height adapter
        // is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // read showQuestionImage
                showQuestionImageViewGone = !showQuestionImageBoolean;
            if((dirtyFlags & 0xaL) != 0) {
                if(showQuestionImageBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !showQuestionImage ? View.GONE : View.VISIBLE
                showQuestionImageJavaLangObjectNullUiShowQuestionImageViewGone = ((showQuestionImageViewGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.questionImage.setVisibility(showQuestionImageJavaLangObjectNullUiShowQuestionImageViewGone);
        }
        // Mask 0xc is 0x4 | 0x8, so this runs after setScreenHeight or a full invalidation. It
        // passes ratio 0.5f and the stored height.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ralvomex.view.binding.BindingAdapters.maxImageHeightRatio(this.questionImage, 0.5f, screenHeight);
        }
    }
}
