/*
 * Declares the typed binding for the fragment_thread layout. It keeps ten views located in the
 * inflated tree as final fields, along with a blockInput flag and a nullable Thread whose setters
 * a subclass implements. Callers get an instance from the inflate overloads, which inflate
 * fragment_thread through ViewDataBinding.inflateInternal, or from bind when the tree is already
 * inflated. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class FragmentThreadBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout alert;
    @NonNull
    public final TextView alertMessage;
    @NonNull
    public final LinearLayout input;
    @NonNull
    public final AppCompatImageView insert;
    @NonNull
    public final LinearLayout personal;
    @NonNull
    public final TextView personalNoticeMessage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipyRefreshLayout refresh;
    @NonNull
    public final ImageView send;
    @NonNull
    public final EditText textInput;

    /**
     * A primitive, so it reads false until a value is set, while mThread starts out null.
     */
    public boolean mBlockInput;
    public com.ralvomex.models.school.Thread mThread;

    /**
     * The view arguments come in field order, alert through textInput, and the subclass supplies
     * each one from its own slot of the mapped bindings array.
     */
    public FragmentThreadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout alert
        , TextView alertMessage
        , LinearLayout input
        , AppCompatImageView insert
        , LinearLayout personal
        , TextView personalNoticeMessage
        , RecyclerView recyclerView
        , SwipyRefreshLayout refresh
        , ImageView send
        , EditText textInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alert = alert;
        this.alertMessage = alertMessage;
        this.input = input;
        this.insert = insert;
        this.personal = personal;
        this.personalNoticeMessage = personalNoticeMessage;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.send = send;
        this.textInput = textInput;
    }

    /**
     * Abstract so that the subclass can mark the dependent views dirty; getBlockInput only reads
     * the stored flag.
     */
    public abstract void setBlockInput(boolean BlockInput);
    public boolean getBlockInput() {
        return mBlockInput;
    }

    /**
     * Null is accepted, and the subclass then picks the colors it uses for a non-personal thread.
     */
    public abstract void setThread(@Nullable com.ralvomex.models.school.Thread Thread);
    @Nullable
    public com.ralvomex.models.school.Thread getThread() {
        return mThread;
    }

    @NonNull
    public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentThreadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_thread, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the returned tree is detached and has no parent layout parameters.
        return (FragmentThreadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_thread, null, false, component);
    }
    public static FragmentThreadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentThreadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing fragment_thread view tree with the given component and casts the
        // result to this type.
        return (FragmentThreadBinding)bind(component, view, R.layout.fragment_thread);
    }
}
