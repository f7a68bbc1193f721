/*
 * Concrete binding for the collection picker item. It maps eight views, holds the collection and
 * the owner id, and on each rebind derives the rows' visibility, the title, the description and an
 * entry count from the collection. setCollection sets bit 0x2 and schedules a rebind, and
 * invalidateAll sets 0x4. executeBindings copies and clears the flags under the lock, then
 * recomputes when either of those bits is set. A null collection shows the add-new-folder row and
 * hides the collection row; a non-null collection does the reverse and shows entries plus children
 * as the count in parentheses.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.collection.BookCollection;
import com.ralvomex.models.collection.BookCollectionEntry;

import java.util.ArrayList;

public class SelectBookCollectionItemBindingImpl extends SelectBookCollectionItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only icon and word_container are found by id, at slots 6 and 7. Slots 0 to 5 are tagged
        // views, two of which are kept only in this class.
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.word_container, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Shows the combined count text; the base type does not expose this view.
     */
    @NonNull
    public final TextView mboundView3;

    public SelectBookCollectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five tagged views, icon and word_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SelectBookCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // linearLayoutCollection is slot 1, wordBooksBookTitle slot 2, textDescription slot 4 and
        // linearLayoutAddNewFolder slot 5. Slot 3 is the count text, held in mboundView3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            );
        this.linearLayoutAddNewFolder.setTag(null);
        this.linearLayoutCollection.setTag(null);
        // The root FrameLayout is slot 0 and is kept only in this class.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind bit; 0x1 and 0x2 are the owner id bit and the collection
                // bit.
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
        // 81 selects the owner id and 15 the collection; any other id is reported as not handled.
        // A value of the wrong type fails the cast.
        if (81 == variableId) {
            setOwnerId((Long) variable);
        }
        else if (15 == variableId) {
            setCollection((BookCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollection(@Nullable BookCollection collection) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mCollection = collection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners under id 15, then schedules the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setOwnerId(@Nullable Long ownerId) {
        // Only assigns the field. It sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mOwnerId = ownerId;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step, so a setCollection that arrives during
        // this rebind leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int collectionViewGONEViewVISIBLE = 0;
        String collectionInfoDescription = null;
        String collectionGetTitle = null;
        int collectionViewVISIBLEViewGONE = 0;
        BookCollection collection = mCollection;
        ArrayList<BookCollectionEntry> collectionEntries = null;
        ArrayList<BookCollection> collectionChildren = null;
        BookCollection.Info collectionInfo = null;
        int collectionEntriesSizeInt0 = 0;
        boolean collectionInfoDescriptionIsEmpty = false;
        int collectionChildrenSizeInt0 = 0;
        String collectionCountText = null;
        int collectionInfoDescriptionVisibility = 0;
        boolean collectionIsNull = false;

        // Recomputes when the collection changed (0x2) or a full rebind is due (0x4). An owner id
        // change alone (0x1) does not pass this mask.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null collection, info, entries, children and the title all stay null.
                if (collection != null) {
                    // read collection.info
                    collectionInfo = collection.info;
                    // read collection.entries
                    collectionEntries = collection.entries;
                    // read collection.children
                    collectionChildren = collection.children;
                    // read collection.getTitle()
                    collectionGetTitle = collection.getTitle();
                }


                // read collection == null
                collectionIsNull = (collection) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(collectionIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // A null info or a null list leaves the description null or the size 0 instead of
                // throwing.
                if (collectionInfo != null) {
                    // read collection.info.description
                    collectionInfoDescription = collectionInfo.description;
                }
                if (collectionEntries != null) {
                    // read collection.entries.size()
                    collectionEntriesSizeInt0 = collectionEntries.size();
                }
                if (collectionChildren != null) {
                    // read collection.children.size()
                    collectionChildrenSizeInt0 = collectionChildren.size();
                }


                // read collection == null ? View.VISIBLE : View.GONE
                collectionViewVISIBLEViewGONE = ((collectionIsNull) ? (View.VISIBLE) : (View.GONE));
                // read collection == null ? View.GONE : View.VISIBLE
                collectionViewGONEViewVISIBLE = ((collectionIsNull) ? (View.GONE) : (View.VISIBLE));
                // read (collection.info.description.isEmpty())
                collectionInfoDescriptionIsEmpty = collectionInfoDescription !=null ? collectionInfoDescription.isEmpty() : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(collectionInfoDescriptionIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read "(" + String.valueOf(collection.entries.size() + collection.children.size())
                String collectionCountPrefix = ("(") + (String.valueOf(collectionEntriesSizeInt0 + collectionChildrenSizeInt0));
                // read ("(" + String.valueOf(collection.entries.size() + collection.children.size())) + (")")
                collectionCountText = (collectionCountPrefix) + (")");
                // read collection.info.description.isEmpty() ? View.GONE : View.VISIBLE
                collectionInfoDescriptionVisibility = ((collectionInfoDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a collection with 3 entries, 2 children and description "" gives the count text
        // "(5)", shows the collection row, hides the add-new-folder row and hides the description.
        if ((dirtyFlags & 0x6L) != 0) {

            this.linearLayoutAddNewFolder.setVisibility(collectionViewVISIBLEViewGONE);
            this.linearLayoutCollection.setVisibility(collectionViewGONEViewVISIBLE);
            // A null collection still writes "(0)" here, because both sizes default to 0.
            TextViewBindingAdapter.setText(this.mboundView3, collectionCountText);
            // A null description counts as not empty, so textDescription stays VISIBLE with null
            // text; only an empty string hides it.
            TextViewBindingAdapter.setText(this.textDescription, collectionInfoDescription);
            this.textDescription.setVisibility(collectionInfoDescriptionVisibility);
            TextViewBindingAdapter.setText(this.wordBooksBookTitle, collectionGetTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ownerId
        flag 1 (0x2L): collection
        flag 2 (0x4L): null
        flag 3 (0x8L): collection == null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): collection == null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): collection == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): collection == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): collection.info.description.isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): collection.info.description.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
