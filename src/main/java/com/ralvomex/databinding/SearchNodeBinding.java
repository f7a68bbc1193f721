/*
 * Declares the binding type for the search_node layout, which shows one Node inside a card. The
 * card holds a main text, an image, a secondary writing view, a tags text, a flexbox list, and
 * five more text views and five more image views. The Node is the only variable: subclasses
 * implement setNode to store it and schedule a rebind, and getNode returns whatever was last
 * stored. The static inflate and bind methods delegate to deprecated overloads, which hand
 * R.layout.search_node to the data binding library to create the concrete binding.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.writing.WritingLettersView;

public abstract class SearchNodeBinding extends ViewDataBinding {
    /**
     * Main image; the concrete binding shows it only for image nodes.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    /**
     * Root card view of the layout.
     */
    @NonNull
    public final CardView nodeContainer;
    /**
     * Receives node.text on rebind and is visible only for text nodes.
     */
    @NonNull
    public final TextView nodeMain;
    /**
     * Exposed for callers to populate; no bound expression writes to it.
     */
    @NonNull
    public final FlexboxLayout nodeTargetList;
    /**
     * Visible only when the node reports itself as a writing node.
     */
    @NonNull
    public final WritingLettersView secondaryWriting;
    /**
     * Exposed only; no bound value targets it.
     */
    @NonNull
    public final TextView tags;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    /**
     * Holds the last value passed to setNode, or null before any call. Views read it on the next
     * rebind, not at the moment it is set.
     */
    @Bindable
    public Node mNode;

    /**
     * The subclass supplies every view argument from its mapped bindings array, so this parameter
     * order must match the order of its casts.
     */
    public SearchNodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, ImageView image1, ImageView image2, ImageView image3, ImageView image4
        , ImageView image5, CardView nodeContainer, TextView nodeMain, FlexboxLayout nodeTargetList
        , WritingLettersView secondaryWriting, TextView tags, TextView tv1, TextView tv2, TextView tv3
        , TextView tv4, TextView tv5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.nodeContainer = nodeContainer;
        this.nodeMain = nodeMain;
        this.nodeTargetList = nodeTargetList;
        this.secondaryWriting = secondaryWriting;
        this.tags = tags;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }
    /**
     * The concrete binding stores the node, sets its dirty bit and requests a rebind.
     */
    public abstract void setNode(@Nullable Node node);
    @Nullable
    public Node getNode() {
        return mNode;
    }
    @NonNull
    public static SearchNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchNodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.search_node and returns its binding; attachToRoot decides whether the
        // card is added to root.
        return ViewDataBinding.<SearchNodeBinding>inflateInternal(inflater, R.layout.search_node, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static SearchNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchNodeBinding>inflateInternal(inflater, R.layout.search_node, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SearchNodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout. The cast holds because the layout id selects this
        // binding type.
        return (SearchNodeBinding)bind(component, view, R.layout.search_node);
    }
}
