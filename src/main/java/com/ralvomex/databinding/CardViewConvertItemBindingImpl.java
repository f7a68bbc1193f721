/*
 * Fills a convert-item card from one ConvertItem: its title, amount and price string go into
 * itemTitle, itemAmount and pointAmount. setItem stores the item, sets dirty bit 0x1, notifies
 * listeners and requests a rebind. executeBindings takes and clears the bits under the lock and
 * writes all three texts whenever bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.points.ConvertItem;

public class CardViewConvertItemBindingImpl extends CardViewConvertItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the points icon has an id without an expression, so it takes slot 4 after the four
     * bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_points, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then leaves just 0x2, which the
     * 0x3 mask matches, so the first pass writes every text.
     */
    public long mDirtyFlags = -1L;

    public CardViewConvertItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CardViewConvertItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot order: 0 card root, 1 title, 2 amount, 3 price, 4 points icon. The price in slot 3
        // lands in pointAmount.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag is cleared once its view is stored, then setRootTag ties this binding to the
        // root.
        this.cardView.setTag(null);
        this.itemAmount.setTag(null);
        this.itemTitle.setTag(null);
        this.pointAmount.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 57 is the item. Other ids return false so callers can tell the variable does not
        // belong to this layout.
        if (57 == variableId) {
            setItem((ConvertItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ConvertItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
        // The flags are snapshotted and cleared under the lock, so a setItem during this pass
        // marks a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.points.ConvertItem item = mItem;
        java.lang.String itemGetAmount2 = null;
        java.lang.String itemGetPriceString3 = null;
        java.lang.String itemGetTitle1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null and are written as such, leaving
                // the texts empty.
                if (item != null) {
                    // read item.title
                    itemGetTitle1 = item.getTitle();
                    // read item.getPriceString()
                    itemGetPriceString3 = item.getPriceString();
                    // read item.getAmount()
                    itemGetAmount2 = item.getAmount();
                }
        }
        // One mask covers all three texts because they all come from the same item.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAmount, itemGetAmount2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemGetTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointAmount, itemGetPriceString3);
        }
    }
}
