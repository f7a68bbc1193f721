/*
 * Shows a Book on the marketplace book card. The book's name goes into the title view and its
 * description into the description view, which is hidden when the description is empty. setBook
 * records the book, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x4 instead.
 * executeBindings takes and clears the flags under the object's lock. It then recomputes and
 * applies text and visibility only when one of those two bits, combined as the mask 0x5, is set.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;

public class CardViewMarketplaceItemBookBindingImpl extends CardViewMarketplaceItemBookBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views with no bound expression to slots in the bindings array: icon to 3 and
     * word container to 4. Slots 0 to 2 hold the card, title and description.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.word_container, 4);
    }

    /**
     * Starts with every bit set, so a rebind counts as pending before the first executeBindings
     * runs.
     */
    public long mDirtyFlags = -1L;

    public CardViewMarketplaceItemBookBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 5 view slots from the root, using the id table above for views that carry no
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardViewMarketplaceItemBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then stores
        // this binding on the root.
        this.cardView.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings fills the views even if setBook is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, not the book bit 0x1; the 0x5 mask in executeBindings matches
                // either of them.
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
        // Variable id 8 goes to setBook and id 47 goes to setIsModifiable; any other id returns
        // false, which tells the caller this layout does not take that variable.
        if (8 == variableId) {
            setBook((Book) variable);
        }
        else if (47 == variableId) {
            // Unboxes the value, so a null variable throws NullPointerException here and a
            // non-Boolean value throws ClassCastException.
            setIsModifiable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable Book Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x1 tells executeBindings that the book changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 8 before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setIsModifiable(boolean IsModifiable) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so the views are not
        // touched.
        this.mIsModifiable = IsModifiable;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter running during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String book2Description = null;
        java.lang.String bookName = null;
        com.ralvomex.models.book.Book book = mBook;
        int textDescriptionVisibility = 0;
        java.lang.String wordBooksBookTitleAndroidTextBookName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null book, both strings stay null, the description counts as not empty,
                // and the description view stays visible with no text.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                    // read book.description
                    book2Description = book.description;
                }


                // read book.description.isEmpty()
                boolean book2DescriptionIsEmpty = false;
                if (book2Description != null) {
                    // read book.description.isEmpty()
                    book2DescriptionIsEmpty = book2Description.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(book2DescriptionIsEmpty) {
                        // These bits go into the local copy of the flags only and record which
                        // branch of the visibility choice was taken.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read book.description.isEmpty() ? View.GONE : View.VISIBLE
                textDescriptionVisibility = ((book2DescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read book.name
                wordBooksBookTitleAndroidTextBookName = bookName;
        }
        // Views are written only when the book bit or the invalidate bit was set; a pass triggered
        // for any other reason leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, book2Description);
            this.textDescription.setVisibility(textDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordBooksBookTitle, wordBooksBookTitleAndroidTextBookName);
        }
    }
}
