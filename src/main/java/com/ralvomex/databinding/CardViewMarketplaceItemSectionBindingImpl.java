/*
 * Shows a MarketplaceItemWithContents on the section card. The item's name fills the title, its
 * description fills the description view, which is hidden when the description is empty, and the
 * number of contents appears in parentheses in an extra text view held as mboundView2. The setter
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x4. executeBindings takes
 * and clears the flags under the object's lock. It computes every derived value and writes all
 * four view properties only when one of those bits, combined as 0x5, is set. Null parts of the
 * input fall back to null text and a count of 0.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.R;
import com.ralvomex.models.marketplace.MarketplaceItemWithContents;

public class CardViewMarketplaceItemSectionBindingImpl extends CardViewMarketplaceItemSectionBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Slots in the bindings array: 0 card, 1 title, 2 count text, 3 description, then icon at 4
     * and word container at 5, as this table maps them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.word_container, 5);
    }

    /**
     * Starts with every bit set, so a rebind is pending until the first executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds the count text view from slot 2; the base class does not expose it, so only this class
     * writes it.
     */
    public final TextView mboundView2;

    public CardViewMarketplaceItemSectionBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Collects 6 view slots from the root, using the id table for the icon and the word
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardViewMarketplaceItemSectionBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            );
        this.cardView.setTag(null);
        // Assigned after the super call, because Java requires the super call to come first; its
        // tag is then cleared like those of the other bound views.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass writes "(0)" and null texts even if no item
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 63 goes to setMarketplaceItemWithContents and id 47 goes to setIsModifiable;
        // any other id returns false.
        if (63 == variableId) {
            setMarketplaceItemWithContents((MarketplaceItemWithContents) variable);
        }
        else if (47 == variableId) {
            // Unboxing throws NullPointerException on a null variable and ClassCastException on a
            // non-Boolean one.
            setIsModifiable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarketplaceItemWithContents(
            @Nullable MarketplaceItemWithContents MarketplaceItemWithContents) {
        this.mMarketplaceItemWithContents = MarketplaceItemWithContents;
        synchronized(this) {
            // Bit 0x1 tells executeBindings that the item and its contents must be read again.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with property id 63 before the rebind is scheduled.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setIsModifiable(boolean IsModifiable) {
        // Stores the value only; it sets no dirty bit and requests no rebind.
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
            // Taking and clearing the flags in one locked step lets a setter that runs during this
            // pass set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentsSize = 0;
        com.ralvomex.models.marketplace.MarketplaceItem item = null;
        java.util.ArrayList<com.ralvomex.models.marketplace.MarketplaceContentInfo> contents = null;
        java.lang.String mboundView2AndroidTextStringValueOfContentsSize = null;
        java.lang.String itemDescription = null;
        int textDescriptionVisibility = 0;
        java.lang.String wordBooksBookTitleAndroidTextItemName = null;
        com.ralvomex.models.marketplace.MarketplaceItemWithContents marketplaceItemWithContents = mMarketplaceItemWithContents;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null wrapper leaves item and contents null, which gives null title and
                // description texts and a count of 0.
                if (marketplaceItemWithContents != null) {
                    // read marketplaceItemWithContents.item
                    item = marketplaceItemWithContents.getItem();
                    // read marketplaceItemWithContents.contents
                    contents = marketplaceItemWithContents.getContents();
                }


                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.name
                    wordBooksBookTitleAndroidTextItemName = item.getName();
                }
                // A null contents list counts as 0, so the count text reads "(0)".
                if (contents != null) {
                    // read marketplaceItemWithContents.contents.size()
                    contentsSize = contents.size();
                }


                // read String.valueOf(marketplaceItemWithContents.contents.size())
                mboundView2AndroidTextStringValueOfContentsSize = java.lang.String.valueOf(contentsSize);


                // read item.description.isEmpty()
                boolean itemDescriptionIsEmpty = false;
                // A null description counts as not empty, so the description view stays visible
                // even though its text is null.
                if (itemDescription != null) {
                    // read item.description.isEmpty()
                    itemDescriptionIsEmpty = itemDescription.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDescriptionIsEmpty) {
                        // These bits change only the local copy of the flags and record which
                        // visibility branch was taken.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read "(" + String.valueOf(marketplaceItemWithContents.contents.size())
                mboundView2AndroidTextStringValueOfContentsSize = "(" + mboundView2AndroidTextStringValueOfContentsSize;
                // read "(" + String.valueOf(marketplaceItemWithContents.contents.size()) + ")"
                mboundView2AndroidTextStringValueOfContentsSize = mboundView2AndroidTextStringValueOfContentsSize + ")";


                // read item.description.isEmpty() ? View.GONE : View.VISIBLE
                textDescriptionVisibility = ((itemDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All four view writes share this guard, so a pass without bit 0x1 or 0x4 leaves the
        // count, description and title as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidTextStringValueOfContentsSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, itemDescription);
            this.textDescription.setVisibility(textDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordBooksBookTitle, wordBooksBookTitleAndroidTextItemName);
        }
    }
}
