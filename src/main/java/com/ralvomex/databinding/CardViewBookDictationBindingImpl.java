/*
 * Keeps a dictation card's views in step with two inputs, a BookDictation and a show-language
 * flag. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the object lock and pushes text and
 * visibility only to the views whose inputs changed. Bit 0x1 drives the dictation texts and the
 * explanation, bit 0x2 drives the two language labels' visibility, and bit 0x4 forces both. The
 * constructor maps the views, clears their tags and calls invalidateAll, so the first pass fills
 * every bound view.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewBookDictationBindingImpl extends CardViewBookDictationBinding {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id go to slots 5 to 8 of the bindings array; slots 0 to 4 hold the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.primary, 6);
        sViewsWithIds.put(R.id.sound_view, 7);
        sViewsWithIds.put(R.id.secondary, 8);
    }

    public CardViewBookDictationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 to 8, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CardViewBookDictationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false; the casts must follow the parent constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (com.ralvomex.view.sound.SoundView) bindings[7]
        );
        // Tags are cleared once the views are mapped, and invalidateAll runs last so the first
        // pass finds every view in place.
        this.cardLangPrimary.setTag(null);
        this.cardLangSecondary.setTag(null);
        this.cardView.setTag(null);
        this.dictationTextView.setTag(null);
        this.explanationTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 falls inside both masks 0x5 and 0x6 used in
            // executeBindings, so every bound view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the two setters; any other id
        // returns false so the caller knows nothing was set.
        if (23 == variableId) {
            setDictation((com.ralvomex.models.book.BookDictation) variable);
        } else if (129 == variableId) {
            // The cast unboxes, so a null value here throws NullPointerException.
            setShowLanguage((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDictation(@Nullable com.ralvomex.models.book.BookDictation Dictation) {
        // The field is stored before the dirty bit is set, so the pass that sees the bit reads the
        // new value.
        this.mDictation = Dictation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Only schedules executeBindings; several setter calls before it runs merge into one pass
        // through the OR-ed bits.
        super.requestRebind();
    }

    @Override
    public void setShowLanguage(boolean ShowLanguage) {
        this.mShowLanguage = ShowLanguage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a setter that runs after this point
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookDictation dictation = mDictation;
        boolean cardLangPrimaryShow = mShowLanguage;

        java.lang.String dictationTextNodeGetDisplayLangType = null;
        java.lang.String stringInfoExplanation = null;
        java.lang.String cardLangDictationTextView = null;
        boolean stringInfoExplanationIsEmpty = false;
        com.ralvomex.models.core.Node dictationSoundNode = null;
        com.ralvomex.models.book.BookDictation.Info dictationInfo = null;
        int cardLangSecondaryVisibility = 0;
        java.lang.String dictationSoundNodeGetDisplayLangType = null;
        com.ralvomex.models.core.Node dictationTextNode = null;
        int cardLangPrimaryVisibility = 0;
        int stringInfoExplanationTextViewVISIBLEViewGONE = 0;

        // Runs when the dictation changed (0x1) or on invalidate-all (0x4), since 0x5 covers both.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null dictation all node and info reads stay null, so the texts are
                // cleared and the explanation stays VISIBLE because its empty flag keeps its
                // default false.
                if (dictation != null) {
                    // read dictation.soundNode
                    dictationSoundNode = dictation.soundNode;
                    // read dictation.info
                    dictationInfo = dictation.info;
                    // read dictation.textNode
                    dictationTextNode = dictation.textNode;
                }


                if (dictationSoundNode != null) {
                    // read dictation.soundNode.getDisplayLangType()
                    dictationSoundNodeGetDisplayLangType = dictationSoundNode.getDisplayLangType();
                }
                if (dictationInfo != null) {
                    // read dictation.info.explanation
                    stringInfoExplanation = dictationInfo.explanation;
                }
                if (dictationTextNode != null) {
                    // read dictation.textNode.getDisplayLangType()
                    dictationTextNodeGetDisplayLangType = dictationTextNode.getDisplayLangType();
                    // read dictation.textNode.text
                    cardLangDictationTextView = dictationTextNode.text;
                }


                // A null explanation counts as not empty; only an actual empty string hides the
                // explanation view.
                if (stringInfoExplanation != null) {
                    // read dictation.info.explanation.empty
                    stringInfoExplanationIsEmpty = stringInfoExplanation.isEmpty();
                }
                // These derived bits go only into the local copy, and nothing later in this method
                // reads them.
                if((dirtyFlags & 0x5L) != 0) {
                    if(stringInfoExplanationIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read dictation.info.explanation.empty ? View.GONE : View.VISIBLE
                stringInfoExplanationTextViewVISIBLEViewGONE = ((stringInfoExplanationIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x6 covers the show-language bit (0x2) and invalidate-all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {
                    // Both labels get the same value: true gives VISIBLE, false gives GONE.
                    if(cardLangPrimaryShow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read !cardLangPrimaryShow ? View.GONE : View.VISIBLE
                cardLangSecondaryVisibility = ((cardLangPrimaryShow) ? (View.VISIBLE) : (View.GONE));
                // read !cardLangPrimaryShow ? View.GONE : View.VISIBLE
                cardLangPrimaryVisibility = ((cardLangPrimaryShow) ? (View.VISIBLE) : (View.GONE));
        }
        // The primary label shows the sound node's language and the secondary label shows the text
        // node's.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLangPrimary, dictationSoundNodeGetDisplayLangType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLangSecondary, dictationTextNodeGetDisplayLangType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dictationTextView, cardLangDictationTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationTextView, stringInfoExplanation);
            // For example, an explanation of "" gives GONE, while any non-empty text or null gives
            // VISIBLE.
            this.explanationTextView.setVisibility(stringInfoExplanationTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility is applied apart from the texts, so toggling the flag alone never
            // rewrites any text.
            this.cardLangPrimary.setVisibility(cardLangPrimaryVisibility);
            this.cardLangSecondary.setVisibility(cardLangSecondaryVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: dictation
        0x2L: showLanguage
        0x4L: invalidate all
        0x8L / 0x10L: dictation.info.explanation.empty false / true
        0x20L / 0x40L: showLanguage false / true
      */
}
