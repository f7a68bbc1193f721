/*
 * Declares the typed binding for a tag-list card with three name TextViews and three bindable
 * MxTag variables: tag, tag1 and tag2. Static inflate and bind methods pass the
 * card_view_tag_list_tag layout to ViewDataBinding and cast the result to this type. The concrete
 * subclass implements the setters, which store a tag and trigger a rebind of the matching views.
 * Each getter returns the value last stored in its field, null until one is set.
 */
package com.ralvomex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.tag.MxTag;

public abstract class CardViewTagListTagBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final android.widget.TextView tag1Name;
    @NonNull
    public final android.widget.TextView tag2Name;
    @NonNull
    public final android.widget.TextView tagName;
    /**
     * The three tag fields may be null and are read directly by the subclass during
     * executeBindings. Assigning one without its setter raises no dirty bit, so its views do not
     * update from that write alone.
     */
    @Bindable
    public MxTag mTag1;
    @Bindable
    public MxTag mTag2;
    @Bindable
    public MxTag mTag;

    /**
     * Parameter order is cardView, tag1Name, tag2Name, tagName; the subclass fills them from
     * binding slots 0, 3, 5 and 1 in that order.
     */
    public CardViewTagListTagBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , CardView cardView
        , android.widget.TextView tag1Name
        , android.widget.TextView tag2Name
        , android.widget.TextView tagName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
        this.tag1Name = tag1Name;
        this.tag2Name = tag2Name;
        this.tagName = tagName;
    }
    public abstract void setTag1(@Nullable MxTag Tag1);
    @Nullable
    public MxTag getTag1() {
        return mTag1;
    }
    public abstract void setTag2(@Nullable MxTag Tag2);
    @Nullable
    public MxTag getTag2() {
        return mTag2;
    }
    /**
     * This variable setter takes an MxTag and is separate from View.setTag(Object), which the
     * subclass calls with null on the captured views.
     */
    public abstract void setTag(@Nullable MxTag Tag);
    @Nullable
    public MxTag getTag() {
        return mTag;
    }
    /**
     * Uses the default DataBindingComponent and defers to the deprecated overload that names the
     * layout.
     */
    @NonNull
    public static CardViewTagListTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardViewTagListTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout rather than inflating a new one.
     */
    @NonNull
    public static CardViewTagListTagBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardViewTagListTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardViewTagListTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_tag_list_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CardViewTagListTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CardViewTagListTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_tag_list_tag, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CardViewTagListTagBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Calls the ViewDataBinding helper (component, view, layout id), not this class's
        // bind(View, Object).
        return (CardViewTagListTagBinding)bind(bindingComponent, view, com.ralvomex.R.layout.card_view_tag_list_tag);
    }
}
