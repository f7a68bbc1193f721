/*
 * Declares the typed handle for the fragment_question_scroll_shuffle layout. It has one final
 * field per view with an id, plus four bindable values that the layout's expressions read: the
 * question node, the screen height and two visibility switches. Callers get an instance from
 * inflate or bind, which go through ViewDataBinding to build the concrete subclass, then push
 * values through the abstract setters. The getters only return the m-fields those setters store.
 * The views are fixed once in the constructor and never reassigned.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.kbd.AnswerTextView;
import com.ralvomex.view.study.kbd.KeyboardView;

/**
 * Abstract because the setters live in the implementing subclass, which decides which views each
 * change refreshes; this class only holds the views and the stored values.
 */
public abstract class FragmentQuestionScrollShuffleBinding extends ViewDataBinding {
    @NonNull
    public final AnswerTextView actual;

    @NonNull
    public final AnswerTextView altAnswer;

    @NonNull
    public final TextView altLabel;

    @NonNull
    public final AnswerTextView answer;

    @NonNull
    public final KeyboardView keyboard;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView question;

    @NonNull
    public final ZoomageView questionImage;

    @NonNull
    public final NestedScrollView questionScrollView;

    @NonNull
    public final SoundView questionSound;

    @NonNull
    public final RelativeLayout result;

    @NonNull
    public final FrameLayout resultBackground;

    @NonNull
    public final FrameLayout resultForeground;

    @NonNull
    public final TextView resultMessage;

    @NonNull
    public final TextView resultSign;

    /**
     * The backing fields are public and written by the subclass setters, so assigning one directly
     * stores the value without marking anything dirty or scheduling a rebind.
     */
    @Bindable
    public Node mQuestionNode;

    @Bindable
    public int mScreenHeight;

    @Bindable
    public boolean mShowQuestionImage;

    @Bindable
    public boolean mShowQuestionSound;

    /**
     * Views arrive already located and cast, in alphabetical field order rather than layout order;
     * _localFieldCount tells ViewDataBinding how many observable fields it must track.
     */
    public FragmentQuestionScrollShuffleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AnswerTextView actual, AnswerTextView altAnswer,
            TextView altLabel, AnswerTextView answer, KeyboardView keyboard, ProgressBar progress,
            TextView question, ZoomageView questionImage, NestedScrollView questionScrollView,
            SoundView questionSound, RelativeLayout result, FrameLayout resultBackground,
            FrameLayout resultForeground, TextView resultMessage, TextView resultSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actual = actual;
        this.altAnswer = altAnswer;
        this.altLabel = altLabel;
        this.answer = answer;
        this.keyboard = keyboard;
        this.progress = progress;
        this.question = question;
        this.questionImage = questionImage;
        this.questionScrollView = questionScrollView;
        this.questionSound = questionSound;
        this.result = result;
        this.resultBackground = resultBackground;
        this.resultForeground = resultForeground;
        this.resultMessage = resultMessage;
        this.resultSign = resultSign;
    }

    public abstract void setQuestionNode(@Nullable Node questionNode);

    /**
     * Returns the last node passed to setQuestionNode, or null before any call.
     */
    @Nullable
    public Node getQuestionNode() {
        return mQuestionNode;
    }

    public abstract void setScreenHeight(int screenHeight);

    /**
     * Reads 0 until setScreenHeight has run, since an unset int field defaults to zero.
     */
    public int getScreenHeight() {
        return mScreenHeight;
    }

    public abstract void setShowQuestionImage(boolean showQuestionImage);

    /**
     * False until set, as with the sound flag below.
     */
    public boolean getShowQuestionImage() {
        return mShowQuestionImage;
    }

    public abstract void setShowQuestionSound(boolean showQuestionSound);

    public boolean getShowQuestionSound() {
        return mShowQuestionSound;
    }

    /**
     * Shortcut that fills in the app-wide default DataBindingComponent; with attachToRoot false,
     * root only supplies layout params to the inflated top view.
     */
    @NonNull
    public static FragmentQuestionScrollShuffleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionScrollShuffleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionScrollShuffleBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionScrollShuffleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here; inflateInternal inflates the layout resource and
        // returns the binding built for it.
        return ViewDataBinding.<FragmentQuestionScrollShuffleBinding>inflateInternal(inflater, R.layout.fragment_question_scroll_shuffle, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionScrollShuffleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentQuestionScrollShuffleBinding>inflateInternal(inflater, R.layout.fragment_question_scroll_shuffle, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionScrollShuffleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast only holds when the view came from fragment_question_scroll_shuffle, because
        // the binding class is chosen from that layout id.
        return (FragmentQuestionScrollShuffleBinding)bind(component, view, R.layout.fragment_question_scroll_shuffle);
    }
}
