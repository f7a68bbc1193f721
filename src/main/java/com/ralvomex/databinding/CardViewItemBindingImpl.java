/*
 * Turns an Item into view state in two steps. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies the item's name, description and price into
 * three text views and hides the image when the picture string is empty. mDirtyFlags is the shared
 * state and is guarded by synchronized(this); invalidateAll sets bit 0x2 in the constructor so the
 * first pass runs before any item exists. onFieldChange always returns false, so edits made inside
 * an Item reach the views only after setItem is called again or everything is invalidated.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.billing.Item;

public class CardViewItemBindingImpl extends CardViewItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the icon view slot 5 so mapBindings collects it, although no expression reads or
        // writes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_points, 5);
    }

    public CardViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled: 0 the card, 1 name, 2 price, 3 description, 4 image and 5 the
        // icon, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags on the five views other than iconPoints, then tags the root so this
        // binding can later be found from that view.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 alone is enough because executeBindings only tests
                // the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setItem and executeBindings use, so a bit
            // set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is handled; any other id changes nothing and returns false.
        if (57 == variableId) {
            setItem((com.ralvomex.models.billing.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralvomex.models.billing.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks that the item changed, and the later mask 0x3 test picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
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
            // Takes a snapshot of the flags and clears them under the lock, so a setItem that
            // arrives during this pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPlayName = null;
        java.lang.String itemPlayDescription = null;
        java.lang.String itemPlayPrice = null;
        java.lang.String itemPicture = null;
        Item item = mItem;
        boolean itemPictureEmpty = false;
        int itemPictureEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all four strings stay null, so the three texts are cleared and
                // the image is left visible.
                if (item != null) {
                    // read item.playName
                    itemPlayName = item.playName;
                    // read item.playDescription
                    itemPlayDescription = item.playDescription;
                    // read item.picture
                    itemPicture = item.picture;
                    // read item.playPrice
                    itemPlayPrice = item.playPrice;
                }


                // A null picture leaves itemPictureEmpty false, so the image is VISIBLE; "" gives
                // isEmpty() true, so it is GONE.
                if (itemPicture != null) {
                    // read item.picture.empty
                    itemPictureEmpty = itemPicture.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPictureEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.picture.empty ? View.GONE : View.VISIBLE
                itemPictureEmptyViewGONEViewVISIBLE = ((itemPictureEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs after invalidateAll (0x2 & 0x3 = 2) or after setItem (0x1 & 0x3 = 1); with flags 0
        // no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.description, itemPlayDescription);
            this.image.setVisibility(itemPictureEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.name, itemPlayName);
            TextViewBindingAdapter.setText(this.price, itemPlayPrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.picture.empty ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): item.picture.empty ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
