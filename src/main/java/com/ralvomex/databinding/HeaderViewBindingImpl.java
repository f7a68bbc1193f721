/*
 * Turns the two header booleans into view visibility: showIcon drives the icon, and showMore
 * drives both the more image and its text. Each setter stores its value, sets its own dirty bit,
 * notifies observers and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and updates only the views whose bit, or the invalidate-all bit 0x4, is set. The title
 * text is looked up by id and receives no binding.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class HeaderViewBindingImpl extends HeaderViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title has an id entry, at slot 4. Slots 0 to 3 hold the root, icon, more and
        // show-more views, which carry bindings and are reached without id entries; that is why
        // the constructor calls setTag(null) on them.
        sViewsWithIds.put(R.id.title_text, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public HeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.showMoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for every expression at once; both masks in executeBindings
                // include it, so the next pass refreshes all three bound views.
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
        // Ids 127 and 133 are the same ones the setters pass to notifyPropertyChanged. The cast
        // unboxes, so a null or non-Boolean value throws instead of returning false.
        if (127 == variableId) {
            setShowIcon((boolean) variable);
        }
        else if (133 == variableId) {
            setShowMore((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowIcon(boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, but the icon's visibility changes only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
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
            // Copying and then clearing inside the lock means a setter running during this pass
            // sets its bit anew and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showIcon = mShowIcon;
        boolean showMore = mShowMore;
        int MoreVISIBLEMoreGONE = 0;
        int iconVISIBLEIconGONE = 0;

        // 0x5 is showIcon's bit plus invalidate-all. After setShowMore(true) alone the flags are
        // 0x2; 0x2 & 0x5 is 0, so the icon is left untouched, while 0x2 & 0x6 updates the more
        // views.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (showIcon) {
                            // These branch bits go only into the local copy; mDirtyFlags is
                            // already cleared, and what gets applied depends only on the
                            // visibility computed next.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read showIcon ? View.VISIBLE : View.GONE
                    iconVISIBLEIconGONE = ((showIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (showMore) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read showMore ? View.VISIBLE : View.GONE
                    MoreVISIBLEMoreGONE = ((showMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x5L) != 0) {

            this.icon.setVisibility(iconVISIBLEIconGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.more.setVisibility(MoreVISIBLEMoreGONE);
            // Both views share one visibility value, so showMore false makes the image and its
            // label GONE together, and neither takes layout space.
            this.showMoreText.setVisibility(MoreVISIBLEMoreGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showIcon
        flag 1 (0x2L): showMore
        flag 2 (0x4L): null
        flag 3 (0x8L): showIcon ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showIcon ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showMore ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showMore ? View.VISIBLE : View.GONE
    flag mapping end*/
}
