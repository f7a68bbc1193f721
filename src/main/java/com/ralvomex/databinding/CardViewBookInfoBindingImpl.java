/*
 * Fills the book info card from a BookWithContents. setBook stores the book, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes both bits under the lock
 * and, if either is set, reads the counts, owner and book details, turns five booleans into
 * VISIBLE or GONE and writes every bound view in a single block. The twelve views found by id are
 * kept as references only and are never written by executeBindings, while four views with no field
 * in the parent are held here.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewBookInfoBindingImpl extends CardViewBookInfoBinding {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id take slots 12 to 23; slots 0 to 11 hold the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_container, 12);
        sViewsWithIds.put(R.id.book_icon, 13);
        sViewsWithIds.put(R.id.top_buttons, 14);
        sViewsWithIds.put(R.id.user_icon, 15);
        sViewsWithIds.put(R.id.description_container, 16);
        sViewsWithIds.put(R.id.middle_buttons, 17);
        sViewsWithIds.put(R.id.contents, 18);
        sViewsWithIds.put(R.id.library, 19);
        sViewsWithIds.put(R.id.add_to_library, 20);
        sViewsWithIds.put(R.id.memory, 21);
        sViewsWithIds.put(R.id.memory_bar, 22);
        sViewsWithIds.put(R.id.memory_percent, 23);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the content count as text.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    /**
     * Nothing but its visibility is written; it is shown only when the book is public-visible.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Receives the star count as text and is shown only when the book is public-visible.
     */
    @NonNull
    public final android.widget.TextView mboundView3;

    public CardViewBookInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 24 covers slots 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public CardViewBookInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has work; the casts follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (com.ralvomex.view.book.AddToLibraryButton) bindings[20]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.google.android.flexbox.FlexboxLayout) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[19]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (com.ralvomex.view.memory.MemoryBarView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[1]
        );
        this.description.setTag(null);
        this.draftIcon.setTag(null);
        this.flexboxTag.setTag(null);
        // The root and the three views below have no field in the parent, so they are kept here
        // from slots 0, 11, 2 and 3.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.privateIcon.setTag(null);
        this.shareButton.setTag(null);
        this.subTitle.setTag(null);
        this.userName.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll comes last to schedule a
        // full first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with invalidate-all, which falls inside the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 matches the id passed to notifyPropertyChanged in setBook; any other id returns false.
        if (8 == variableId) {
            setBook((com.ralvomex.models.book.BookWithContents) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable com.ralvomex.models.book.BookWithContents Book) {
        // The book is stored before it is flagged, so the next pass reads the new value.
        this.mBook = Book;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Several setBook calls made before the pass runs collapse into one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a concurrent setBook flags the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookWithContents book = mBook;
        java.lang.String bookGetContentCountJavaLangString = null;
        com.ralvomex.models.book.Book bookBook = null;
        int bookStared = 0;
        com.ralvomex.models.account.User bookOwner = null;
        java.lang.String bookGetDescriptionToShow = null;
        java.lang.String bookStaredJavaLangString = null;
        boolean bookBookHasSubTitle = false;
        java.lang.String bookBookName = null;
        int bookGetContentCount = 0;
        java.lang.String bookBookDescription = null;
        int bookBookHasSubTitleViewVISIBLEViewGONE = 0;
        boolean bookBookDescriptionIsEmpty = false;
        int bookBookDescriptionEmptyViewGONEViewVISIBLE = 0;
        boolean bookBookIsActive = false;
        java.lang.String bookBookSubTitle = null;
        java.lang.String bookOwnerGetDisplayId = null;
        int bookBookIsPublicVisibleViewVISIBLEViewGONE = 0;
        boolean bookBookIsPublicVisible = false;
        boolean bookBookIsPublic = false;
        int bookBookIsPublicViewGONEViewVISIBLE = 0;
        int bookBookActiveViewGONEViewVISIBLE = 0;

        // 0x3 is the book bit or invalidate-all; every computation and every write below sits
        // behind this same mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null book leaves the counts at 0 and the owner and inner book null, so both
                // count views show "0" and the name, subtitle and user name are cleared.
                if (book != null) {
                    // read book.getContentCount()
                    bookGetContentCount = book.getContentCount();
                    // read book.owner
                    bookOwner = book.owner;
                    // read book.stared
                    bookStared = book.stared;
                    // read book.book
                    bookBook = book.book;
                }


                // read String.valueOf(book.getContentCount())
                bookGetContentCountJavaLangString = java.lang.String.valueOf(bookGetContentCount);
                // read String.valueOf(book.stared)
                bookStaredJavaLangString = java.lang.String.valueOf(bookStared);


                // A null owner leaves the user name text null, which clears that view.
                if (bookOwner != null) {
                    // read book.owner.displayId
                    bookOwnerGetDisplayId = bookOwner.getDisplayId();
                }


                // With a null inner book every flag stays false: the draft and private icons and
                // the description become VISIBLE, while the subtitle and the public-only views
                // become GONE.
                if (bookBook != null) {
                    // read book.book.isPublicVisible()
                    bookBookIsPublicVisible = bookBook.isPublicVisible();
                    // read book.book.name
                    bookBookName = bookBook.name;
                    // read book.book.getDescriptionToShow()
                    bookGetDescriptionToShow = bookBook.getDescriptionToShow();
                    // read book.book.hasSubTitle()
                    bookBookHasSubTitle = bookBook.hasSubTitle();
                    // read book.book.subTitle
                    bookBookSubTitle = bookBook.subTitle;
                    // read book.book.isPublic()
                    bookBookIsPublic = bookBook.isPublic();
                    // read book.book.description
                    bookBookDescription = bookBook.description;
                    // read book.book.isActive()
                    bookBookIsActive = bookBook.isActive();
                }
                // These derived bits go only into the local copy, and nothing later in this method
                // reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(bookBookIsPublicVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bookBookHasSubTitle) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bookBookIsPublic) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bookBookIsActive) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read book.book.isPublicVisible() ? View.VISIBLE : View.GONE
                bookBookIsPublicVisibleViewVISIBLEViewGONE = ((bookBookIsPublicVisible) ? (View.VISIBLE) : (View.GONE));
                // read book.book.hasSubTitle() ? View.VISIBLE : View.GONE
                bookBookHasSubTitleViewVISIBLEViewGONE = ((bookBookHasSubTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read book.book.isPublic() ? View.GONE : View.VISIBLE
                bookBookIsPublicViewGONEViewVISIBLE = ((bookBookIsPublic) ? (View.GONE) : (View.VISIBLE));
                // read book.book.isActive() ? View.GONE : View.VISIBLE
                bookBookActiveViewGONEViewVISIBLE = ((bookBookIsActive) ? (View.GONE) : (View.VISIBLE));


                // A null description counts as not empty, so only an empty string hides the
                // description view.
                if (bookBookDescription != null) {
                    // read book.book.description.empty
                    bookBookDescriptionIsEmpty = bookBookDescription.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bookBookDescriptionIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read book.book.description.empty ? View.GONE : View.VISIBLE
                bookBookDescriptionEmptyViewGONEViewVISIBLE = ((bookBookDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Uses the same mask as the block above, so the values computed there are always written
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility follows the description field while the text comes from
            // getDescriptionToShow, so the two are read from different members.
            this.description.setVisibility(bookBookDescriptionEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, bookGetDescriptionToShow);
            // Inverted: the draft icon shows only when isActive() is false.
            this.draftIcon.setVisibility(bookBookActiveViewGONEViewVISIBLE);
            // One computed value drives flexboxTag, the slot 2 image, the star count and
            // shareButton, so these four always show or hide together.
            this.flexboxTag.setVisibility(bookBookIsPublicVisibleViewVISIBLEViewGONE);
            // The content count string, for example "0" when the book is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, bookGetContentCountJavaLangString);
            this.mboundView2.setVisibility(bookBookIsPublicVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bookStaredJavaLangString);
            this.mboundView3.setVisibility(bookBookIsPublicVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, bookBookName);
            // Inverted: the private icon shows only when isPublic() is false.
            this.privateIcon.setVisibility(bookBookIsPublicViewGONEViewVISIBLE);
            this.shareButton.setVisibility(bookBookIsPublicVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, bookBookSubTitle);
            // The subtitle is hidden when hasSubTitle() is false, even if subTitle holds text.
            this.subTitle.setVisibility(bookBookHasSubTitleViewVISIBLEViewGONE);
            // The owner's display id, or null text when there is no owner.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, bookOwnerGetDisplayId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: book
        0x2L: invalidate all
        0x4L / 0x8L: book.book.isActive() false / true
        0x10L / 0x20L: book.book.description.empty false / true
        0x40L / 0x80L: book.book.isPublic() false / true
        0x100L / 0x200L: book.book.hasSubTitle() false / true
        0x400L / 0x800L: book.book.isPublicVisible() false / true
      */
}
