/*
 * Declares the binding for the mini-test writing layout. Five views from the layout are kept as
 * final fields, and one bindable MiniTestEntryQuestion is held and changed through an abstract
 * setter. Static helpers inflate fragment_mini_test_writing or bind an existing view, using
 * DataBindingUtil.getDefaultComponent() as the default component.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.miniTest.MiniTestEntryQuestion;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.study.writing.WritingMultipleInputView;
import com.ralvomex.view.writing.WritingLettersView;

public abstract class FragmentMiniTestWritingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final SoundView questionSound;
    @NonNull
    public final QuestionView questionView;
    @NonNull
    public final WritingLettersView userAnswer;
    @NonNull
    public final WritingMultipleInputView writing;
    /**
     * Null until setQuestion is called; getQuestion returns it unchanged.
     */
    @Bindable
    public MiniTestEntryQuestion mQuestion;

    /**
     * The views are stored as given, with no null checks. FragmentMiniTestWritingBindingImpl
     * passes them from its bindings array.
     */
    public FragmentMiniTestWritingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, SoundView questionSound, QuestionView questionView,
        WritingLettersView userAnswer, WritingMultipleInputView writing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.questionSound = questionSound;
        this.questionView = questionView;
        this.userAnswer = userAnswer;
        this.writing = writing;
    }

    /**
     * Abstract. FragmentMiniTestWritingBindingImpl stores the question, marks bit 0x1 and requests
     * a rebind.
     */
    public abstract void setQuestion(@Nullable MiniTestEntryQuestion question);

    @Nullable
    public MiniTestEntryQuestion getQuestion() {
        return mQuestion;
    }

    @NonNull
    public static FragmentMiniTestWritingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMiniTestWritingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMiniTestWritingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentMiniTestWritingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mini_test_writing, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMiniTestWritingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout is bound to a different class.
        return (FragmentMiniTestWritingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mini_test_writing, root, attachToRoot, component);
    }

    public static FragmentMiniTestWritingBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_mini_test_writing view tree using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMiniTestWritingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMiniTestWritingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mini_test_writing);
    }
}
