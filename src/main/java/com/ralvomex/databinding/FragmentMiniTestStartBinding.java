/*
 * Declares the binding for the mini-test start layout. Seven views from the layout are kept as
 * final fields, and a MiniTest and a MiniTestInfo are held as bindable values that change through
 * abstract setters. Static helpers inflate fragment_mini_test_start or bind an already inflated
 * view, using DataBindingUtil.getDefaultComponent() as the default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.miniTest.MiniTest;
import com.ralvomex.models.miniTest.MiniTestInfo;

public abstract class FragmentMiniTestStartBinding extends ViewDataBinding {
    @NonNull
    public final CardView buttonStart;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final CardView details;
    @NonNull
    public final AppCompatImageView miniTestIcon;
    @NonNull
    public final TextView timeLimit;
    @NonNull
    public final TextView title;
    /**
     * Null until setTest runs; getTest returns this field directly.
     */
    @Bindable
    public MiniTest mTest;
    @Bindable
    public MiniTestInfo mTestInfo;

    /**
     * The views are stored in the given order without checks. FragmentMiniTestStartBindingImpl
     * supplies them from its bindings array slots.
     */
    public FragmentMiniTestStartBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView buttonStart, Button cancelButton, TextView description,
        CardView details, AppCompatImageView miniTestIcon, TextView timeLimit, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonStart = buttonStart;
        this.cancelButton = cancelButton;
        this.description = description;
        this.details = details;
        this.miniTestIcon = miniTestIcon;
        this.timeLimit = timeLimit;
        this.title = title;
    }

    /**
     * Abstract. FragmentMiniTestStartBindingImpl stores the value, sets its dirty bit and requests
     * a rebind.
     */
    public abstract void setTest(@Nullable MiniTest test);

    @Nullable
    public MiniTest getTest() {
        return mTest;
    }

    public abstract void setTestInfo(@Nullable MiniTestInfo testInfo);

    @Nullable
    public MiniTestInfo getTestInfo() {
        return mTestInfo;
    }

    @NonNull
    public static FragmentMiniTestStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMiniTestStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMiniTestStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentMiniTestStartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mini_test_start, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMiniTestStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout is bound to a different class.
        return (FragmentMiniTestStartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mini_test_start, root, attachToRoot, component);
    }

    public static FragmentMiniTestStartBinding bind(@NonNull View view) {
        // Binds an existing view tree inflated from fragment_mini_test_start, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMiniTestStartBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMiniTestStartBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mini_test_start);
    }
}
