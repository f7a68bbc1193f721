/*
 * Declares the view holder for the card_view_file layout. It exposes only the card root, plus a
 * bindable FileObject. The static factories inflate the layout or wrap an existing view by passing
 * the layout id to ViewDataBinding. The subclass implements setFile and fills the inner views
 * itself.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.file.FileObject;

public abstract class CardViewFileBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Holds the file shown by the card. It is null until setFile is called. A null file leaves the
     * subclass's text views empty and its image resource at 0.
     */
    @Bindable
    public FileObject mFile;

    /**
     * Only the card is exposed here. Its child views are reached through the subclass.
     */
    public CardViewFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setFile(@Nullable FileObject file);

    @Nullable
    public FileObject getFile() {
        return mFile;
    }

    @NonNull
    public static CardViewFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewFileBinding bind(@NonNull View view) {
        // Wraps a view already inflated from card_view_file.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the fixed layout id.
        return ViewDataBinding.<CardViewFileBinding>inflateInternal(inflater, R.layout.card_view_file, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CardViewFileBinding>inflateInternal(inflater, R.layout.card_view_file, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewFileBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CardViewFileBinding)bind(component, view, R.layout.card_view_file);
    }
}
