/*
 * Fills a sentence card from a BookSentence and a show-language flag. Each setter stores its
 * value, sets one dirty bit under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose inputs changed. The constructor maps
 * the card's views and then calls invalidateAll, so the first pass writes all six bound view
 * properties.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;
import com.ralvomex.models.core.Node;

/**
 * Implements the sentence card's setters and the bit-driven update pass; the view fields and the
 * stored mSentence and mShowLanguage come from CardViewBookSentenceBinding.
 */
public class CardViewBookSentenceBindingImpl extends CardViewBookSentenceBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are placed by id into slots 5 to 7 of
        // the array that mapBindings fills; slots 0 to 4 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.primary, 6);
        sViewsWithIds.put(R.id.secondary, 7);
    }

    public CardViewBookSentenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-slot array, one slot per view handed to the three-argument
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardViewBookSentenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices must match the slots assigned during mapping; for example, slot 3 is
        // the secondary language label and slot 2 is the primary text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Tags are cleared after mapping so that the bound views carry no leftover tag.
        this.cardLangPrimary.setTag(null);
        this.cardLangSecondary.setTag(null);
        this.cardTextPrimary.setTag(null);
        this.cardTextSecondary.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, but this call replaces them with the
        // single full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks in executeBindings (0x5 and 0x6) include
                // it, so a full invalidation refreshes text and visibility together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter since the last pass, counts as a pending
            // update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller learns that this layout has no such
        // variable.
        if (113 == variableId) {
            setSentence((BookSentence) variable);
        }
        else if (129 == variableId) {
            // The cast unboxes the value, so passing null for id 129 throws a
            // NullPointerException.
            setShowLanguage((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSentence(@Nullable BookSentence sentence) {
        // The field is written before the bit is set, so the pass triggered by the bit reads the
        // new sentence.
        this.mSentence = sentence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setShowLanguage(boolean showLanguage) {
        this.mShowLanguage = showLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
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
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                BookSentence sentence = mSentence;
                boolean showLanguage = mShowLanguage;
                Node node = null;
                java.lang.CharSequence typeText = null;
                int langPrimaryVisibility = 0;
                java.lang.CharSequence textText = null;
                int langSecondaryVisibility = 0;
                java.lang.CharSequence textText1 = null;

        // 0x5 matches a sentence change (0x1) or a full rebind (0x4); a call to setShowLanguage
        // alone (0x2) skips this block and leaves the texts untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (sentence != null) {
                    // read sentence.charSequence
                    textText = sentence.getCharSequence();
                    // read sentence.hiddenCharSequence
                    textText1 = sentence.getHiddenCharSequence();
                    // read sentence.sentenceNode
                    node = sentence.sentenceNode;
                }


                // With a null sentence, node stays null, so the language type and both texts stay
                // null and the labels are cleared.
                if (node != null) {
                    // read sentence.sentenceNode.displayLangType
                    typeText = node.getDisplayLangType();
                }
        }
        // 0x6 matches a showLanguage change (0x2) or a full rebind; both labels share the same
        // visibility, VISIBLE when true and GONE when false.
        if ((dirtyFlags & 0x6L) != 0) {



                if((dirtyFlags & 0x6L) != 0) {
                    if(showLanguage) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read showLanguage ? View.VISIBLE : View.GONE
                langSecondaryVisibility = ((showLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showLanguage ? View.VISIBLE : View.GONE
                langPrimaryVisibility = ((showLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLangPrimary, typeText);
            // Both language labels show the same value, the display language type of the sentence
            // node.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLangSecondary, typeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTextPrimary, textText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTextSecondary, textText1);
        }
        // Visibility is written only in this block, so a sentence change alone keeps the current
        // label visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardLangPrimary.setVisibility(langPrimaryVisibility);
            this.cardLangSecondary.setVisibility(langSecondaryVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: sentence
        0x2L: showLanguage
        0x4L: full rebind
    */
}
