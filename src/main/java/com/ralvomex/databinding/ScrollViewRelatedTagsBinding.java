/*
 * Declares the binding type for the scroll_view_related_tags layout: a horizontal scroll view
 * whose LinearLayout child is exposed for callers to fill. Every static inflate and bind method
 * ends in one of the deprecated overloads, which pass the layout id to the data binding library.
 * The library creates the concrete subclass, so callers obtain instances through these methods
 * rather than through the constructor.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class ScrollViewRelatedTagsBinding extends ViewDataBinding {
    /**
     * Container exposed so callers can add child views; this binding writes no content into it.
     */
    @NonNull
    public final LinearLayout relatedTags;
    /**
     * Root view of the layout, which the concrete binding takes from slot 0.
     */
    @NonNull
    public final HorizontalScrollView scrollView;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the concrete
     * binding passes 0.
     */
    public ScrollViewRelatedTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout relatedTags, HorizontalScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relatedTags = relatedTags;
        this.scrollView = scrollView;
    }
    @NonNull
    public static ScrollViewRelatedTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScrollViewRelatedTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScrollViewRelatedTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScrollViewRelatedTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.scroll_view_related_tags and builds its binding. When attachToRoot is
        // false, root only supplies layout params.
        return ViewDataBinding.<ScrollViewRelatedTagsBinding>inflateInternal(inflater, R.layout.scroll_view_related_tags, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ScrollViewRelatedTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached to any container.
        return ViewDataBinding.<ScrollViewRelatedTagsBinding>inflateInternal(inflater, R.layout.scroll_view_related_tags, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ScrollViewRelatedTagsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view of this layout that is already inflated. The cast holds because the layout
        // id selects this binding type.
        return (ScrollViewRelatedTagsBinding)bind(component, view, R.layout.scroll_view_related_tags);
    }
}
