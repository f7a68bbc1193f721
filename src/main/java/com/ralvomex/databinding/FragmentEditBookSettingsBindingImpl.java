/*
 * Wires the settings layout to its abstract holder. The static id map puts the spinner at slot 1
 * and button_done at slot 2, mapBindings fills three slots with the ScrollView root at 0, and the
 * constructor passes slots 2 and 1 to the superclass in that order. setVariable routes id 115 to
 * setSettings, which stores the value only. executeBindings writes no views and just clears the
 * dirty bits, so after the first pass hasPendingBindings stays false until invalidateAll sets 0x2
 * again.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSettings;

public class FragmentEditBookSettingsBindingImpl extends FragmentEditBookSettingsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.button_done, 2);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentEditBookSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentEditBookSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
                );

        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with the single refresh bit before a rebind is
            // requested.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 115 is left alone and reported as false, so the caller learns the
        // variable does not belong to this layout.
        if (115 == variableId) {
            setSettings((com.ralvomex.models.book.BookSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable BookSettings Settings) {
        this.mSettings = Settings;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
