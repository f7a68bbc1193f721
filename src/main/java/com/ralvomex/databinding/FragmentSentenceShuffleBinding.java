/*
 * Abstract binding type for fragment_sentence_shuffle. It holds twelve view fields (answer text
 * views, a keyboard view, a progress bar, question text and result panels) and two bindable
 * variables, a question Node and a BookSentence. The view fields are final and assigned only by
 * the constructor, whose parameter order must match what the concrete subclass passes. The
 * variable setters are abstract and implemented by the concrete class, and the getters return the
 * stored fields as they are. The bind and inflate overloads route to the inherited helpers with
 * R.layout.fragment_sentence_shuffle, using DataBindingUtil's default component when none is
 * given.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;
import com.ralvomex.models.core.Node;

public abstract class FragmentSentenceShuffleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ralvomex.view.study.kbd.AnswerTextView actual;
    @NonNull
    public final com.ralvomex.view.study.kbd.AnswerTextView altAnswer;
    @NonNull
    public final android.widget.TextView altLabel;
    @NonNull
    public final com.ralvomex.view.study.kbd.AnswerTextView answer;
    @NonNull
    public final com.ralvomex.view.study.kbd.KeyboardView keyboard;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView question;
    @NonNull
    public final android.widget.RelativeLayout result;
    @NonNull
    public final android.widget.FrameLayout resultBackground;
    @NonNull
    public final android.widget.FrameLayout resultForeground;
    @NonNull
    public final android.widget.TextView resultMessage;
    @NonNull
    public final android.widget.TextView resultSign;
    // variables
    @Bindable
    public Node mQuestionNode;
    /**
     * Like mQuestionNode above, this field defaults to null and its getter returns it unchanged;
     * null is an allowed value.
     */
    @Bindable
    public BookSentence mSentence;
    //getters and abstract setters

    public abstract void setQuestionNode(@Nullable Node questionNode);
    /**
     * Returns whatever setQuestionNode last stored, or null if nothing has been stored.
     */
    @Nullable
    public Node getQuestionNode() {
        return mQuestionNode;
    }
    /**
     * Implemented by the concrete binding; the annotation allows a null sentence.
     */
    public abstract void setSentence(@Nullable BookSentence sentence);
    @Nullable
    public BookSentence getSentence() {
        return mSentence;
    }

    /**
     * Several parameters share a type: three AnswerTextViews, four TextViews and two FrameLayouts.
     * A swapped argument therefore compiles but binds the wrong view.
     */
    public FragmentSentenceShuffleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.ralvomex.view.study.kbd.AnswerTextView actual, com.ralvomex.view.study.kbd.AnswerTextView altAnswer, android.widget.TextView altLabel, com.ralvomex.view.study.kbd.AnswerTextView answer, com.ralvomex.view.study.kbd.KeyboardView keyboard, android.widget.ProgressBar progress, android.widget.TextView question, android.widget.RelativeLayout result, android.widget.FrameLayout resultBackground, android.widget.FrameLayout resultForeground, android.widget.TextView resultMessage, android.widget.TextView resultSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actual = actual;
        this.altAnswer = altAnswer;
        this.altLabel = altLabel;
        this.answer = answer;
        this.keyboard = keyboard;
        this.progress = progress;
        this.question = question;
        this.result = result;
        this.resultBackground = resultBackground;
        this.resultForeground = resultForeground;
        this.resultMessage = resultMessage;
        this.resultSign = resultSign;
    }

    public static FragmentSentenceShuffleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static FragmentSentenceShuffleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSentenceShuffleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from fragment_sentence_shuffle.
        return (FragmentSentenceShuffleBinding)bind(component, view, R.layout.fragment_sentence_shuffle);
    }
    @NonNull
    @Deprecated
    public static FragmentSentenceShuffleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSentenceShuffleBinding)inflateInternal(inflater, R.layout.fragment_sentence_shuffle, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSentenceShuffleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSentenceShuffleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, for the caller to
        // add.
        return (FragmentSentenceShuffleBinding)inflateInternal(inflater, R.layout.fragment_sentence_shuffle, null, false, component);
    }
}
