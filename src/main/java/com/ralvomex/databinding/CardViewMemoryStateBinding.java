/*
 * Gives typed access to the card_view_memory_state layout. The layout has a primary side and a
 * secondary side; each has a LinearLayout, an ImageView, a SoundView and a WritingLettersView. The
 * two sides are split by a plain middle border view, and the layout also holds the root card and a
 * ProgressBar. The binding keeps a BookContent and a MemoryStateForPairContent as layout
 * variables: the getters return the stored values and a concrete subclass implements the abstract
 * setters. The bind and inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that give the layout id to ViewDataBinding.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookContent;
import com.ralvomex.models.memory.MemoryStateForPairContent;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.writing.WritingLettersView;

public abstract class CardViewMemoryStateBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout llPrimary;
    @NonNull
    public final LinearLayout llSecondary;
    /**
     * Typed as a plain View, so code working with it can rely only on View methods.
     */
    @NonNull
    public final View middleBorder;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final SoundView primarySound;
    @NonNull
    public final WritingLettersView primaryWriting;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final SoundView secondarySound;
    @NonNull
    public final WritingLettersView secondaryWriting;

    /**
     * Holds the last value given to setContent; it stays null until a subclass setter stores one.
     */
    public BookContent mContent;
    /**
     * Holds the last value given to setState; it stays null until a subclass setter stores one.
     */
    public MemoryStateForPairContent mState;

    /**
     * Only stores the eleven views it is handed; it looks nothing up in _root, so the caller must
     * pass them in the order of the parameter list.
     */
    public CardViewMemoryStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, LinearLayout llPrimary, LinearLayout llSecondary, View middleBorder,
            ImageView primaryImage, SoundView primarySound, WritingLettersView primaryWriting,
            ProgressBar progress, ImageView secondaryImage, SoundView secondarySound,
            WritingLettersView secondaryWriting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.llPrimary = llPrimary;
        this.llSecondary = llSecondary;
        this.middleBorder = middleBorder;
        this.primaryImage = primaryImage;
        this.primarySound = primarySound;
        this.primaryWriting = primaryWriting;
        this.progress = progress;
        this.secondaryImage = secondaryImage;
        this.secondarySound = secondarySound;
        this.secondaryWriting = secondaryWriting;
    }

    public static CardViewMemoryStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardViewMemoryStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The concrete binding decides whether a new content schedules a rebind or is only stored.
     */
    public abstract void setContent(@Nullable BookContent content);

    @Nullable
    public BookContent getContent() {
        return mContent;
    }

    /**
     * The concrete binding decides whether a new state schedules a rebind or is only stored.
     */
    public abstract void setState(@Nullable MemoryStateForPairContent state);

    @Nullable
    public MemoryStateForPairContent getState() {
        return mState;
    }

    @Deprecated
    public static CardViewMemoryStateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from card_view_memory_state, since the layout id
        // picks the binding class.
        return (CardViewMemoryStateBinding)bind(component, view, R.layout.card_view_memory_state);
    }

    @Deprecated
    @Nullable
    public static CardViewMemoryStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Uses parent's layout params; attachToParent decides whether the root joins parent
        // immediately.
        return (CardViewMemoryStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_memory_state, parent, attachToParent, component);
    }

    public static CardViewMemoryStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static CardViewMemoryStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // hierarchy.
        return (CardViewMemoryStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_view_memory_state, null, false, component);
    }
}
