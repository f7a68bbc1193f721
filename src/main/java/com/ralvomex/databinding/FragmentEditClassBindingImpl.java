/*
 * Fills the title and description fields of the class-edit screen from an MxClass. setClazz
 * records bit 0x1 and invalidateAll bit 0x2 in mDirtyFlags under the object's lock, and each
 * requests a rebind. executeBindings then takes and clears the bits; if either is set, it copies
 * the class name into title and the description into description.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.MxClass;

public class FragmentEditClassBindingImpl extends FragmentEditClassBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 7. Slots 0 to 2 (the scroll view, title and description) are found
     * through layout tags, as the constructor's casts show.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.school_icon, 3);
        sViewsWithIds.put(R.id.school_name, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.descriptionLayout, 6);
        sViewsWithIds.put(R.id.button_done, 7);
    }
    public final androidx.core.widget.NestedScrollView scrollView;

    public FragmentEditClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentEditClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.description.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first pass write both text fields even before a class is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings tests, so the next pass
                // refreshes both fields.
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
        // Only id 14 is accepted and other ids return false. A value that is not an MxClass makes
        // the cast throw.
        if (14 == variableId) {
            setClazz((MxClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClazz(MxClass Clazz) {
        this.mClazz = Clazz;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Copying and clearing under the lock means a setClazz call made during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.school.MxClass clazz = mClazz;
        java.lang.String clazzName = null;
        java.lang.String clazzDescription = null;

        // A null clazz yields null for both strings, which clears the two fields.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read clazz.name
                    clazzName = (clazz != null) ? clazz.getName() : null;
                    // read clazz.description
                    clazzDescription = (clazz != null) ? clazz.getDescription() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, clazzDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, clazzName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
