/*
 * Binds a BookCollection and an isModifiable flag to the collection card: the title, a
 * parenthesised item count, the description text and its visibility, and the menu button's
 * visibility. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed. Bit 0x1 tracks the collection, 0x2 the flag and
 * 0x4 a full invalidation, so the masks 0x5 and 0x6 each select one group of views.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.collection.BookCollection;

public class CardViewCollectionBindingImpl extends CardViewCollectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the two views that have ids but no bound expression to slots 5 and 6 of the array
     * mapBindings fills, after the slots for bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.word_container, 6);
    }

    @NonNull
    public final TextView mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which
     * still matches both update masks, so the first pass writes every bound view.
     */
    public long mDirtyFlags = -1L;

    public CardViewCollectionBindingImpl(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings walks the hierarchy into a 7-slot array: slots 0 to 4 for tagged views, and
        // slots 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CardViewCollectionBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot order: 0 card root, 1 title, 2 size text, 3 description, 4 menu button, 5 icon, 6
        // word container. Passing 0 local fields means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each tag is cleared once its view is stored, since the tags only served to let
        // mapBindings find the views.
        this.cardView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.menuButton.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        // setRootTag ties this binding to the root view, which lets bind find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; assigning rather than ORing also replaces any bits
                // that were pending.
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

    /**
     * Id 15 is the collection and 47 the flag. Any other id returns false so the caller can tell
     * the layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setCollection((BookCollection) variable);
        }
        else if (47 == variableId) {
            setIsModifiable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollection(@Nullable BookCollection Collection) {
        this.mCollection = Collection;
        synchronized(this) {
            // Bit 0x1 rebinds only the 0x5 group (title, size, description) and leaves the menu
            // button as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setIsModifiable(boolean isModifiable) {
        this.mIsModifiable = isModifiable;
        synchronized(this) {
            // Bit 0x2 rebinds only the 0x6 group, the menu button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and zeroed under the lock, a setter called during this pass
        // sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookCollection collection = mCollection;
        boolean isModifiable = mIsModifiable;
        int menuButtonVisibility = 0;
        String sizeText = null;
        int descriptionVisibility = 0;
        String collectionInfoDescription = null;
        String collectionGetTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
            int collectionSize = 0;
            BookCollection.Info collectionGetInfo = null;

            // With a null collection the size stays 0 and the title and description stay null, so
            // the size view shows "(0)".
            if (collection != null) {
                collectionSize = collection.size();
                collectionGetInfo = collection.info;
                collectionGetTitle = collection.getTitle();
            }

            // Info can be null even for a non-null collection; the description is then null and,
            // by the test below, stays visible.
            if (collectionGetInfo != null) {
                collectionInfoDescription = collectionGetInfo.description;
            }

            // e.g. "(12)"
            sizeText = "(" + String.valueOf(collectionSize) + ")";
            // Traced: a description of "" gives descriptionEmpty true and GONE, while null or
            // "Notes" gives false and VISIBLE.
            boolean descriptionEmpty = collectionInfoDescription != null && collectionInfoDescription.isEmpty();
            if ((dirtyFlags & 0x5L) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // hide the description only when it is an empty string
            descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isModifiable) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // For example, setIsModifiable(false) leads here with 0x2 set and gives GONE, hiding
            // the menu button.
            menuButtonVisibility = isModifiable ? View.VISIBLE : View.GONE;
        }

        // Views are written only after every value is computed, and each group only when its mask
        // matches, so a flag-only change leaves the texts untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, sizeText);
            TextViewBindingAdapter.setText(this.textDescription, collectionInfoDescription);
            this.textDescription.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.wordBooksBookTitle, collectionGetTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.menuButton.setVisibility(menuButtonVisibility);
        }
    }
}
