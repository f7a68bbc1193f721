/*
 * Declares the typed handle for the shuffle question layout. It holds final fields for the answer
 * text views and keyboard, the question, image and sound button, two NestedScrollViews and the
 * result panel. The question node is its only bindable value: the subclass implements
 * setQuestionNode, and getQuestionNode reads the stored field back. The static factories either
 * inflate fragment_question_shuffle or wrap an existing view tree, and all of them go through
 * ViewDataBinding with this layout's resource id.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.models.core.Node;
import com.ralvomex.view.study.kbd.AnswerTextView;
import com.ralvomex.view.study.kbd.KeyboardView;

/**
 * Binding to `fragment_question_shuffle`
 */
public abstract class FragmentQuestionShuffleBinding extends ViewDataBinding {
    @NonNull
    public final AnswerTextView actual;

    @NonNull
    public final AnswerTextView altAnswer;

    @NonNull
    public final TextView altLabel;

    @NonNull
    public final AnswerTextView answer;

    @NonNull
    public final FrameLayout answerLayout;

    @NonNull
    public final ZoomageView image;

    @NonNull
    public final KeyboardView keyboard;

    /**
     * Sound here is an AppCompatImageButton, not the SoundView used by the scroll-shuffle layout,
     * and the image field is called image rather than questionImage.
     */
    @NonNull
    public final AppCompatImageButton playSound;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView question;

    @NonNull
    public final NestedScrollView questionLayout;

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

    @NonNull
    public final NestedScrollView scrollAnswer;

    /**
     * Stored by the subclass setter; null until set.
     */
    @Bindable
    public Node mQuestionNode;

    /**
     * Takes 17 views in alphabetical field order after the base arguments; each is stored as
     * given, so the caller must match every position.
     */
    public FragmentQuestionShuffleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AnswerTextView actual, AnswerTextView altAnswer,
            TextView altLabel, AnswerTextView answer, FrameLayout answerLayout, ZoomageView image,
            KeyboardView keyboard, AppCompatImageButton playSound, ProgressBar progress,
            TextView question, NestedScrollView questionLayout, RelativeLayout result,
            FrameLayout resultBackground, FrameLayout resultForeground, TextView resultMessage,
            TextView resultSign, NestedScrollView scrollAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actual = actual;
        this.altAnswer = altAnswer;
        this.altLabel = altLabel;
        this.answer = answer;
        this.answerLayout = answerLayout;
        this.image = image;
        this.keyboard = keyboard;
        this.playSound = playSound;
        this.progress = progress;
        this.question = question;
        this.questionLayout = questionLayout;
        this.result = result;
        this.resultBackground = resultBackground;
        this.resultForeground = resultForeground;
        this.resultMessage = resultMessage;
        this.resultSign = resultSign;
        this.scrollAnswer = scrollAnswer;
    }

    public abstract void setQuestionNode(@Nullable Node questionNode);

    @Nullable
    public Node getQuestionNode() {
        // Returns the stored field directly, so it reflects the last setter call even before the
        // views have been rebound.
        return mQuestionNode;
    }

    /**
     * Uses the default DataBindingComponent, so callers need not pass one.
     */
    @NonNull
    public static FragmentQuestionShuffleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating without a parent is the same as passing a null root and false.
     */
    @NonNull
    public static FragmentQuestionShuffleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view tree already inflated from this layout.
     */
    @NonNull
    public static FragmentQuestionShuffleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads expose the component argument that the plain ones fill in with the
     * default.
     */
    @NonNull
    @Deprecated
    public static FragmentQuestionShuffleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQuestionShuffleBinding>inflateInternal(inflater, R.layout.fragment_question_shuffle, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionShuffleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentQuestionShuffleBinding>inflateInternal(inflater, R.layout.fragment_question_shuffle, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionShuffleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view's layout is fragment_question_shuffle, since the binding class
        // is chosen from that id.
        return (FragmentQuestionShuffleBinding)bind(component, view, R.layout.fragment_question_shuffle);
    }
}
