/*
 * Binds a Node to the node fragment's views by switching the image, node-info and writing views
 * between VISIBLE and GONE, following the node's isImageNode, isTextNode and isWritingNode checks.
 * setNode and invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, and applies visibility only when one of them
 * is set. The constructor maps the view tree into an array and then calls invalidateAll, so the
 * first pass always applies visibility.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentNodeBindingImpl extends FragmentNodeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression, keyed by resource id to their slot in
        // the bindings array. Slots 0 to 3 are the tagged views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.language, 4);
        sViewsWithIds.put(R.id.speak_button, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * marks a new node and 0x2 a full refresh, and any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentNodeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 8-slot array, indices 0 to 7, covering the tagged views and
        // those listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's view parameters. The 0 is the local
        // field count, so no observed fields reach onFieldChange.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageButton) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                , (com.ralvomex.view.writing.WritingLettersView) bindings[3]
        );
        // Clears the tag of each view found in slots 0 to 3. setRootTag then attaches this binding
        // to the root.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nodeInfo.setTag(null);
        this.writing.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies visibility even before any
        // node is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so a pending 0x1 is absorbed into the full refresh.
            // 0x2 alone still passes the 0x3 checks in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is held only for the read, so a concurrent setter cannot leave a
            // half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 73 is accepted. Any other id returns false, and a value of the wrong
        // type for id 73 fails the cast.
        if (73 == variableId) {
            setNode((com.ralvomex.models.core.Node) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNode(@Nullable com.ralvomex.models.core.Node Node) {
        this.mNode = Node;
        synchronized (this) {
            // Setting 0x1 under the lock lets several setNode calls made before a rebind collapse
            // into one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners get the same id 73 that setVariable accepts.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter running during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean nodeIsWritingNode = false;
        int nodeIsWritingNodeViewVISIBLEViewGONE = 0;
        int nodeIsImageNodeViewVISIBLEViewGONE = 0;
        com.ralvomex.models.core.Node node = mNode;
        int nodeIsTextNodeViewVISIBLEViewGONE = 0;
        boolean nodeIsImageNode = false;
        boolean nodeIsTextNode = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null node all three checks stay false, so image, node info and writing all
            // end up GONE.
            if (node != null) {
                // read node.isTextNode
                nodeIsTextNode = node.isTextNode();
                // read node.isWritingNode
                nodeIsWritingNode = node.isWritingNode();
                // read node.isImageNode
                nodeIsImageNode = node.isImageNode();
            }
            // These bits go only into the local copy and record which branch each check took in
            // this pass. mDirtyFlags is not touched.
            if ((dirtyFlags & 0x3L) != 0) {
                if (nodeIsTextNode) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (nodeIsWritingNode) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (nodeIsImageNode) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read node.isTextNode ? View.VISIBLE : View.GONE
            nodeIsTextNodeViewVISIBLEViewGONE = ((nodeIsTextNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read node.isWritingNode ? View.VISIBLE : View.GONE
            nodeIsWritingNodeViewVISIBLEViewGONE = ((nodeIsWritingNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read node.isImageNode ? View.VISIBLE : View.GONE
            nodeIsImageNodeViewVISIBLEViewGONE = ((nodeIsImageNode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setNode with a node whose isImageNode alone is true leaves flags 0x1, so this
        // block shows the image and hides node info and writing. Language, speak button, tab
        // layout and view pager are never changed here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setVisibility(nodeIsImageNodeViewVISIBLEViewGONE);
            this.nodeInfo.setVisibility(nodeIsTextNodeViewVISIBLEViewGONE);
            this.writing.setVisibility(nodeIsWritingNodeViewVISIBLEViewGONE);
        }

    }
}
