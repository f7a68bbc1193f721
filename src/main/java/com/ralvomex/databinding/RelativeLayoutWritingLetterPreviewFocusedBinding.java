/*
 * Holds references to the views of the focused writing-letter preview. These are the same overlay,
 * root RelativeLayout and WritingLetterWriteView as the plain preview, plus three image buttons
 * named addNext, addPrev and delete. The static factories inflate or bind
 * R.layout.relative_layout_writing_letter_preview_focused. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated component overloads, which call
 * inflateInternal or bind and cast the result. The constructor only stores the views it is given.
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

public abstract class RelativeLayoutWritingLetterPreviewFocusedBinding extends ViewDataBinding {
    /**
     * The three buttons are stored as AppCompatImageButton, so the layout must declare views of
     * that type at these ids.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton addNext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton addPrev;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton delete;
    @NonNull
    public final View overlay;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final WritingLetterWriteView writing;
    /**
     * Views are passed in the same order as the fields are declared. A subclass supplies
     * _localFieldCount for whatever it observes.
     */
    public RelativeLayoutWritingLetterPreviewFocusedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton addNext
        , androidx.appcompat.widget.AppCompatImageButton addPrev
        , androidx.appcompat.widget.AppCompatImageButton delete
        , View overlay
        , RelativeLayout relativeLayout
        , WritingLetterWriteView writing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNext = addNext;
        this.addPrev = addPrev;
        this.delete = delete;
        this.overlay = overlay;
        this.relativeLayout = relativeLayout;
        this.writing = writing;
    }

    @NonNull
    public static RelativeLayoutWritingLetterPreviewFocusedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component comes from DataBindingUtil.getDefaultComponent(). The overloads that take a
        // component are deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutWritingLetterPreviewFocusedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated tree is returned unattached.
        return (RelativeLayoutWritingLetterPreviewFocusedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_layout_writing_letter_preview_focused, null, false, component);
    }
    @NonNull
    public static RelativeLayoutWritingLetterPreviewFocusedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutWritingLetterPreviewFocusedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot go straight to inflateInternal together with the focused
        // layout id.
        return (RelativeLayoutWritingLetterPreviewFocusedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_layout_writing_letter_preview_focused, root, attachToRoot, component);
    }
    @NonNull
    public static RelativeLayoutWritingLetterPreviewFocusedBinding bind(@NonNull View view) {
        // Uses the default component, as the single-argument inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelativeLayoutWritingLetterPreviewFocusedBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from relative_layout_writing_letter_preview_focused. The
        // cast holds only for that layout.
        return (RelativeLayoutWritingLetterPreviewFocusedBinding)bind(component, view, R.layout.relative_layout_writing_letter_preview_focused);
    }
}
