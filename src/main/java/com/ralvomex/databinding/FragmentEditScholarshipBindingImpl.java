/*
 * Shows a Scholarship's title and description in two edit fields. setScholarship marks bit 0x2 and
 * invalidateAll bit 0x4 under the object's lock, and both request a rebind. executeBindings takes
 * and clears the bits and, if either is set, copies the two public fields into the views. The
 * loading flag is stored but never enters the dirty bits or the binding pass.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.scholarship.Scholarship;

public class FragmentEditScholarshipBindingImpl extends FragmentEditScholarshipBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only button_edit is mapped by id, to slot 3. Slots 0 to 2 are the scroll view, title and
        // description, located by tag.
        sViewsWithIds.put(R.id.button_edit, 3);
    }
    public final androidx.core.widget.NestedScrollView scrollView;

    public FragmentEditScholarshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentEditScholarshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.description.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x6 = 0x4, which is non-zero, so the next pass refreshes both fields.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 60 routes to setLoading and 102 to setScholarship, and other ids return false. A null
        // for id 60 throws on unboxing.
        if (60 == variableId) {
            setLoading((boolean) variable);
        }
        else if (102 == variableId) {
            setScholarship((Scholarship) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Only stores the value: there is no dirty bit, no notification and no rebind request, so
        // nothing on screen changes in response.
        this.mLoading = Loading;
    }
    @Override
    public void setScholarship(Scholarship Scholarship) {
        this.mScholarship = Scholarship;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of id 102 are told first, and then the pass that writes the fields is
        // scheduled.
        notifyPropertyChanged(102);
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
            // The bits are snapshotted and cleared under the lock, so a setter call made during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.scholarship.Scholarship scholarship = mScholarship;
        java.lang.String scholarshipTitle = null;
        java.lang.String scholarshipDescription = null;

        // The title and description are read as fields, not through getters. A null scholarship
        // gives null for both, which clears the views.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read scholarship.title
                    scholarshipTitle = (scholarship != null) ? scholarship.title : null;
                    // read scholarship.description
                    scholarshipDescription = (scholarship != null) ? scholarship.description : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, scholarshipDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, scholarshipTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
