/*
 * Holds direct references to the study-history header's two labels, two count text views and
 * RecyclerView, and offers static ways to create a binding for that layout. Each inflate or bind
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to the matching
 * deprecated overload. That overload calls inflateInternal or bind with
 * R.layout.relative_layout_study_history_header and casts the result to this type. A subclass
 * looks up the views and passes them into the constructor, which only stores them.
 */
package com.ralvomex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class RelativeLayoutStudyHistoryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView bookCountLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView studyBookCount;
    @NonNull
    public final TextView studyCount;
    @NonNull
    public final TextView studyCountLabel;
    /**
     * Views arrive in the same order as the fields. _localFieldCount is the number of observable
     * fields the subclass watches, and RelativeLayoutStudyHistoryHeaderBindingImpl passes 0.
     */
    public RelativeLayoutStudyHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bookCountLabel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView studyBookCount
        , TextView studyCount
        , TextView studyCountLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCountLabel = bookCountLabel;
        this.recyclerView = recyclerView;
        this.studyBookCount = studyBookCount;
        this.studyCount = studyCount;
        this.studyCountLabel = studyCountLabel;
    }

    @NonNull
    public static RelativeLayoutStudyHistoryHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component comes from DataBindingUtil.getDefaultComponent(). The overloads that take a
        // component explicitly are deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutStudyHistoryHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false inflates the layout as a detached view
        // tree. The cast holds because the layout resolves to this binding type.
        return (RelativeLayoutStudyHistoryHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_layout_study_history_header, null, false, component);
    }
    @NonNull
    public static RelativeLayoutStudyHistoryHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutStudyHistoryHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the two-argument form, except the caller's parent and attach choice are handed
        // to inflateInternal unchanged.
        return (RelativeLayoutStudyHistoryHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_layout_study_history_header, root, attachToRoot, component);
    }
    @NonNull
    public static RelativeLayoutStudyHistoryHeaderBinding bind(@NonNull View view) {
        // Forwards the default component, just as the single-argument inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutStudyHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from relative_layout_study_history_header instead
        // of inflating a new one.
        return (RelativeLayoutStudyHistoryHeaderBinding)bind(component, view, R.layout.relative_layout_study_history_header);
    }
}
