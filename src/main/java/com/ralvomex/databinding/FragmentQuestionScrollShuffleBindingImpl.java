/*
 * Implements the scroll-shuffle binding. It finds the layout's views once, then keeps them in step
 * with the bindable values through a bit set of dirty flags. The setters for the question node,
 * the image flag and the screen height each store the value, set a bit and request a rebind.
 * executeBindings later snapshots and clears the bits and touches only the views whose inputs
 * changed: the question text, the image's visibility and height ratio, and, on a full rebind, the
 * sound view. mDirtyFlags is shared between the setters and executeBindings and is guarded by this
 * object's lock.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.binding.BindingAdapters;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.kbd.AnswerTextView;
import com.ralvomex.view.study.kbd.KeyboardView;

public class FragmentQuestionScrollShuffleBindingImpl extends FragmentQuestionScrollShuffleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array; slots 0 to 3 are absent here, and the
     * constructor takes the root, image, question text and sound view from them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.question_scroll_view, 4);
        sViewsWithIds.put(R.id.answer, 5);
        sViewsWithIds.put(R.id.actual, 6);
        sViewsWithIds.put(R.id.alt_label, 7);
        sViewsWithIds.put(R.id.alt_answer, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
        sViewsWithIds.put(R.id.result_background, 10);
        sViewsWithIds.put(R.id.result, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.result_message, 13);
        sViewsWithIds.put(R.id.result_sign, 14);
        sViewsWithIds.put(R.id.result_foreground, 15);
    }
    /**
     * Root FrameLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentQuestionScrollShuffleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the highest slot used, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionScrollShuffleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields to the base, which is why onFieldChange has nothing to
        // handle; each cast takes the view from the slot number listed in sViewsWithIds.
        super(bindingComponent, root, 0
            , (AnswerTextView) bindings[6]
            , (AnswerTextView) bindings[8]
            , (TextView) bindings[7]
            , (AnswerTextView) bindings[5]
            , (KeyboardView) bindings[9]
            , (ProgressBar) bindings[12]
            , (TextView) bindings[2]
            , (ZoomageView) bindings[1]
            , (NestedScrollView) bindings[4]
            , (SoundView) bindings[3]
            , (RelativeLayout) bindings[11]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags on the root and on the three value-driven views, which are the ones
        // taken from slots 0 to 3.
        this.mboundView0.setTag(null);
        this.question.setTag(null);
        this.questionImage.setTag(null);
        this.questionSound.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass, so the first executeBindings applies
        // every value instead of leaving layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on variable id and returns false for an unknown id. The unboxing casts throw
        // NullPointerException for a null Boolean or Integer and ClassCastException for the wrong
        // type.
        if (95 == variableId) {
            setQuestionNode((Node) variable);
        }
        else if (144 == variableId) {
            setShowQuestionImage((boolean) variable);
        }
        else if (105 == variableId) {
            setScreenHeight((int) variable);
        }
        else if (145 == variableId) {
            setShowQuestionSound((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionNode(@Nullable Node QuestionNode) {
        this.mQuestionNode = QuestionNode;
        // The bit is set under the lock, so a concurrent executeBindings either sees it in its
        // snapshot or leaves it for the next pass; listeners are notified before the rebind is
        // queued.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setShowQuestionImage(boolean ShowQuestionImage) {
        this.mShowQuestionImage = ShowQuestionImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setScreenHeight(int ScreenHeight) {
        // A height change marks only 0x4, so the next pass matches only the 0x14 mask (0x4 & 0x14
        // = 0x4, while 0x4 & 0x11 and 0x4 & 0x12 are 0) and reruns only maxImageHeightRatio.
        this.mScreenHeight = ScreenHeight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public void setShowQuestionSound(boolean ShowQuestionSound) {
        this.mShowQuestionSound = ShowQuestionSound;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so there is never a field
        // change that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step keeps any bit set during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals, so each value is read once per pass.
        Node questionNode = mQuestionNode;
        String questionNodeText = null;
        boolean showQuestionImage = mShowQuestionImage;
        int screenHeight = mScreenHeight;
        int questionImageVisibility = 0;

        // 0x11 matches a node change or a full rebind; with a null node, questionNodeText stays
        // null and null is what reaches the text view.
        if ((dirtyFlags & 0x11L) != 0) {
                if (questionNode != null) {
                    // read questionNode.text
                    questionNodeText = questionNode.text;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if((dirtyFlags & 0x12L) != 0) {
                    if(showQuestionImage) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read showQuestionImage ? View.VISIBLE : View.GONE
                questionImageVisibility = ((showQuestionImage) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.question, questionNodeText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.questionImage.setVisibility(questionImageVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Reruns on a screen-height change or a full rebind, but not when only the node or
                // the image flag changed, since 0x1 and 0x2 both miss the 0x14 mask.
                BindingAdapters.maxImageHeightRatio(this.questionImage, 0.5f, screenHeight);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // No other bit passes the 0x10 mask, so the sound view is hidden only during a full
            // rebind.
            this.questionSound.setVisibility(View.GONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionNode
        flag 1 (0x2L): showQuestionImage
        flag 2 (0x4L): screenHeight
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): showQuestionImage is false
        flag 6 (0x40L): showQuestionImage is true
    flag mapping end*/
}
