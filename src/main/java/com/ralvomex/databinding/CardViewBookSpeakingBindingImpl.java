/*
 * Fills a speaking card from a BookSpeakingEntry and a show-language flag. Setters store the
 * value, set a dirty bit and request a rebind. executeBindings then reads the entry's text node
 * and speaking node and writes text or visibility, depending on which bits are set. Here
 * showLanguage uses bit 0x1 and speaking uses bit 0x2, and the masks below follow that order.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSpeakingEntry;
import com.ralvomex.models.core.Node;

/**
 * Implements the speaking card's setters and update pass; the view fields and stored values come
 * from CardViewBookSpeakingBinding.
 */
public class CardViewBookSpeakingBindingImpl extends CardViewBookSpeakingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 hold views found by id alone; the sound view is placed at slot 8 but is
        // never written by this binding.
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.primary, 6);
        sViewsWithIds.put(R.id.secondary, 7);
        sViewsWithIds.put(R.id.sound_view, 8);
    }

    public CardViewBookSpeakingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 9-slot array, five bound views plus the four views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardViewBookSpeakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: slot 2 is the question text, slot 4 is the speaking text
        // and slot 8 is the SoundView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ralvomex.view.sound.SoundView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared after mapping so the views carry no leftover tag.
        this.cardLangPrimary.setTag(null);
        this.cardLangSecondary.setTag(null);
        this.cardView.setTag(null);
        this.questionTextView.setTag(null);
        this.speakingTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so a full invalidation refreshes visibility
                // and text together.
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
        if (129 == variableId) {
            // The cast unboxes the value, so a null passed for id 129 throws a
            // NullPointerException.
            setShowLanguage((boolean) variable);
        }
        else if (161 == variableId) {
            setSpeaking((BookSpeakingEntry) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id is neither of the two variables this layout uses.
            return variableSet;
    }

    @Override
    public void setShowLanguage(boolean showLanguage) {
        // The value is stored before the bit is set, so the pass triggered by the bit reads it.
        this.mShowLanguage = showLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 129 before the rebind is requested.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setSpeaking(@Nullable BookSpeakingEntry speaking) {
        // A null entry is accepted; the next pass then clears all four texts.
        this.mSpeaking = speaking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock lets a setter that runs during the pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                boolean showLanguage = mShowLanguage;
                BookSpeakingEntry speaking = mSpeaking;
                int langSecondaryVisibility = 0;
                int langPrimaryVisibility = 0;
                java.lang.CharSequence primaryTypeStr = null;
                java.lang.CharSequence primaryTextStr = null;
                java.lang.CharSequence secondaryTypeStr = null;
                java.lang.CharSequence secondaryTextStr = null;
                Node primaryNode = null;
                Node node = null;


        if((dirtyFlags & 0x5L) != 0) {
            if(showLanguage) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // 0x6 matches a speaking change (0x2) or a full rebind; a setShowLanguage call alone (0x1)
        // skips all node reads.
        if ((dirtyFlags & 0x6L) != 0) {



                if (speaking != null) {
                    // read speaking.textNode
                    primaryNode = speaking.getTextNode();
                    // read speaking.speakingNode
                    node = speaking.getSpeakingNode();
                }


                // The primary label and the question view come from the text node; when that node
                // is null, both get null and are cleared.
                if (primaryNode != null) {
                    // read speaking.textNode.displayLangType
                    primaryTypeStr = primaryNode.getDisplayLangType();
                    // read speaking.textNode.text
                    primaryTextStr = primaryNode.text;
                }
                // The secondary label and the speaking view come from the speaking node, so the
                // two labels can show different language types.
                if (node != null) {
                    // read speaking.speakingNode.text
                    secondaryTextStr = node.text;
                    // read speaking.speakingNode.displayLangType
                    secondaryTypeStr = node.getDisplayLangType();
                }
        }
        // 0x5 matches a showLanguage change (0x1) or a full rebind; for example,
        // setShowLanguage(false) gives flags 0x1, so both labels become GONE and no text is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {

            // read showLanguage ? View.VISIBLE : View.GONE
            langPrimaryVisibility = ((showLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read showLanguage ? View.VISIBLE : View.GONE
            langSecondaryVisibility = ((showLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Texts are written only when the entry changed or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLangPrimary, primaryTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLangSecondary, secondaryTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, primaryTextStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakingTextView, secondaryTextStr);
        }
        // Visibility is written with the same 0x5 mask used to compute it, so stale zero values
        // are never applied.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardLangPrimary.setVisibility(langPrimaryVisibility);
            this.cardLangSecondary.setVisibility(langSecondaryVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: showLanguage
        0x2L: speaking
        0x4L: full rebind
    */
}
