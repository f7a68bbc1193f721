/*
 * Applies a BookQuestion and a show-language flag to the question card's views. Each setter stores
 * its value, sets one bit in mDirtyFlags and asks the library for a rebind. The library later
 * calls executeBindings, which takes and clears those bits under the object's lock, derives every
 * text and visibility from the current question, and writes to the views only the groups whose
 * bits were set. The question's text and language are shown twice, in the primary card row and in
 * the question header, and each of up to five alternatives has a container, a language label and a
 * text. The show-language flag alone sets the visibility of all eight language labels.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.models.book.BookQuestionAlternative;
import com.ralvomex.models.core.Node;

import java.util.ArrayList;

public class CardViewBookQuestionBindingImpl extends CardViewBookQuestionBinding {

    /**
     * With no included sub-layouts, mapBindings resolves views only from this layout and the id
     * table below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Puts the views with these ids into bindings slots 25 to 28, which the constructor casts
        // into content, primary, soundView and secondary; mapBindings fills the other slots from
        // the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 25);
        sViewsWithIds.put(R.id.primary, 26);
        sViewsWithIds.put(R.id.sound_view, 27);
        sViewsWithIds.put(R.id.secondary, 28);
    }
    // views
    public final android.widget.LinearLayout alternative0Container;
    public final android.widget.TextView alternative0Language;
    public final android.widget.TextView alternative0Text;
    public final android.widget.LinearLayout alternative1Container;
    public final android.widget.TextView alternative1Language;
    public final android.widget.TextView alternative1Text;
    public final android.widget.LinearLayout alternative2Container;
    public final android.widget.TextView alternative2Language;
    public final android.widget.TextView alternative2Text;
    public final android.widget.LinearLayout alternative3Container;
    public final android.widget.TextView alternative3Language;
    public final android.widget.TextView alternative3Text;
    public final android.widget.LinearLayout alternative4Container;
    public final android.widget.TextView alternative4Language;
    public final android.widget.TextView alternative4Text;
    public final android.widget.TextView questionLanguage;
    public final android.widget.TextView questionText;
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * Resolves 29 view slots, indexes 0 to 28, from the inflated root before delegating; the count
     * has to cover the highest slot used, which is 28.
     */
    public CardViewBookQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * The slot numbers cast here have to match the ones mapBindings assigned. The local field
     * count is 0 because no observable objects are tracked, which is why onFieldChange never
     * reports a change.
     */
    public CardViewBookQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[23]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.FrameLayout) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[28]
                , (com.ralvomex.view.sound.SoundView) bindings[27]
        );
        // Clears each view's tag once its reference has been captured, so tags set in the layout
        // are not left on the views.
        this.cardLangPrimary.setTag(null);
        this.cardLangSecondary.setTag(null);
        this.cardTextPrimary.setTag(null);
        this.cardTextSecondary.setTag(null);
        this.cardView.setTag(null);
        this.explanationTextView.setTag(null);
        // The alternative views exist only in this subclass. Slots 4 to 18 hold them in groups of
        // three (container, language, text) for alternatives 0 to 4, and slots 19 and 21 hold the
        // question header's language and text.
        this.alternative2Container = (android.widget.LinearLayout) bindings[10];
        this.alternative2Container.setTag(null);
        this.alternative2Language = (android.widget.TextView) bindings[11];
        this.alternative2Language.setTag(null);
        this.alternative2Text = (android.widget.TextView) bindings[12];
        this.alternative2Text.setTag(null);
        this.alternative3Container = (android.widget.LinearLayout) bindings[13];
        this.alternative3Container.setTag(null);
        this.alternative3Language = (android.widget.TextView) bindings[14];
        this.alternative3Language.setTag(null);
        this.alternative3Text = (android.widget.TextView) bindings[15];
        this.alternative3Text.setTag(null);
        this.alternative4Container = (android.widget.LinearLayout) bindings[16];
        this.alternative4Container.setTag(null);
        this.alternative4Language = (android.widget.TextView) bindings[17];
        this.alternative4Language.setTag(null);
        this.alternative4Text = (android.widget.TextView) bindings[18];
        this.alternative4Text.setTag(null);
        this.questionLanguage = (android.widget.TextView) bindings[19];
        this.questionLanguage.setTag(null);
        this.questionText = (android.widget.TextView) bindings[21];
        this.questionText.setTag(null);
        this.alternative0Container = (android.widget.LinearLayout) bindings[4];
        this.alternative0Container.setTag(null);
        this.alternative0Language = (android.widget.TextView) bindings[5];
        this.alternative0Language.setTag(null);
        this.alternative0Text = (android.widget.TextView) bindings[6];
        this.alternative0Text.setTag(null);
        this.alternative1Container = (android.widget.LinearLayout) bindings[7];
        this.alternative1Container.setTag(null);
        this.alternative1Language = (android.widget.TextView) bindings[8];
        this.alternative1Language.setTag(null);
        this.alternative1Text = (android.widget.TextView) bindings[9];
        this.alternative1Text.setTag(null);
        this.questionImage.setTag(null);
        this.questionImageSecondary.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full binding pass, so the views receive values even if no setter is
        // ever called.
        invalidateAll();
    }

    /**
     * Marks everything stale and requests a rebind. Because mDirtyFlags starts at -1 (all bits
     * set), hasPendingBindings is already true before the constructor reaches this call.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Since 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, both nonzero,
            // the next pass rewrites the question views and the language visibilities.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the 0x4 that invalidateAll leaves before
     * the first executeBindings; the lock keeps the read in step with the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its generated id: 94 goes to setQuestion and 129 to setShowLanguage.
     * Any other id leaves the binding unchanged and returns false, so callers can tell it was not
     * handled. A null passed for id 129 fails when the Boolean is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (94 == variableId) {
            setQuestion((com.ralvomex.models.book.BookQuestion) variable);
        } else if (129 == variableId) {
            setShowLanguage((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(com.ralvomex.models.book.BookQuestion Question) {
        // Stores the value before raising bit 0x1, so the pass that this bit triggers reads the
        // new question; notifyPropertyChanged informs registered callbacks, and requestRebind
        // leaves the view updates to executeBindings.
        this.mQuestion = Question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setShowLanguage(boolean showLanguage) {
        // Same order as setQuestion but with bit 0x2. Because 0x2 & 0x5 = 0, toggling the flag
        // does not recompute the question texts, only the label visibilities.
        this.mShowLanguage = showLanguage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every notification is ignored, and false tells the
     * library that nothing needs rebinding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under one lock. A setter that runs while the views are being
        // updated sets a fresh bit and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x1: question changed, 0x2: showLanguage changed, 0x4: full rebind
        BookQuestion question = mQuestion;
        boolean showLanguage = mShowLanguage;
        // Nonzero when the question changed or a full rebind is due (0x1 or 0x4). For example,
        // after only setShowLanguage the flags are 0x2, and 0x2 & 0x5 = 0, so the whole question
        // block below is skipped.
        long questionDirty = dirtyFlags & 0x5L;
        int alternative3Visibility;
        int alternative4Visibility;
        int explanationVisibility;
        String alternative0LangType;
        String alternative4NodeText;
        String alternative1NodeText;
        String answerText;
        int alternative1Visibility;
        int alternative0Visibility;
        int alternative2Visibility;
        String alternative0NodeText;
        String alternative2NodeText;
        String alternative3LangType;
        String alternative4LangType;
        String questionNodeText;
        String alternative2LangType;
        String alternative1LangType;
        String alternative3NodeText;
        String answerLangType;
        String questionLangType;
        int imageVisibility;
        if (questionDirty != 0L) {
            Node questionNode;
            boolean hasImage;
            Node answerNode;
            ArrayList<BookQuestionAlternative> alternatives;
            BookQuestion.Info info;
            // A null question is treated as empty: no texts, no image and zero alternatives, so
            // every alternative container and both images end up GONE.
            if (question != null) {
                // read question.questionNode
                questionNode = question.questionNode;
                // read question.hasImage()
                hasImage = question.hasImage();
                // read question.getAnswerNode()
                answerNode = question.getAnswerNode();
                // read question.alternatives
                alternatives = question.alternatives;
                // read question.info
                info = question.info;
            } else {
                info = null;
                questionNode = null;
                hasImage = false;
                alternatives = null;
                answerNode = null;
            }
            if (questionDirty != 0L) {
                dirtyFlags |= hasImage ? 0x10000L : 0x8000L;
            }
            // The question node feeds both the primary card row and the question header, so both
            // show the same text and language.
            if (questionNode != null) {
                questionNodeText = questionNode.text;
                questionLangType = questionNode.getDisplayLangType();
            } else {
                questionLangType = null;
                questionNodeText = null;
            }
            imageVisibility = hasImage ? View.VISIBLE : View.GONE;
            // The answer fills the secondary card row; a null answer node leaves both its text and
            // its language label empty.
            if (answerNode != null) {
                answerLangType = answerNode.getDisplayLangType();
                answerText = answerNode.text;
            } else {
                answerText = null;
                answerLangType = null;
            }
            BookQuestionAlternative alternative3;
            int alternativeCount;
            BookQuestionAlternative alternative4;
            BookQuestionAlternative alternative0;
            BookQuestionAlternative alternative1;
            BookQuestionAlternative alternative2;
            if (alternatives != null) {
                // getFromList yields null for an index at or past the list's end, so a list
                // shorter than five leaves the trailing alternatives null instead of throwing;
                // items past index 4 are never shown.
                alternative3 = ViewDataBinding.getFromList(alternatives, 3);
                alternative4 = ViewDataBinding.getFromList(alternatives, 4);
                alternative0 = ViewDataBinding.getFromList(alternatives, 0);
                alternative1 = ViewDataBinding.getFromList(alternatives, 1);
                alternative2 = ViewDataBinding.getFromList(alternatives, 2);
                alternativeCount = alternatives.size();
            } else {
                alternative2 = null;
                alternative1 = null;
                alternative3 = null;
                alternativeCount = 0;
                alternative4 = null;
                alternative0 = null;
            }
            String explanation;
            // The explanation's text is not written to any view; only the visibility of
            // explanationTextView is derived from it.
            if (info != null) {
                // read question.info.explanation
                explanation = info.explanation;
            } else {
                explanation = null;
            }
            Node alternative3Node;
            if (alternative3 != null) {
                alternative3Node = alternative3.node;
            } else {
                alternative3Node = null;
            }
            Node alternative4Node;
            if (alternative4 != null) {
                alternative4Node = alternative4.node;
            } else {
                alternative4Node = null;
            }
            Node alternative0Node;
            if (alternative0 != null) {
                alternative0Node = alternative0.node;
            } else {
                alternative0Node = null;
            }
            Node alternative1Node;
            if (alternative1 != null) {
                alternative1Node = alternative1.node;
            } else {
                alternative1Node = null;
            }
            Node alternative2Node;
            if (alternative2 != null) {
                alternative2Node = alternative2.node;
            } else {
                alternative2Node = null;
            }
            // An alternative is shown when the list is longer than its index. With 3 alternatives,
            // indexes 0 to 2 are VISIBLE and 3 and 4 are GONE.
            boolean hasAlternative3 = alternativeCount > 3;
            boolean hasAlternative4 = alternativeCount > 4;
            boolean hasAlternative0 = alternativeCount > 0;
            boolean hasAlternative1 = alternativeCount > 1;
            boolean hasAlternative2 = alternativeCount > 2;
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasAlternative3 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasAlternative4 ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasAlternative0 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasAlternative1 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasAlternative2 ? 0x4000L : 0x2000L;
            }
            boolean explanationEmpty;
            // A null explanation counts as not empty, so the explanation view stays visible; only
            // an empty string hides it.
            if (explanation != null) {
                explanationEmpty = explanation.isEmpty();
            } else {
                explanationEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= explanationEmpty ? 0x100L : 0x80L;
            }
            // Each alternative's language and text come from its node; a missing alternative or
            // node gives null for both.
            if (alternative3Node != null) {
                alternative3LangType = alternative3Node.getDisplayLangType();
                alternative3NodeText = alternative3Node.text;
            } else {
                alternative3NodeText = null;
                alternative3LangType = null;
            }
            if (alternative4Node != null) {
                alternative4NodeText = alternative4Node.text;
                alternative4LangType = alternative4Node.getDisplayLangType();
            } else {
                alternative4NodeText = null;
                alternative4LangType = null;
            }
            if (alternative0Node != null) {
                alternative0NodeText = alternative0Node.text;
                alternative0LangType = alternative0Node.getDisplayLangType();
            } else {
                alternative0NodeText = null;
                alternative0LangType = null;
            }
            if (alternative1Node != null) {
                alternative1NodeText = alternative1Node.text;
                alternative1LangType = alternative1Node.getDisplayLangType();
            } else {
                alternative1LangType = null;
                alternative1NodeText = null;
            }
            if (alternative2Node != null) {
                alternative2LangType = alternative2Node.getDisplayLangType();
                alternative2NodeText = alternative2Node.text;
            } else {
                alternative2NodeText = null;
                alternative2LangType = null;
            }
            alternative3Visibility = hasAlternative3 ? View.VISIBLE : View.GONE;
            alternative4Visibility = hasAlternative4 ? View.VISIBLE : View.GONE;
            // The test is inverted relative to the alternatives: an empty explanation gives GONE,
            // and anything else gives VISIBLE.
            explanationVisibility = explanationEmpty ? View.GONE : View.VISIBLE;
            alternative1Visibility = hasAlternative1 ? View.VISIBLE : View.GONE;
            alternative0Visibility = hasAlternative0 ? View.VISIBLE : View.GONE;
            alternative2Visibility = hasAlternative2 ? View.VISIBLE : View.GONE;
        } else {
            // Java requires the locals to be assigned on every path. These values are not written
            // to the views, because the write block below tests the same 0x5 mask that led to this
            // branch.
            explanationVisibility = 0;
            alternative3LangType = null;
            alternative3Visibility = 0;
            questionLangType = null;
            answerLangType = null;
            alternative4Visibility = 0;
            questionNodeText = null;
            answerText = null;
            alternative3NodeText = null;
            alternative2NodeText = null;
            alternative2LangType = null;
            alternative2Visibility = 0;
            imageVisibility = 0;
            alternative1LangType = null;
            alternative0NodeText = null;
            alternative4LangType = null;
            alternative1NodeText = null;
            alternative4NodeText = null;
            alternative0LangType = null;
            alternative1Visibility = 0;
            alternative0Visibility = 0;
        }
        // Nonzero when the flag changed or a full rebind is due (0x2 or 0x4). A question-only
        // change gives 0x1 & 0x6 = 0 and leaves the labels' visibility alone.
        long showLanguageDirty = dirtyFlags & 0x6L;
        int languageVisibility;
        if (showLanguageDirty != 0L) {
            if (showLanguageDirty != 0L) {
                dirtyFlags |= showLanguage ? 0x40000L : 0x20000L;
            }
            // read showLanguage ? View.VISIBLE : View.GONE
            languageVisibility = showLanguage ? View.VISIBLE : View.GONE;
        } else {
            languageVisibility = 0;
        }
        // Writes every question-derived text and visibility together, so any question change
        // refreshes all five alternatives, including those whose values did not change.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cardLangPrimary, questionLangType);
            TextViewBindingAdapter.setText(this.cardLangSecondary, answerLangType);
            TextViewBindingAdapter.setText(this.cardTextPrimary, questionNodeText);
            TextViewBindingAdapter.setText(this.cardTextSecondary, answerText);
            this.explanationTextView.setVisibility(explanationVisibility);
            this.alternative2Container.setVisibility(alternative2Visibility);
            TextViewBindingAdapter.setText(this.alternative2Language, alternative2LangType);
            TextViewBindingAdapter.setText(this.alternative2Text, alternative2NodeText);
            this.alternative3Container.setVisibility(alternative3Visibility);
            TextViewBindingAdapter.setText(this.alternative3Language, alternative3LangType);
            TextViewBindingAdapter.setText(this.alternative3Text, alternative3NodeText);
            this.alternative4Container.setVisibility(alternative4Visibility);
            TextViewBindingAdapter.setText(this.alternative4Language, alternative4LangType);
            TextViewBindingAdapter.setText(this.alternative4Text, alternative4NodeText);
            TextViewBindingAdapter.setText(this.questionLanguage, questionLangType);
            TextViewBindingAdapter.setText(this.questionText, questionNodeText);
            this.alternative0Container.setVisibility(alternative0Visibility);
            TextViewBindingAdapter.setText(this.alternative0Language, alternative0LangType);
            TextViewBindingAdapter.setText(this.alternative0Text, alternative0NodeText);
            this.alternative1Container.setVisibility(alternative1Visibility);
            TextViewBindingAdapter.setText(this.alternative1Language, alternative1LangType);
            TextViewBindingAdapter.setText(this.alternative1Text, alternative1NodeText);
            // Both image views take the same hasImage result, so they are always shown or hidden
            // together.
            this.questionImage.setVisibility(imageVisibility);
            this.questionImageSecondary.setVisibility(imageVisibility);
        }
        // Applies one visibility to all eight language labels, including those inside hidden
        // alternative containers, so the flag shows or hides every language tag at once whatever
        // the question holds.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardLangPrimary.setVisibility(languageVisibility);
            this.cardLangSecondary.setVisibility(languageVisibility);
            this.alternative2Language.setVisibility(languageVisibility);
            this.alternative3Language.setVisibility(languageVisibility);
            this.alternative4Language.setVisibility(languageVisibility);
            this.questionLanguage.setVisibility(languageVisibility);
            this.alternative0Language.setVisibility(languageVisibility);
            this.alternative1Language.setVisibility(languageVisibility);
        }
    }
}
