/*
 * Abstract binding type for fragment_select_text_on_web_page that exposes the layout's WebView as
 * a final field assigned in the constructor. Static bind wraps a view that is already inflated,
 * while inflate builds a new one. Every overload without a component argument fills in
 * DataBindingUtil's default component and forwards to a deprecated variant. That variant calls the
 * inherited bind or inflateInternal with R.layout.fragment_select_text_on_web_page and casts the
 * result.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public abstract class FragmentSelectTextOnWebPageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.webkit.WebView webview;

    public FragmentSelectTextOnWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.webkit.WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }

    public static FragmentSelectTextOnWebPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static FragmentSelectTextOnWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectTextOnWebPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSelectTextOnWebPageBinding)bind(component, view, R.layout.fragment_select_text_on_web_page);
    }
    @NonNull
    @Deprecated
    public static FragmentSelectTextOnWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSelectTextOnWebPageBinding)inflateInternal(inflater, R.layout.fragment_select_text_on_web_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectTextOnWebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectTextOnWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, without layout
        // parameters from a container.
        return (FragmentSelectTextOnWebPageBinding)inflateInternal(inflater, R.layout.fragment_select_text_on_web_page, null, false, component);
    }
}
