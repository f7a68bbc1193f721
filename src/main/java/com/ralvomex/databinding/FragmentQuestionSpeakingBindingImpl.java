/*
 * Pushes three independent inputs onto the speaking question layout. Whether a question result
 * exists decides whether the no-result card or resultView is shown, and the text node's text fills
 * the question. The animation resource id switches between the wave animation and a no-animation
 * image and is passed to BindingAdapters.setAnimationGif. Each setter stores its value and raises
 * its own dirty bit (0x1, 0x2 or 0x4), and invalidateAll uses 0x8. executeBindings copies and
 * clears the bits under the lock and recomputes only the groups whose mask overlaps them.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.study.QuestionResult;

public class FragmentQuestionSpeakingBindingImpl extends FragmentQuestionSpeakingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill indices 6 to 14 of the 15-slot array. Indices 0 to 5 hold the bound
        // views: frame, question, noResultCard, wave, noAnimationImage and resultView.
        sViewsWithIds.put(R.id.sound_view, 6);
        sViewsWithIds.put(R.id.sound_separator, 7);
        sViewsWithIds.put(R.id.guide, 8);
        sViewsWithIds.put(R.id.resultRank, 9);
        sViewsWithIds.put(R.id.answer, 10);
        sViewsWithIds.put(R.id.user_answer_text, 11);
        sViewsWithIds.put(R.id.result, 12);
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.result_foreground, 14);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView noResultCard;
    @NonNull
    public final android.widget.ImageView noAnimationImage;

    public FragmentQuestionSpeakingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 6 bound views plus the 9 id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionSpeakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[7]
            , (com.ralvomex.view.sound.SoundView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            );
        this.frame.setTag(null);
        this.noResultCard = (androidx.cardview.widget.CardView) bindings[2];
        this.noResultCard.setTag(null);
        this.noAnimationImage = (android.widget.ImageView) bindings[4];
        this.noAnimationImage.setTag(null);
        this.question.setTag(null);
        this.resultView.setTag(null);
        this.wave.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-everything bit 0x8. It belongs to all three masks (0x9, 0xa
                // and 0xc), so every view group is refreshed.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric id to the matching setter. An unknown id returns false, and a
        // value of the wrong type for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 96: questionResult, 174: textNode, 4: animationResource
        if (96 == variableId) {
            setQuestionResult((QuestionResult) variable);
        }
        else if (174 == variableId) {
            setTextNode((Node) variable);
        }
        else if (4 == variableId) {
            setAnimationResource((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionResult(@Nullable QuestionResult QuestionResult) {
        this.mQuestionResult = QuestionResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * Each setter raises only its own bit. For example, setTextNode alone sets 0x2, which passes
     * mask 0xa but not 0x9 or 0xc, so only the question text is rewritten.
     */
    public void setTextNode(@Nullable Node TextNode) {
        this.mTextNode = TextNode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    public void setAnimationResource(@Nullable Integer AnimationResource) {
        this.mAnimationResource = AnimationResource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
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
            // Copies and clears the flags under the lock; a setter that runs after this raises its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionResult QuestionResult = mQuestionResult;
        Node TextNode = mTextNode;
        Integer AnimationResource = mAnimationResource;
        boolean QuestionResultNull = false;
        int QuestionResultNullViewVISIBLEViewGONE = 0;
        boolean QuestionResultNotNull = false;
        int QuestionResultNotNullViewVISIBLEViewGONE = 0;
        java.lang.String TextNodeText = null;
        int AnimationResourceGreaterThanZeroViewVISIBLEViewINVISIBLE = 0;
        boolean AnimationResourceGreaterThanZero = false;
        boolean AnimationResourceZero = false;
        int AnimationResourceZeroViewVISIBLEViewGONE = 0;
        int safeUnboxAnimationResource = 0;

        // 0x9 is the questionResult bit 0x1 plus the rebind-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {



                // read QuestionResult != null
                QuestionResultNotNull = (QuestionResult) != (null);
                // read QuestionResult == null
                QuestionResultNull = (QuestionResult) == (null);
            // The two booleans are opposites, so exactly one of noResultCard and resultView ends
            // VISIBLE and the other GONE. The bits set here only mark the chosen branch in the
            // local copy.
            if((dirtyFlags & 0x9L) != 0) {
                if(QuestionResultNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(QuestionResultNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read QuestionResult == null ? View.VISIBLE : View.GONE
                QuestionResultNullViewVISIBLEViewGONE = ((QuestionResultNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read QuestionResult != null ? View.VISIBLE : View.GONE
                QuestionResultNotNullViewVISIBLEViewGONE = ((QuestionResultNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is the textNode bit 0x2 plus 0x8. A null node leaves the text null, which clears the
        // question view.
        if ((dirtyFlags & 0xaL) != 0) {



                if (TextNode != null) {
                    // read TextNode.text
                    TextNodeText = TextNode.text;
                }
        }
        // 0xc is the animationResource bit 0x4 plus 0x8. safeUnbox turns null into 0, so null and
        // 0 behave alike: wave INVISIBLE and noAnimationImage VISIBLE. A positive value such as 5
        // gives wave VISIBLE and noAnimationImage GONE. A negative value makes both tests false,
        // so wave is INVISIBLE and noAnimationImage GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read (animationResource ?? 0) > 0
                AnimationResourceGreaterThanZero = (androidx.databinding.ViewDataBinding.safeUnbox(AnimationResource) > 0);
                // read (animationResource ?? 0) == 0
                AnimationResourceZero = (androidx.databinding.ViewDataBinding.safeUnbox(AnimationResource) == 0);
                // read safeUnbox(animationResource)
                safeUnboxAnimationResource = androidx.databinding.ViewDataBinding.safeUnbox(AnimationResource);
            if((dirtyFlags & 0xcL) != 0) {
                if(AnimationResourceGreaterThanZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(AnimationResourceZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (animationResource ?? 0) > 0 ? View.VISIBLE : View.INVISIBLE
                AnimationResourceGreaterThanZeroViewVISIBLEViewINVISIBLE = ((AnimationResourceGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (animationResource ?? 0) == 0 ? View.VISIBLE : View.GONE
                AnimationResourceZeroViewVISIBLEViewGONE = ((AnimationResourceZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.noResultCard.setVisibility(QuestionResultNullViewVISIBLEViewGONE);
            this.resultView.setVisibility(QuestionResultNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.noAnimationImage.setVisibility(AnimationResourceZeroViewVISIBLEViewGONE);
            // INVISIBLE rather than GONE keeps the wave's layout space when there is no animation,
            // whereas noAnimationImage collapses with GONE.
            this.wave.setVisibility(AnimationResourceGreaterThanZeroViewVISIBLEViewINVISIBLE);
            // Called on every pass through this group, including with 0 when the resource is null
            // or zero.
            com.ralvomex.view.binding.BindingAdapters.setAnimationGif(this.wave, safeUnboxAnimationResource);
        }
        // The three update blocks use separate masks and separate views, so their order does not
        // change the result.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, TextNodeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionResult
        flag 1 (0x2L): textNode
        flag 2 (0x4L): animationResource
        flag 3 (0x8L): null
        flag 4 (0x10L): questionResult == null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): questionResult == null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): questionResult != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): questionResult != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): animationResource ?? 0 == 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): animationResource ?? 0 == 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): animationResource ?? 0 > 0 ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): animationResource ?? 0 > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
