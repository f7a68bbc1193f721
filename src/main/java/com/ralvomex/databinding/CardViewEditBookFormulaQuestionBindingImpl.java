/*
 * Keeps the formula question card's views in step with an entry and an editing flag. setEntry and
 * setEditing store a value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the object lock, then recomputes only the
 * views whose mask matches. From the entry it reads whether there is an image, plus the text
 * node's text and display language type; these decide the image views, the choose and delete
 * buttons, the question view and two text views. The editing flag switches between an editing
 * layout and nonEditingLayout.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewEditBookFormulaQuestionBindingImpl extends CardViewEditBookFormulaQuestionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id instead of binding tag, and each is mapped to its slot, so
        // slots 11 to 14 are filled this way.
        sViewsWithIds.put(R.id.question_text_layout, 11);
        sViewsWithIds.put(R.id.spinner, 12);
        sViewsWithIds.put(R.id.button_cancel, 13);
        sViewsWithIds.put(R.id.button_done, 14);
    }
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;

    public CardViewEditBookFormulaQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 15-slot array, indices 0 to 14, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CardViewEditBookFormulaQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 13 is buttonCancel while slot 9 is
        // buttonChooseImage. Each cast must match the view type at that slot in the layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralvomex.view.book.QuestionView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            );
        // Binding tags are cleared on the tag-bound views only; the views found by id (slots 11 to
        // 14) are left out.
        this.buttonChooseImage.setTag(null);
        this.buttonDeleteImage.setTag(null);
        this.cardView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.nonEditingLayout.setTag(null);
        this.question.setTag(null);
        this.questionImage.setTag(null);
        this.questionImageEdit.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks used in executeBindings, 0x9 for the entry views and
                // 0xA for the editing views, so it forces a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set; executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to one setter; unknown ids return false. For 26 and 36 the cast
        // unboxes, so passing null throws NullPointerException.
        if (27 == variableId) {
            setEntry((com.ralvomex.models.book.BookMathFormulaEntry) variable);
        }
        else if (26 == variableId) {
            setEditing((boolean) variable);
        }
        else if (36 == variableId) {
            setHasError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntry(@Nullable com.ralvomex.models.book.BookMathFormulaEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Bit 0x1 matches mask 0x9, which recomputes every entry-driven view. Because 0x1 &
            // 0xA is 0, the editing visibilities stay untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setEditing(boolean Editing) {
        this.mEditing = Editing;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xA, so toggling editing leaves the entry-driven views as
            // they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHasError(boolean HasError) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mHasError.
        this.mHasError = HasError;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share the setters' lock, so bits set while this pass runs are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookMathFormulaEntry entry = mEntry;
        java.lang.String entryTextNodeDisplayLangType = null;
        java.lang.String entryTextNodeText = null;
        boolean entryTextNodeTextEmpty = false;
        boolean entryHasImage = false;
        int entryHasImageViewVisibleViewGone = 0;
        int booleanViewGoneViewVisible = 0;
        com.ralvomex.models.core.Node entryTextNode = null;
        boolean editing = mEditing;
        int entryTextNodeTextEmptyViewVisibleViewGone = 0;
        int entryTextNodeTextEmptyViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null entry, hasImage stays false and the text node stays null. The card
                // then shows buttonChooseImage and the question view, and hides the delete button
                // and both image views.
                if (entry != null) {
                    // read entry.hasImage
                    entryHasImage = entry.hasImage();
                    // read entry.textNode
                    entryTextNode = entry.getTextNode();
                }


                // A null text node leaves both the text and the display type null, and null text
                // counts as not empty below.
                if (entryTextNode != null) {
                    // read entry.textNode.displayLangType
                    entryTextNodeDisplayLangType = entryTextNode.getDisplayLangType();
                    // read entry.textNode.text
                    entryTextNodeText = entryTextNode.text;
                }


                // read entry.textNode.text.empty
                entryTextNodeTextEmpty = ((entryTextNodeText) != null) ? entryTextNodeText.isEmpty() : false;
            if ((dirtyFlags & 0x9L) != 0) {
                if(entryHasImage) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(entryTextNodeTextEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read entry.hasImage ? View.VISIBLE : View.GONE
                entryHasImageViewVisibleViewGone = ((entryHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entry.textNode.text.empty ? View.GONE : View.VISIBLE
                entryTextNodeTextEmptyViewGoneViewVisible = ((entryTextNodeTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read entry.textNode.text.empty ? View.VISIBLE : View.GONE
                entryTextNodeTextEmptyViewVisibleViewGone = ((entryTextNodeTextEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entry.hasImage ? View.GONE : View.VISIBLE
                booleanViewGoneViewVisible = ((entryHasImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xAL) != 0) {



                if (editing) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
        }
        if ((dirtyFlags & 0xAL) != 0) {

            // Exactly one of mboundView6 and nonEditingLayout is visible, chosen by the editing
            // flag.
            this.mboundView6.setVisibility(editing ? android.view.View.VISIBLE : android.view.View.GONE);
            this.nonEditingLayout.setVisibility(editing ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With hasImage true, the delete button and both image views are VISIBLE and the
            // choose button is GONE; with false, all four flip.
            this.buttonChooseImage.setVisibility(booleanViewGoneViewVisible);
            this.buttonDeleteImage.setVisibility(entryHasImageViewVisibleViewGone);
            // Empty text such as "" hides mboundView4 and the question view and shows mboundView5;
            // non-empty or null text does the opposite.
            this.mboundView4.setVisibility(entryTextNodeTextEmptyViewGoneViewVisible);
            // mboundView4 shows the text node's display language type, not its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entryTextNodeDisplayLangType);
            this.mboundView5.setVisibility(entryTextNodeTextEmptyViewVisibleViewGone);
            this.question.setVisibility(entryTextNodeTextEmptyViewGoneViewVisible);
            this.questionImage.setVisibility(entryHasImageViewVisibleViewGone);
            this.questionImageEdit.setVisibility(entryHasImageViewVisibleViewGone);
            // questionText receives the raw text, null included, whatever visibilities were chosen
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, entryTextNodeText);
        }
    }
    // dirty flag bits: 0x1 entry, 0x2 editing, 0x8 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
