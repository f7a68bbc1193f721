/*
 * Declares the typed binding for the fragment_top layout, which holds its coordinator, progress
 * holder, list and swipe-refresh views as final fields and has no variables to bind. The inflate
 * overloads inflate fragment_top through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a tree that is already inflated. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvomex.R;

public abstract class FragmentTopBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout progressBarHolder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * Stores the four views that the concrete binding passes in after locating them in the
     * inflated tree.
     */
    public FragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinator
        , FrameLayout progressBarHolder
        , RecyclerView recyclerView
        , SwipeRefreshLayout refresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.progressBarHolder = progressBarHolder;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned tree is detached.
        return (FragmentTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top, null, false, component);
    }
    public static FragmentTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing fragment_top tree with the given component and casts the result to
        // this type.
        return (FragmentTopBinding)bind(component, view, R.layout.fragment_top);
    }
}
