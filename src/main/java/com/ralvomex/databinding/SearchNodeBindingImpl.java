/*
 * Concrete binding for the search-node card. It maps sixteen views, keeps the Node variable, and
 * on each rebind turns the node's three type checks into the visibility of three views and its
 * text into the main text view. setNode sets flag 0x1 and requests a rebind, and invalidateAll
 * sets 0x2 to force a full rebind. executeBindings copies and clears the flags under the lock,
 * then recomputes only when either bit is present. A null node leaves every check false, so the
 * image, main text and secondary writing views all become GONE and the text becomes null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.writing.WritingLettersView;

public class SearchNodeBindingImpl extends SearchNodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 4 to 15. Slots 0 to 3 hold the root card, main text, image
        // and secondary writing view, whose tags the constructor clears.
        sViewsWithIds.put(R.id.tags, 4);
        sViewsWithIds.put(R.id.node_target_list, 5);
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.image_1, 7);
        sViewsWithIds.put(R.id.tv_2, 8);
        sViewsWithIds.put(R.id.image_2, 9);
        sViewsWithIds.put(R.id.tv_3, 10);
        sViewsWithIds.put(R.id.image_3, 11);
        sViewsWithIds.put(R.id.tv_4, 12);
        sViewsWithIds.put(R.id.image_4, 13);
        sViewsWithIds.put(R.id.tv_5, 14);
        sViewsWithIds.put(R.id.image_5, 15);
    }

    public SearchNodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the four tagged views plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SearchNodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: image is slot 2, nodeContainer slot 0, nodeMain
        // slot 1 and secondaryWriting slot 3. The tv and image views alternate from slot 6 to slot
        // 15.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            , (FlexboxLayout) bindings[5]
            , (WritingLettersView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            );
        // Removes the mapping tags from the four tagged views, which are now held in fields.
        this.image.setTag(null);
        this.nodeContainer.setTag(null);
        this.nodeMain.setTag(null);
        this.secondaryWriting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit. executeBindings tests the mask 0x3L, so either this
                // bit or the node bit triggers a complete recompute.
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
        // 73 is the node variable id, the same id that setNode passes to notifyPropertyChanged.
        // Any other id returns false, and a value that is not a Node fails the cast.
        if (73 == variableId) {
            setNode((Node) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable Node node) {
        // The field is assigned outside the lock; only the dirty-flag update is synchronized.
        this.mNode = node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners under the node id before the view update is
        // scheduled.
        notifyPropertyChanged(73);
        // Schedules executeBindings; the views do not change synchronously here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a setNode that arrives during this
        // rebind sets a new bit that the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the node is null: every check false and the text null.
        boolean nodeIsWritingNode = false;
        boolean nodeIsImageNode = false;
        int nodeImageVisibility = 0;
        int nodeNodeTextVisibility = 0;
        Node node = mNode;
        String nodeText = null;
        int nodeWritingTextVisibility = 0;
        boolean nodeIsTextNode = false;

        // Recomputes only when the node changed (0x1) or a full rebind is due (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // Each type check is read independently, so a node that reports more than one type
                // shows more than one of the three views.
                if (node != null) {
                    // read node.isWritingNode
                    nodeIsWritingNode = node.isWritingNode();
                    // read node.isTextNode
                    nodeIsTextNode = node.isTextNode();
                    // read node.text
                    nodeText = node.text;
                    // read node.isImageNode
                    nodeIsImageNode = node.isImageNode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(nodeIsWritingNode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(nodeIsTextNode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(nodeIsImageNode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read node.isWritingNode ? View.VISIBLE : View.GONE
                nodeWritingTextVisibility = ((nodeIsWritingNode) ? (View.VISIBLE) : (View.GONE));
                // read node.isTextNode ? View.VISIBLE : View.GONE
                nodeNodeTextVisibility = ((nodeIsTextNode) ? (View.VISIBLE) : (View.GONE));
                // read node.isImageNode ? View.VISIBLE : View.GONE
                nodeImageVisibility = ((nodeIsImageNode) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: for a node with isTextNode true and the other checks false, nodeMain gets
        // node.text and becomes VISIBLE, while the image and the secondary writing view become
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setVisibility(nodeImageVisibility);
            // TextViewBindingAdapter.setText returns without setting when the new text equals the
            // current text.
            TextViewBindingAdapter.setText(this.nodeMain, nodeText);
            this.nodeMain.setVisibility(nodeNodeTextVisibility);
            this.secondaryWriting.setVisibility(nodeWritingTextVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
        flag 2 (0x4L): node.isWritingNode ? View.VISIBLE : View.GONE
        flag 3 (0x8L): node.isWritingNode ? View.VISIBLE : View.GONE
        flag 4 (0x10L): node.isTextNode ? View.VISIBLE : View.GONE
        flag 5 (0x20L): node.isTextNode ? View.VISIBLE : View.GONE
        flag 6 (0x40L): node.isImageNode ? View.VISIBLE : View.GONE
        flag 7 (0x80L): node.isImageNode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
