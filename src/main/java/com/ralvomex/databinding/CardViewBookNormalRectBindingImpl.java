/*
 * Binds a Book to the rectangular book card. Because the book is the only input, a change to the
 * book and a full invalidation both lead executeBindings through the same 0x3 mask. That pass
 * reads the book's name, description to show, and active and public state, then writes the title,
 * the description text and the visibility of the draft and private icons.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;

public class CardViewBookNormalRectBindingImpl extends CardViewBookNormalRectBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // book_icon and word_container take slots 5 and 6, giving the 7 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.book_icon, 5);
        sViewsWithIds.put(R.id.word_container, 6);
    }
    // dirty flag bits: 0x1 book, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public CardViewBookNormalRectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CardViewBookNormalRectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            );
        this.cardView.setTag(null);
        this.draftIcon.setTag(null);
        this.privateIcon.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-rebind bit. It is covered by the 0x3 mask, so a single set
                // bit refreshes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setBook, and any other id returns false.
        if (8 == variableId) {
            setBook((Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(Book Book) {
        // The book is stored before its bit is set, so the rebind reads the new book.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copying and clearing the mask under the lock keeps a setter call made during binding
            // pending for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Book book = mBook;
        // book.isActive() ? View.GONE : View.VISIBLE
        int bookIsActiveViewGONEViewVISIBLE = 0;
        // book == null ? null : book.name
        String bookName = null;
        // book.isPublic() ? View.GONE : View.VISIBLE
        int bookIsPublicViewGONEViewVISIBLE = 0;
        // book == null ? null : book.descriptionToShow
        String bookDescriptionToShow = null;

        // A null book leaves both flags false. Traced, that makes the draft and private icons
        // VISIBLE and gives both texts null.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean bookIsActive = false;
            boolean bookIsPublic = false;
            if (book != null) {
                bookName = book.name;
                bookDescriptionToShow = book.getDescriptionToShow();
                bookIsActive = book.isActive();
                bookIsPublic = book.isPublic();
            }
            if (bookIsActive) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if (bookIsPublic) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            bookIsActiveViewGONEViewVISIBLE = ((bookIsActive) ? (View.GONE) : (View.VISIBLE));
            bookIsPublicViewGONEViewVISIBLE = ((bookIsPublic) ? (View.GONE) : (View.VISIBLE));
        }
        // Unlike the normal card, this layout never changes the description's visibility. An empty
        // description still leaves its view in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.draftIcon.setVisibility(bookIsActiveViewGONEViewVISIBLE);
            this.privateIcon.setVisibility(bookIsPublicViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textDescription, bookDescriptionToShow);
            TextViewBindingAdapter.setText(this.wordBooksBookTitle, bookName);
        }
    }
}
