/*
 * Concrete binding for the file card, which shows a FileObject's icon, name and creation time. The
 * constructor maps the card and three children into a four-slot array with no id table, clears
 * their tags and schedules a first pass. setFile stores the file, sets dirty bit 0x1 and requests
 * a rebind. executeBindings snapshots and clears the flags under the lock and reads the three
 * values when any bit in 0x3 is set. It then writes the image resource and both texts.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardViewFileBindingImpl extends CardViewFileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view needs an id for lookup. All four are found through the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Shows the value of getName after each bind.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Shows the value of getCreatedAtString after each bind.
     */
    @NonNull
    public final android.widget.TextView mboundView3;

    public CardViewFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the card at 0, the image at 1, the name text at 2 and the date text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardViewFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Runs the first bind, so a card whose file is never set still gets icon 0 and empty text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and falls inside the 0x3 mask.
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
        // binding variable id of "file"
        if (31 == variableId) {
            setFile((com.ralvomex.models.file.FileObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(@Nullable com.ralvomex.models.file.FileObject File) {
        this.mFile = File;
        synchronized(this) {
            // The bit is set under the lock so that a concurrent flag reset in executeBindings
            // cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileName = null;
        java.lang.String fileCreatedAtString = null;
        // setImageResource receives this 0 when the file is null, which leaves the image view
        // without a drawable.
        int fileIcon = 0;
        com.ralvomex.models.file.FileObject file = mFile;

        if ((dirtyFlags & 0x3L) != 0) {



                if (file != null) {
                    // read file.name
                    fileName = file.getName();
                    // read file.icon
                    fileIcon = file.getIcon();
                    // read file.createdAtString
                    fileCreatedAtString = file.getCreatedAtString();
                }
        }
        // Example: a fresh setFile leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the icon id from
        // getIcon and both strings are applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setImageResource(fileIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fileCreatedAtString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
