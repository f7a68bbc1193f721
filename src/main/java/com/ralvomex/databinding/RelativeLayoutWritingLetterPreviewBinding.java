/*
 * Holds references to the three views of the writing-letter preview: the root RelativeLayout, a
 * WritingLetterWriteView and an overlay View. It provides static factories that inflate or bind
 * R.layout.relative_layout_writing_letter_preview. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component overloads. Those call
 * inflateInternal or bind and cast the result to this type. A subclass finds the views and hands
 * them to the constructor.
 */
package com.ralvomex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.view.writing.WritingLetterWriteView;

public abstract class RelativeLayoutWritingLetterPreviewBinding extends ViewDataBinding {
    /**
     * overlay is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View overlay;
    /**
     * relativeLayout is the layout's root view (slot 0 in the subclass).
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final WritingLetterWriteView writing;
    /**
     * Views arrive in field order, and the subclass passes 0 observed fields.
     */
    public RelativeLayoutWritingLetterPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View overlay
        , RelativeLayout relativeLayout
        , WritingLetterWriteView writing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.relativeLayout = relativeLayout;
        this.writing = writing;
    }

    @NonNull
    public static RelativeLayoutWritingLetterPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). The component overloads are
        // deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutWritingLetterPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view tree, because the parent is null and attachToRoot is false.
        return (RelativeLayoutWritingLetterPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_layout_writing_letter_preview, null, false, component);
    }
    @NonNull
    public static RelativeLayoutWritingLetterPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutWritingLetterPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller's parent and attach choice are passed through to inflateInternal unchanged.
        return (RelativeLayoutWritingLetterPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_layout_writing_letter_preview, root, attachToRoot, component);
    }
    @NonNull
    public static RelativeLayoutWritingLetterPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutWritingLetterPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from relative_layout_writing_letter_preview.
        return (RelativeLayoutWritingLetterPreviewBinding)bind(component, view, R.layout.relative_layout_writing_letter_preview);
    }
}
