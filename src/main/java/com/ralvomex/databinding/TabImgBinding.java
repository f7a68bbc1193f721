/*
 * Declares the binding type for the tab_img layout, exposing an image view and a text view for
 * callers to set; it has no variables. The static inflate and bind methods forward to deprecated
 * overloads that pass R.layout.tab_img to the data binding library, which creates the concrete
 * binding.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class TabImgBinding extends ViewDataBinding {
    /**
     * Image exposed to the caller; nothing in this type sets it.
     */
    @NonNull
    public final ImageView img;
    /**
     * Text exposed to the caller; nothing in this type sets it.
     */
    @NonNull
    public final TextView text;
    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks.
     */
    public TabImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView img, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.text = text;
    }
    @NonNull
    public static TabImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.tab_img and returns its binding; attachToRoot decides whether the tab
        // view is added to root.
        return ViewDataBinding.<TabImgBinding>inflateInternal(inflater, R.layout.tab_img, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static TabImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tab view is not attached to any container.
        return ViewDataBinding.<TabImgBinding>inflateInternal(inflater, R.layout.tab_img, null, false, component);
    }
    @NonNull
    @Deprecated
    public static TabImgBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout. The cast holds because the layout id selects this
        // binding type.
        return (TabImgBinding)bind(component, view, R.layout.tab_img);
    }
}
