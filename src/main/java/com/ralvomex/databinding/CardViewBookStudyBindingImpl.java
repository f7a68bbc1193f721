/*
 * Fills a book study card from one Book. setBook stores the book, sets bit 0x1 and requests a
 * rebind. executeBindings then derives three visibility states, from whether the book is public,
 * whether it is active and whether its description is empty, and writes them together with the
 * title and description text. Bit 0x2 marks a full rebind, and the single mask 0x3 means every
 * change rewrites every bound view property.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;

/**
 * Implements setBook and the update pass for the study card; the view fields and mBook come from
 * CardViewBookStudyBinding.
 */
public class CardViewBookStudyBindingImpl extends CardViewBookStudyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 10 hold views found by id alone; none of them is written by this binding.
        sViewsWithIds.put(R.id.relative_layout, 8);
        sViewsWithIds.put(R.id.book_icon, 9);
        sViewsWithIds.put(R.id.word_container, 10);
    }

    public CardViewBookStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-slot array: eight bound views in slots 0 to 7 plus three views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CardViewBookStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: slot 9 is the book icon, slot 1 the draft icon and slot 2
        // the private icon, which is why the arguments are not in index order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ralvomex.view.memory.MemoryBarView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Tags are cleared after mapping on the eight bound views; the three views found by id
        // keep theirs.
        this.cardView.setTag(null);
        this.draftIcon.setTag(null);
        this.memoryBar.setTag(null);
        this.openDeck.setTag(null);
        this.privateIcon.setTag(null);
        this.startTest.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // False is returned for every id other than 8, the only variable this layout uses.
        if (8 == variableId) {
            setBook((Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable Book book) {
        // The book is stored before the bit is set, so the pass triggered by the bit reads it.
        this.mBook = book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copying and clearing the bits under the lock lets a setBook call that runs during
            // the pass set a fresh bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                String descriptionText = null;
                String bookName = null;
                int privateIconVisibility = 0;
                int draftIconVisibility = 0;
                int activeViewsVisibility = 0;
                int descriptionVisibility = 0;
                java.lang.String textDescriptionStr = null;
                Book book = mBook;
                boolean bookPublic = false;
                boolean bookActive = false;
                boolean descriptionEmpty = false;


        // 0x3 matches a book change (0x1) or a full rebind (0x2); the two cases take the same
        // path.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null book leaves the flags false and the strings null; the card then shows the
                // private and draft icons, hides the memory bar, the deck button and the test
                // button, and keeps the empty description visible.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                    // read book.public
                    bookPublic = book.isPublic();
                    // read book.active
                    bookActive = book.isActive();
                    // read book.descriptionToShow
                    textDescriptionStr = book.getDescriptionToShow();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bookPublic) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bookActive) {
                            dirtyFlags |= 0x20L | 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x100L;
                    }
                }


                // read book.public ? View.GONE : View.VISIBLE
                privateIconVisibility = ((bookPublic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read book.active ? View.GONE : View.VISIBLE
                draftIconVisibility = ((bookActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read book.active ? View.VISIBLE : View.GONE
                activeViewsVisibility = ((bookActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (book != null) {
                    // read book.description
                    descriptionText = book.description;
                }


                // a missing description counts as not empty
                if (descriptionText != null) {
                    // An empty string hides the description; for example, a description of ""
                    // gives descriptionEmpty true, so textDescription becomes GONE.
                    descriptionEmpty = descriptionText.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(descriptionEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read book.description.empty ? View.GONE : View.VISIBLE
                descriptionVisibility = ((descriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The shown description text comes from getDescriptionToShow, while its visibility depends
        // on the raw description field, so the two inputs can differ.
        if ((dirtyFlags & 0x3L) != 0) {

            this.draftIcon.setVisibility(draftIconVisibility);
            this.memoryBar.setVisibility(activeViewsVisibility);
            this.openDeck.setVisibility(activeViewsVisibility);
            this.privateIcon.setVisibility(privateIconVisibility);
            this.startTest.setVisibility(activeViewsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, textDescriptionStr);
            this.textDescription.setVisibility(descriptionVisibility);
            // The title shows book.name; the adapter skips the write when the new text matches
            // what is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordBooksBookTitle, bookName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: book
        0x2L: full rebind
    */
}
