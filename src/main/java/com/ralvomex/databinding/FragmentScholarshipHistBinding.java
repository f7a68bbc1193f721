/*
 * Exposes the pull-to-refresh container, the recycler list and a fast scroller from the
 * scholarship history layout as typed fields. The static factories inflate that layout or bind an
 * already inflated view through the data binding runtime, which returns the concrete subclass that
 * fills these fields. The fields are final, so they are fixed once the constructor runs and can be
 * read straight after inflation.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvomex.R;
import com.ralvomex.view.util.RecyclerViewFastScroller;

public abstract class FragmentScholarshipHistBinding extends ViewDataBinding {

    public FragmentScholarshipHistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refresh
        , RecyclerViewFastScroller scroller
    ) {
        // The local field count is passed on to ViewDataBinding, which sizes its observer tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.scroller = scroller;
    }

    @Nullable
    public final RecyclerView recyclerView;

    @Nullable
    public final SwipeRefreshLayout refresh;

    @Nullable
    public final RecyclerViewFastScroller scroller;

    /**
     * These overloads pass DataBindingUtil.getDefaultComponent() as the binding component and forward to the
     * deprecated variants.
     */
    @NonNull
    public static FragmentScholarshipHistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScholarshipHistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScholarshipHistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentScholarshipHistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the runtime mapping this layout id to a subclass of this type.
        // attachToRoot decides whether the inflated view is added to root.
        return (FragmentScholarshipHistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scholarship_hist, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentScholarshipHistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return (FragmentScholarshipHistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scholarship_hist, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentScholarshipHistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the view's own layout id to create the matching binding for a view that was
        // inflated elsewhere.
        return (FragmentScholarshipHistBinding)bind(bindingComponent, view, R.layout.fragment_scholarship_hist);
    }
}
