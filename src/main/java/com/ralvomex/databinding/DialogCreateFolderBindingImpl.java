/*
 * Concrete binding for the create-folder dialog. It fills the title and description fields from a
 * BookCollection and picks the header text by the collection's info id. setCollection and
 * invalidateAll set dirty bits and request a rebind. executeBindings snapshots those bits, reads
 * the title, description and id, and chooses between the group_edit and cerate_new_group strings
 * before writing all three texts.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.collection.BookCollection;

public class DialogCreateFolderBindingImpl extends DialogCreateFolderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The create button is found by its resource id and placed in slot 4. That is why the
        // array has five slots and why the button's tag is not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_button, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public DialogCreateFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogCreateFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Clears the tags only on views that were matched by binding tag. The id-matched button
        // keeps its tag.
        this.editTextDescription.setTag(null);
        this.editTextTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x2 requests a full refresh and replaces the all-ones initial flags.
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
        // Only id 15 is accepted. Any other id is ignored and returns false.
        boolean variableSet = true;
        // 15 is the binding variable id of collection
        if (15 == variableId) {
            setCollection((BookCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollection(@Nullable BookCollection Collection) {
        // Stores the collection before flagging so the scheduled pass sees the new value.
        // Listeners for property 15 are also notified.
        this.mCollection = Collection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookCollection collection = mCollection;
        long collectionInfoId = 0;
        java.lang.String collectionGetTitle = null;
        java.lang.String mBoundView1AndroidStringCereateNewGroupMBo = null;
        boolean collectionInfoIdLong3 = false;
        BookCollection.Info collectionInfo = null;
        java.lang.String collectionInfoDescription = null;

        // A null collection or a null info leaves the title and description null and
        // collectionInfoId at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (collection != null) {
                    // read collection.getTitle()
                    collectionGetTitle = collection.getTitle();
                    // read collection.info
                    collectionInfo = collection.info;
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(collectionInfo != null) {
                    // read collection.info.description
                    collectionInfoDescription = collectionInfo.description;
                    // read collection.info.id
                    collectionInfoId = collectionInfo.id;
                }

            // read collection.info.id == -3L
            collectionInfoIdLong3 = (collectionInfoId) == (-3L);
            // Sets exactly one of 0x8 or 0x4 in the local copy, and that bit picks the header
            // string. For example, id -3 sets 0x8 and shows cerate_new_group, while id 7, or a
            // null collection whose id stays 0, sets 0x4 and shows group_edit.
            if((dirtyFlags & 0x3L) != 0) {
                if(collectionInfoIdLong3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // read context.getString(R.string.cerate_new_group)
            mBoundView1AndroidStringCereateNewGroupMBo = this.mboundView1.getResources().getString(R.string.cerate_new_group);
        }
        // Cannot run in the same pass as the 0x8 branch, because both bits come from one if/else.
        if ((dirtyFlags & 0x4L) != 0) {
            // read context.getString(R.string.group_edit)
            mBoundView1AndroidStringCereateNewGroupMBo = this.mboundView1.getResources().getString(R.string.group_edit);
        }
        // The header is written together with the two edit fields, so a new collection updates all
        // three texts at once.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextDescription, collectionInfoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTitle, collectionGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mBoundView1AndroidStringCereateNewGroupMBo);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collection
        flag 1 (0x2L): null
        flag 2 (0x4L): collection.info.id != -3L, context.getString(R.string.group_edit)
        flag 3 (0x8L): collection.info.id == -3L, context.getString(R.string.cerate_new_group)
    flag mapping end*/
}
