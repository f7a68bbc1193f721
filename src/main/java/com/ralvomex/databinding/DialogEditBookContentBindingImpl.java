/*
 * Binds an EditableBookContent, two Sound values, two has-voice flags and two writing-error flags
 * to a dialog layout that edits a primary and a secondary side, each shown as text, image, sound
 * or writing input according to flags on the content. Setters, and property changes reported by
 * the observed content, OR bits into dirty-flag words under a lock and request a rebind.
 * executeBindings then snapshots and clears those words, recomputes only the visibilities and
 * texts whose input bits are set, and writes them to the views. Two inverse listeners, attached on
 * the first full pass, copy typed text from the primary and secondary EditTexts back into the
 * content. The constructor ends with invalidateAll so that first pass touches every view.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.managers.LangManager;
import com.ralvomex.models.book.edit.EditableBookContent;
import com.ralvomex.models.sound.Sound;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.writing.WritingLettersView;

public class DialogEditBookContentBindingImpl extends DialogEditBookContentBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout IDs of views that have an ID but no bound expression to their slots 25 to 35
     * in the bindings array; slots 0 to 24 are filled by mapBindings from the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.primary_type_spinner, 25);
        sViewsWithIds.put(R.id.primary_text_show, 26);
        sViewsWithIds.put(R.id.primary_sound_type_spinner, 27);
        sViewsWithIds.put(R.id.primary_sound_view, 28);
        sViewsWithIds.put(R.id.img_swap, 29);
        sViewsWithIds.put(R.id.secondary_type_spinner, 30);
        sViewsWithIds.put(R.id.secondary_text_show, 31);
        sViewsWithIds.put(R.id.secondary_sound_type_spinner, 32);
        sViewsWithIds.put(R.id.secondary_sound_view, 33);
        sViewsWithIds.put(R.id.button_cancel, 34);
        sViewsWithIds.put(R.id.button_done, 35);
    }
    // views
    public final ScrollView mboundView0;
    /**
     * Bound views without an ID of their own, held by their slot in the bindings array; slot 0 is
     * the root ScrollView, and executeBindings sets only visibility on the others: 10 and 22 are
     * the primary and secondary no-voice text views, 12 and 24 the writing-error text views, 2 and
     * 14 the text-node layouts, 6 and 18 the sound-node layouts.
     */
    public final TextView mboundView10;
    public final TextView mboundView12;
    public final LinearLayout mboundView14;
    public final LinearLayout mboundView18;
    public final LinearLayout mboundView2;
    public final TextView mboundView22;
    public final TextView mboundView24;
    public final LinearLayout mboundView6;
    // listeners
    public InverseBindingListener primaryTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the primary EditText's text changes, once executeBindings has registered it
        // through setTextWatcher; it pushes the current text into content.setPrimaryText, and the
        // edit is dropped when no content is bound.
        @Override
        public void onChange() {
            // Inverse of content.primaryText
            //         is content.setPrimaryText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(primaryText);
            // localize variables for thread safety
            // content
            EditableBookContent content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;

            // The field is read once into a local so the null check and the setter call see the
            // same object even if setContent runs in between.
            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                content.setPrimaryText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirror of the primary listener for the secondary EditText, writing through
     * content.setSecondaryText; with no content bound the typed text is not stored anywhere.
     */
    public InverseBindingListener secondaryTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.secondaryText
            //         is content.setSecondaryText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondaryText);
            // localize variables for thread safety
            // content
            EditableBookContent content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;

            // Same single-read null check as the primary listener.
            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                content.setSecondaryText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags
    public long mDirtyFlags = -1L;
    /**
     * Setters and onChangeContent use bits 0x1 to 0x8000 of mDirtyFlags, and invalidateAll uses
     * 0x10000; higher bits and all bits of the second word are set only in executeBindings' local
     * copies. Both start at -1, every bit set, so hasPendingBindings reports true until the
     * constructor's invalidateAll replaces them.
     */
    public long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the root view and collects 36 views into an array indexed by binding slot,
     * using sViewsWithIds for the ID-only views; the three-argument constructor then reads views
     * from that array.
     */
    public DialogEditBookContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public DialogEditBookContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches, matching the single slot
        // 0 that setContent registers; each cast hands a slot's view to the base class in the
        // order its constructor declares.
        super(bindingComponent, root, 1
            , (Button) bindings[34]
            , (Button) bindings[35]
            , (ImageButton) bindings[29]
            , (ImageView) bindings[4]
            , (AppCompatSpinner) bindings[1]
            , (EditText) bindings[7]
            , (Button) bindings[9]
            , (TextView) bindings[11]
            , (AppCompatSpinner) bindings[27]
            , (SoundView) bindings[28]
            , (AppCompatAutoCompleteTextView) bindings[3]
            , (ImageButton) bindings[26]
            , (AppCompatSpinner) bindings[25]
            , (AppCompatSpinner) bindings[8]
            , (WritingLettersView) bindings[5]
            , (ImageView) bindings[16]
            , (AppCompatSpinner) bindings[13]
            , (EditText) bindings[19]
            , (Button) bindings[21]
            , (TextView) bindings[23]
            , (AppCompatSpinner) bindings[32]
            , (SoundView) bindings[33]
            , (AppCompatAutoCompleteTextView) bindings[15]
            , (ImageButton) bindings[31]
            , (AppCompatSpinner) bindings[30]
            , (AppCompatSpinner) bindings[20]
            , (WritingLettersView) bindings[17]
            );
        // Clearing each view's tag removes the marker the layout used to locate it for binding,
        // leaving the tag free for other use.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.primaryImage.setTag(null);
        this.primaryLanguageSpinner.setTag(null);
        this.primaryReadText.setTag(null);
        this.primaryReadTextButton.setTag(null);
        this.primarySoundTitle.setTag(null);
        this.primaryText.setTag(null);
        this.primaryVoiceSpinner.setTag(null);
        this.primaryWriting.setTag(null);
        this.secondaryImage.setTag(null);
        this.secondaryLanguageSpinner.setTag(null);
        this.secondaryReadText.setTag(null);
        this.secondaryReadTextButton.setTag(null);
        this.secondarySoundTitle.setTag(null);
        this.secondaryText.setTag(null);
        this.secondaryVoiceSpinner.setTag(null);
        this.secondaryWriting.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll comes last so the first
        // pass runs only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 is contained in every mask executeBindings tests, so the next pass
                // recomputes and writes every view and attaches both text watchers; the second
                // word is cleared because nothing outside executeBindings sets it.
                mDirtyFlags = 0x10000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Either word being non-zero means some input changed since the last pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a variable ID to its setter; the IDs match those passed to
        // notifyPropertyChanged. An unknown ID leaves the binding untouched and returns false.
        // Passing null for a boolean variable throws NullPointerException on unboxing.
        boolean variableSet = true;
        // primaryWritingError
        if (93 == variableId) {
            setPrimaryWritingError((boolean) variable);
        }
        // content
        else if (17 == variableId) {
            setContent((EditableBookContent) variable);
        }
        // primaryHasVoice
        else if (88 == variableId) {
            setPrimaryHasVoice((boolean) variable);
        }
        // secondarySound
        else if (108 == variableId) {
            setSecondarySound((Sound) variable);
        }
        // secondaryHasVoice
        else if (106 == variableId) {
            setSecondaryHasVoice((boolean) variable);
        }
        // primarySound
        else if (90 == variableId) {
            setPrimarySound((Sound) variable);
        }
        // langManager
        else if (58 == variableId) {
            setLangManager((LangManager) variable);
        }
        // secondaryWritingError
        else if (111 == variableId) {
            setSecondaryWritingError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryWritingError(boolean PrimaryWritingError) {
        // Every setter follows one order: store the field, OR its bit under the lock, notify with
        // the same ID setVariable uses, then schedule executeBindings; the field is stored before
        // the bit so a pass that sees the bit also reads the new value. Bit 0x2 feeds only the
        // primary writing-error text view.
        this.mPrimaryWritingError = PrimaryWritingError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setContent(EditableBookContent Content) {
        // updateRegistration moves observation in slot 0 from the old content to the new one, so
        // its property changes arrive in onFieldChange with localFieldId 0; bit 0x1 is in every
        // content-derived mask, so replacing content refreshes all those views.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPrimaryHasVoice(boolean PrimaryHasVoice) {
        // Bit 0x4 feeds only the primary no-voice text view and read-text button.
        this.mPrimaryHasVoice = PrimaryHasVoice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setSecondarySound(Sound SecondarySound) {
        // Bit 0x8 drives the secondary sound title, read-text input, voice spinner, read-text
        // button and no-voice text view.
        this.mSecondarySound = SecondarySound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setSecondaryHasVoice(boolean SecondaryHasVoice) {
        // Bit 0x10 feeds only the secondary no-voice text view and read-text button, which also
        // need the sound type.
        this.mSecondaryHasVoice = SecondaryHasVoice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setPrimarySound(Sound PrimarySound) {
        // Bit 0x20 drives the primary sound title, read-text input, voice spinner, read-text
        // button and no-voice text view.
        this.mPrimarySound = PrimarySound;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setLangManager(LangManager LangManager) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.mLangManager = LangManager;
    }
    @Override
    public void setSecondaryWritingError(boolean SecondaryWritingError) {
        // Bit 0x80 feeds only the secondary writing-error text view.
        this.mSecondaryWritingError = SecondaryWritingError;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the content, is observed; any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((EditableBookContent) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a content property ID to its own dirty bit so only the views depending on that property
     * are recomputed; returning true makes the base class schedule a rebind, and an unknown ID
     * returns false and is ignored. Example: a primaryText change (91) sets 0x400, so among the
     * view writes only the primaryText setText block, mask 0x10401, runs.
     */
    private boolean onChangeContent(EditableBookContent Content, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isPrimaryImageNode
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // isPrimarySoundNode
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // primaryText
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // isPrimaryWritingNode
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // isSecondaryImageNode
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // isSecondarySoundNode
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // secondaryText
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // isSecondaryWritingNode
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Both words are copied and cleared in one locked step: a change arriving while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Fields are copied to locals so the whole pass works on one consistent set of values even
        // if a setter runs meanwhile.
        boolean primaryWritingError = mPrimaryWritingError;
        EditableBookContent content = mContent;
        boolean primaryHasVoice = mPrimaryHasVoice;
        Sound secondarySound = mSecondarySound;
        boolean secondaryHasVoice = mSecondaryHasVoice;
        Sound primarySound = mPrimarySound;
        boolean secondaryWritingError = mSecondaryWritingError;
        boolean contentIsSecondaryWritingNode;
        boolean contentIsPrimaryImageNode;
        boolean contentIsPrimarySoundNode;
        boolean contentIsSecondaryImageNode;
        boolean contentIsSecondarySoundNode;
        boolean contentIsPrimaryWritingNode;
        int primaryLanguageSpinnerVisibility;
        int primaryImageVisibility;
        int secondarySoundNodeVisibility;
        int secondaryLanguageSpinnerVisibility;
        java.lang.String contentSecondaryText;
        int primarySoundNodeVisibility;
        int secondaryWritingVisibility;
        int primaryWritingVisibility;
        int secondaryImageVisibility;
        java.lang.String contentPrimaryText;

        // 0x1ff83 is the union of the content bit 0x1, the two writing-error bits 0x2 and 0x80,
        // every content property bit 0x100 to 0x8000, and 0x10000; when none is set the defaults
        // in the else branch are never written, because each view write is gated by a subset of
        // this mask.
        if ((dirtyFlags & 0x1ff83L) != 0) {
            // 0x18081 covers content, isSecondaryWritingNode, secondaryWritingError and
            // invalidateAll; the node flag is read here because both the writing view and the
            // error text depend on it.
            if ((dirtyFlags & 0x18081L) != 0) {
                // A null content counts as every node flag false, so image, sound and writing
                // sections hide and the text-node layouts show.
                if (content != null) {
                    // read content.isSecondaryWritingNode
                    contentIsSecondaryWritingNode = content.getIsSecondaryWritingNode();
                }
                else {
                    contentIsSecondaryWritingNode = false;
                }
                if ((dirtyFlags & 0x18081L) != 0) {
                    if (contentIsSecondaryWritingNode) {
                            // These large constants are bits above 0x10000 recording which branch
                            // was taken; they go only into the local copy, and a few are tested
                            // later for the read-text cases.
                            dirtyFlags |= 274877906944L;
                    }
                    else {
                            dirtyFlags |= 137438953472L;
                    }
                }
                if ((dirtyFlags & 0x18001L) != 0) {
                    if (contentIsSecondaryWritingNode) {
                            dirtyFlags |= 18014398509481984L;
                    }
                    else {
                            dirtyFlags |= 9007199254740992L;
                    }
                }
                // read content.isSecondaryWritingNode ? View.VISIBLE : View.GONE
                if ((dirtyFlags & 0x18001L) != 0 && !contentIsSecondaryWritingNode) {
                    secondaryWritingVisibility = View.GONE;
                }
                else {
                    secondaryWritingVisibility = View.VISIBLE;
                }
            }
            else {
                contentIsSecondaryWritingNode = false;
                secondaryWritingVisibility = 0;
            }
            // 0x10301 includes the primary sound-node bit 0x200 because the primary text-node
            // visibility later combines the image and sound flags.
            if ((dirtyFlags & 0x10301L) != 0) {
                if (content != null) {
                    // read content.isPrimaryImageNode
                    contentIsPrimaryImageNode = content.getIsPrimaryImageNode();
                }
                else {
                    contentIsPrimaryImageNode = false;
                }
                if ((dirtyFlags & 0x10101L) != 0) {
                    if (contentIsPrimaryImageNode) {
                            dirtyFlags |= 70368744177664L;
                    }
                    else {
                            dirtyFlags |= 35184372088832L;
                    }
                }
                if ((dirtyFlags & 0x10301L) != 0) {
                    if (contentIsPrimaryImageNode) {
                            // The second word records whether the primary side is an image node;
                            // its bit 0x2, meaning not an image node, later triggers a re-read of
                            // isPrimarySoundNode.
                            dirtyFlags_1 |= 0x4L;
                    }
                    else {
                            dirtyFlags_1 |= 0x2L;
                    }
                }
                // 0x10101 leaves out the sound bit; image and language spinner are exclusive:
                // isPrimaryImageNode true gives primaryImage VISIBLE and primaryLanguageSpinner
                // GONE, false gives the reverse.
                if ((dirtyFlags & 0x10101L) != 0) {
                    // read !content.isPrimaryImageNode
                    boolean contentIsPrimaryImageNodeBoolean = !contentIsPrimaryImageNode;
                    // read content.isPrimaryImageNode ? View.VISIBLE : View.GONE
                    primaryImageVisibility = ((contentIsPrimaryImageNode) ? (View.VISIBLE) : (View.GONE));
                    if ((dirtyFlags & 0x10101L) != 0) {
                        if (contentIsPrimaryImageNodeBoolean) {
                                dirtyFlags |= 4503599627370496L;
                        }
                        else {
                                dirtyFlags |= 2251799813685248L;
                        }
                    }
                    // read !content.isPrimaryImageNode ? View.VISIBLE : View.GONE
                    primaryLanguageSpinnerVisibility = ((contentIsPrimaryImageNodeBoolean) ? (View.VISIBLE) : (View.GONE));
                }
                else {
                    // Reached when only the sound bit is dirty; these zeros equal View.VISIBLE but
                    // are not written, since the image block needs 0x10101.
                    primaryLanguageSpinnerVisibility = 0;
                    primaryImageVisibility = 0;
                }
            }
            else {
                contentIsPrimaryImageNode = false;
                primaryLanguageSpinnerVisibility = 0;
                primaryImageVisibility = 0;
            }
            // The secondary text is read only when content, its secondaryText bit or invalidateAll
            // is dirty and content is non-null.
            if ((dirtyFlags & 0x14001L) != 0 && content != null) {
                // read content.secondaryText
                contentSecondaryText = content.getSecondaryText();
            }
            else {
                contentSecondaryText = null;
            }
            // 0x10201 covers content, isPrimarySoundNode and invalidateAll, the inputs of the
            // primary sound-node layout.
            if ((dirtyFlags & 0x10201L) != 0) {
                if (content != null) {
                    // read content.isPrimarySoundNode
                    contentIsPrimarySoundNode = content.getIsPrimarySoundNode();
                }
                else {
                    contentIsPrimarySoundNode = false;
                }
                if ((dirtyFlags & 0x10201L) != 0) {
                    if (contentIsPrimarySoundNode) {
                            dirtyFlags_1 |= 0x1000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x800L;
                    }
                }
                // read content.isPrimarySoundNode ? View.VISIBLE : View.GONE
                primarySoundNodeVisibility = ((contentIsPrimarySoundNode) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                contentIsPrimarySoundNode = false;
                primarySoundNodeVisibility = 0;
            }
            // 0x13001 includes the secondary sound-node bit 0x2000 because the secondary text-node
            // check combines both flags.
            if ((dirtyFlags & 0x13001L) != 0) {
                if (content != null) {
                    // read content.isSecondaryImageNode
                    contentIsSecondaryImageNode = content.getIsSecondaryImageNode();
                }
                else {
                    contentIsSecondaryImageNode = false;
                }
                if ((dirtyFlags & 0x11001L) != 0) {
                    if (contentIsSecondaryImageNode) {
                            dirtyFlags |= 4611686018427387904L;
                    }
                    else {
                            dirtyFlags |= 2305843009213693952L;
                    }
                }
                if ((dirtyFlags & 0x13001L) != 0) {
                    if (contentIsSecondaryImageNode) {
                            dirtyFlags_1 |= 0x400L;
                    }
                    else {
                            dirtyFlags_1 |= 0x200L;
                    }
                }
                // Same exclusive pair as the primary side: a secondary image node shows
                // secondaryImage and hides secondaryLanguageSpinner, any other node does the
                // reverse.
                if ((dirtyFlags & 0x11001L) != 0) {
                    // read content.isSecondaryImageNode ? View.VISIBLE : View.GONE
                    secondaryImageVisibility = ((contentIsSecondaryImageNode) ? (View.VISIBLE) : (View.GONE));
                    // read !content.isSecondaryImageNode
                    boolean contentIsSecondaryImageNodeBoolean = !contentIsSecondaryImageNode;
                    if ((dirtyFlags & 0x11001L) != 0) {
                        if (contentIsSecondaryImageNodeBoolean) {
                                dirtyFlags |= 1073741824L;
                        }
                        else {
                                dirtyFlags |= 536870912L;
                        }
                    }
                    // read !content.isSecondaryImageNode ? View.VISIBLE : View.GONE
                    secondaryLanguageSpinnerVisibility = ((contentIsSecondaryImageNodeBoolean) ? (View.VISIBLE) : (View.GONE));
                }
                else {
                    secondaryImageVisibility = 0;
                    secondaryLanguageSpinnerVisibility = 0;
                }
            }
            else {
                contentIsSecondaryImageNode = false;
                secondaryImageVisibility = 0;
                secondaryLanguageSpinnerVisibility = 0;
            }
            // 0x12001 covers content, isSecondarySoundNode and invalidateAll.
            if ((dirtyFlags & 0x12001L) != 0) {
                if (content != null) {
                    // read content.isSecondarySoundNode
                    contentIsSecondarySoundNode = content.getIsSecondarySoundNode();
                }
                else {
                    contentIsSecondarySoundNode = false;
                }
                if ((dirtyFlags & 0x12001L) != 0) {
                    if (contentIsSecondarySoundNode) {
                            dirtyFlags |= 1152921504606846976L;
                    }
                    else {
                            dirtyFlags |= 576460752303423488L;
                    }
                }
                // read content.isSecondarySoundNode ? View.VISIBLE : View.GONE
                secondarySoundNodeVisibility = ((contentIsSecondarySoundNode) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                contentIsSecondarySoundNode = false;
                secondarySoundNodeVisibility = 0;
            }
            // 0x10803 includes primaryWritingError 0x2 because the error visibility is forced off
            // unless the primary side is a writing node.
            if ((dirtyFlags & 0x10803L) != 0) {
                if (content != null) {
                    // read content.isPrimaryWritingNode
                    contentIsPrimaryWritingNode = content.getIsPrimaryWritingNode();
                }
                else {
                    contentIsPrimaryWritingNode = false;
                }
                if ((dirtyFlags & 0x10803L) != 0) {
                    if (contentIsPrimaryWritingNode) {
                            dirtyFlags |= 68719476736L;
                    }
                    else {
                            dirtyFlags |= 34359738368L;
                    }
                }
                if ((dirtyFlags & 0x10801L) != 0) {
                    if (contentIsPrimaryWritingNode) {
                            dirtyFlags |= 72057594037927936L;
                    }
                    else {
                            dirtyFlags |= 36028797018963968L;
                    }
                }
                // read content.isPrimaryWritingNode ? View.VISIBLE : View.GONE
                if ((dirtyFlags & 0x10801L) != 0 && !contentIsPrimaryWritingNode) {
                    primaryWritingVisibility = View.GONE;
                }
                else {
                    primaryWritingVisibility = View.VISIBLE;
                }
            }
            else {
                contentIsPrimaryWritingNode = false;
                primaryWritingVisibility = 0;
            }
            // The primary text is read under content, primaryText 0x400 or invalidateAll, and only
            // from a non-null content.
            if ((dirtyFlags & 0x10401L) != 0 && content != null) {
                // read content.primaryText
                contentPrimaryText = content.getPrimaryText();
            }
            else {
                contentPrimaryText = null;
            }
        }
        else {
            // Nothing content-related is dirty; these defaults are never written to a view.
            secondarySoundNodeVisibility = 0;
            primaryImageVisibility = 0;
            primaryLanguageSpinnerVisibility = 0;
            primarySoundNodeVisibility = 0;
            contentIsSecondaryWritingNode = false;
            contentPrimaryText = null;
            contentIsPrimaryImageNode = false;
            contentIsPrimarySoundNode = false;
            contentIsSecondaryImageNode = false;
            secondaryWritingVisibility = 0;
            contentSecondaryText = null;
            contentIsSecondarySoundNode = false;
            secondaryLanguageSpinnerVisibility = 0;
            contentIsPrimaryWritingNode = false;
            secondaryImageVisibility = 0;
            primaryWritingVisibility = 0;
        }

        boolean secondarySoundTitleEmpty;
        boolean secondarySoundIsReadText;
        int secondarySoundTitleVisibility;
        java.lang.String secondarySoundTitleText;
        int secondaryReadTextVisibility;
        // 0x10018 covers secondarySound 0x8, secondaryHasVoice 0x10 and invalidateAll; a has-voice
        // change alone still needs the sound type to decide the button and no-voice text view.
        if ((dirtyFlags & 0x10018L) != 0) {
            // The title depends only on the sound, so it is recomputed under 0x10008 and not for a
            // has-voice change.
            if ((dirtyFlags & 0x10008L) != 0) {
                if (secondarySound != null) {
                    // read secondarySound.title
                    secondarySoundTitleText = secondarySound.getTitle();
                }
                else {
                    secondarySoundTitleText = null;
                }
                // A null title counts as not empty, so null is shown instead of the tap_to_update
                // string.
                if (secondarySoundTitleText != null) {
                    // read secondarySound.title.isEmpty()
                    secondarySoundTitleEmpty = secondarySoundTitleText.isEmpty();
                }
                else {
                    secondarySoundTitleEmpty = false;
                }
                if ((dirtyFlags & 0x10008L) != 0) {
                    if (secondarySoundTitleEmpty) {
                            dirtyFlags |= 17592186044416L;
                    }
                    else {
                            dirtyFlags |= 8796093022208L;
                    }
                }
            }
            else {
                secondarySoundTitleText = null;
                secondarySoundTitleEmpty = false;
            }
            Sound.Type secondarySoundType;
            // The type is read outside the narrower mask because the read-text test is needed by
            // both the sound and the has-voice blocks.
            if (secondarySound != null) {
                // read secondarySound.type
                secondarySoundType = secondarySound.getType();
            }
            else {
                secondarySoundType = null;
            }
            if ((dirtyFlags & 0x10008L) != 0) {
                // read secondarySound.type == Sound.Type.File
                boolean secondarySoundIsFile = secondarySoundType == Sound.Type.File;
                if ((dirtyFlags & 0x10008L) != 0) {
                    if (secondarySoundIsFile) {
                            dirtyFlags |= 16777216L;
                    }
                    else {
                            dirtyFlags |= 8388608L;
                    }
                }
                secondarySoundTitleVisibility = ((secondarySoundIsFile) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                secondarySoundTitleVisibility = 0;
            }
            // read secondarySound.type == Sound.Type.ReadText
            secondarySoundIsReadText = secondarySoundType == Sound.Type.ReadText;
            if ((dirtyFlags & 0x10018L) != 0) {
                if (secondarySoundIsReadText) {
                        // Bit 0x4000000 marks the secondary sound as ReadText for the no-voice
                        // test further down.
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 67108864L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 33554432L;
                }
            }
            if ((dirtyFlags & 0x10008L) != 0) {
                if (secondarySoundIsReadText) {
                        dirtyFlags |= 4398046511104L;
                }
                else {
                        dirtyFlags |= 2199023255552L;
                }
            }
            if ((dirtyFlags & 0x10008L) != 0) {
                // read (secondarySound.type == Sound.Type.ReadText) ? View.VISIBLE : View.GONE
                secondaryReadTextVisibility = ((secondarySoundIsReadText) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                secondaryReadTextVisibility = 0;
            }
        }
        else {
            secondarySoundIsReadText = false;
            secondaryReadTextVisibility = 0;
            secondarySoundTitleText = null;
            secondarySoundTitleEmpty = false;
            secondarySoundTitleVisibility = 0;
        }

        boolean primarySoundTitleEmpty;
        boolean primarySoundIsReadText;
        int primarySoundTitleVisibility;
        java.lang.String primarySoundTitleText;
        int primaryReadTextVisibility;
        // Primary counterpart of the secondary block: 0x10024 covers primarySound 0x20,
        // primaryHasVoice 0x4 and invalidateAll.
        if ((dirtyFlags & 0x10024L) != 0) {
            if ((dirtyFlags & 0x10020L) != 0) {
                if (primarySound != null) {
                    // read primarySound.title
                    primarySoundTitleText = primarySound.getTitle();
                }
                else {
                    primarySoundTitleText = null;
                }
                if (primarySoundTitleText != null) {
                    // read primarySound.title.isEmpty()
                    primarySoundTitleEmpty = primarySoundTitleText.isEmpty();
                }
                else {
                    primarySoundTitleEmpty = false;
                }
                if ((dirtyFlags & 0x10020L) != 0) {
                    if (primarySoundTitleEmpty) {
                            dirtyFlags |= 281474976710656L;
                    }
                    else {
                            dirtyFlags |= 140737488355328L;
                    }
                }
            }
            else {
                primarySoundTitleText = null;
                primarySoundTitleEmpty = false;
            }
            Sound.Type primarySoundType;
            if (primarySound != null) {
                // read primarySound.type
                primarySoundType = primarySound.getType();
            }
            else {
                primarySoundType = null;
            }
            if ((dirtyFlags & 0x10020L) != 0) {
                // read primarySound.type == Sound.Type.File
                boolean primarySoundIsFile = primarySoundType == Sound.Type.File;
                if ((dirtyFlags & 0x10020L) != 0) {
                    if (primarySoundIsFile) {
                            dirtyFlags |= 4294967296L;
                    }
                    else {
                            dirtyFlags |= 2147483648L;
                    }
                }
                primarySoundTitleVisibility = ((primarySoundIsFile) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                primarySoundTitleVisibility = 0;
            }
            // read primarySound.type == Sound.Type.ReadText
            primarySoundIsReadText = primarySoundType == Sound.Type.ReadText;
            if ((dirtyFlags & 0x10020L) != 0) {
                if (primarySoundIsReadText) {
                        dirtyFlags |= 268435456L;
                }
                else {
                        dirtyFlags |= 134217728L;
                }
            }
            if ((dirtyFlags & 0x10024L) != 0) {
                if (primarySoundIsReadText) {
                        // Bit 0x10000000000 marks the primary sound as ReadText for the no-voice
                        // test below.
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 288230376151711744L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 144115188075855872L;
                }
            }
            if ((dirtyFlags & 0x10020L) != 0) {
                // read (primarySound.type == Sound.Type.ReadText) ? View.VISIBLE : View.GONE
                primaryReadTextVisibility = ((primarySoundIsReadText) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                primaryReadTextVisibility = 0;
            }
        }
        else {
            primarySoundIsReadText = false;
            primaryReadTextVisibility = 0;
            primarySoundTitleText = null;
            primarySoundTitleEmpty = false;
            primarySoundTitleVisibility = 0;
        }

        // read text sound without a voice (primary)
        boolean primaryReadTextWithoutVoice = (dirtyFlags & 0x400010000000000L) != 0 && (dirtyFlags & 0x10000000000L) != 0 ? !primaryHasVoice : false;
        // When the primary side is not an image node, isPrimarySoundNode is read again from
        // content and its branch bit recorded again; with null content the earlier value stays.
        if ((dirtyFlags_1 & 0x2L) != 0) {
            if (content != null) {
                // read content.isPrimarySoundNode
                contentIsPrimarySoundNode = content.getIsPrimarySoundNode();
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                if (contentIsPrimarySoundNode) {
                        dirtyFlags_1 |= 0x1000L;
                }
                else {
                        dirtyFlags_1 |= 0x800L;
                }
            }
        }
        // An empty title is replaced by the tap_to_update string from the title view's resources;
        // a non-empty title is kept and a null one stays null.
        if ((dirtyFlags & 0x10008L) != 0) {
            // read secondarySound.title.isEmpty() ? secondarySoundTitle.getResources().getString(R.string.tap_to_update) : secondarySound.title
            if (secondarySoundTitleEmpty) {
                secondarySoundTitleText = this.secondarySoundTitle.getResources().getString(R.string.tap_to_update);
            }
        }
        else {
            // Without the sound bit the title is not written, so null here has no effect.
            secondarySoundTitleText = null;
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            // read primarySound.title.isEmpty() ? primarySoundTitle.getResources().getString(R.string.tap_to_update) : primarySound.title
            if (primarySoundTitleEmpty) {
                primarySoundTitleText = this.primarySoundTitle.getResources().getString(R.string.tap_to_update);
            }
        }
        else {
            primarySoundTitleText = null;
        }
        // read text sound without a voice (secondary)
        boolean secondaryReadTextWithoutVoice;
        // Bit 0x4000000 is set only when the secondary sound is ReadText under mask 0x10018, so
        // only then does a missing voice count.
        if ((dirtyFlags & 0x4400000L) != 0 && (dirtyFlags & 0x4000000L) != 0) {
            secondaryReadTextWithoutVoice = !secondaryHasVoice;
        }
        else {
            secondaryReadTextWithoutVoice = false;
        }
        // Secondary counterpart of the primary re-read: when the secondary side is not an image
        // node, isSecondarySoundNode is read again.
        if ((dirtyFlags_1 & 0x200L) != 0) {
            if (content != null) {
                // read content.isSecondarySoundNode
                contentIsSecondarySoundNode = content.getIsSecondarySoundNode();
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                if (contentIsSecondarySoundNode) {
                        dirtyFlags |= 1152921504606846976L;
                }
                else {
                        dirtyFlags |= 576460752303423488L;
                }
            }
        }

        int secondaryReadTextButtonVisibility;
        int secondaryNoVoiceVisibility;
        // Only the locals are cleared for a non-ReadText sound, keeping both the read-text button
        // and the no-voice text view hidden. Example: ReadText with a voice shows the button and
        // hides the text view; ReadText without one does the reverse; File hides both.
        if ((dirtyFlags & 0x10018L) != 0) {
            if (!secondarySoundIsReadText) {
                secondaryHasVoice = false;
            }
            if (!secondarySoundIsReadText) {
                secondaryReadTextWithoutVoice = false;
            }
            if ((dirtyFlags & 0x10018L) != 0 && !secondaryHasVoice) {
                dirtyFlags |= 0x8000000000000000L;
            }
            if ((dirtyFlags & 0x10018L) != 0) {
                if (secondaryReadTextWithoutVoice) {
                        dirtyFlags |= 1048576L;
                }
                else {
                        dirtyFlags |= 524288L;
                }
            }
            secondaryReadTextButtonVisibility = ((secondaryHasVoice) ? (View.VISIBLE) : (View.GONE));
            secondaryNoVoiceVisibility = ((secondaryReadTextWithoutVoice) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            secondaryReadTextButtonVisibility = 0;
            secondaryNoVoiceVisibility = 0;
        }

        int primaryWritingErrorVisibility;
        // The error is forced off unless the primary side is a writing node: an error flag of true
        // on a text node still yields GONE.
        if ((dirtyFlags & 0x10803L) != 0) {
            if (!contentIsPrimaryWritingNode) {
                primaryWritingError = false;
            }
            if ((dirtyFlags & 0x10803L) != 0) {
                if (primaryWritingError) {
                        dirtyFlags |= 1125899906842624L;
                }
                else {
                        dirtyFlags |= 562949953421312L;
                }
            }
            // read primaryWritingError ? View.VISIBLE : View.GONE
            primaryWritingErrorVisibility = ((primaryWritingError) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            primaryWritingErrorVisibility = 0;
        }

        // read (content.isSecondaryWritingNode && secondaryWritingError) ? View.VISIBLE : View.GONE
        int secondaryWritingErrorVisibility = (dirtyFlags & 0x18081L) != 0 && (!contentIsSecondaryWritingNode || !secondaryWritingError) ? View.GONE : View.VISIBLE;

        int primaryNoVoiceVisibility;
        int primaryReadTextButtonVisibility;
        // Example: ReadText with primaryHasVoice false gives no-voice VISIBLE and button GONE;
        // with true, the reverse; any other type hides both.
        if ((dirtyFlags & 0x10024L) != 0) {
            primaryNoVoiceVisibility = ((primarySoundIsReadText && primaryReadTextWithoutVoice) ? (View.VISIBLE) : (View.GONE));
            primaryReadTextButtonVisibility = ((!primarySoundIsReadText || !primaryHasVoice) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            primaryNoVoiceVisibility = 0;
            primaryReadTextButtonVisibility = 0;
        }

        int primaryTextNodeVisibility;
        // A side is a text node when it is neither an image nor a sound node; the writing flag
        // plays no part, so a writing node can show its text layout too.
        if ((dirtyFlags & 0x10301L) != 0) {
            // read !(content.isPrimaryImageNode || content.isPrimarySoundNode)
            boolean primaryIsTextNode = !(contentIsPrimaryImageNode || contentIsPrimarySoundNode);
            if ((dirtyFlags & 0x10301L) != 0) {
                if (primaryIsTextNode) {
                        dirtyFlags |= 262144L;
                }
                else {
                        dirtyFlags |= 131072L;
                }
            }
            primaryTextNodeVisibility = ((primaryIsTextNode) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            primaryTextNodeVisibility = 0;
        }

        int secondaryTextNodeVisibility;
        // Example: a secondary image node or sound node hides the text layout; with both flags
        // false it shows.
        if ((dirtyFlags & 0x13001L) != 0) {
            // read !(content.isSecondaryImageNode || content.isSecondarySoundNode)
            boolean secondaryIsTextNode = !(contentIsSecondaryImageNode || contentIsSecondarySoundNode);
            if ((dirtyFlags & 0x13001L) != 0) {
                if (secondaryIsTextNode) {
                        dirtyFlags |= 17179869184L;
                }
                else {
                        dirtyFlags |= 8589934592L;
                }
            }
            secondaryTextNodeVisibility = ((secondaryIsTextNode) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            secondaryTextNodeVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x10024L) != 0) {
            this.mboundView10.setVisibility(primaryNoVoiceVisibility);
            this.primaryReadTextButton.setVisibility(primaryReadTextButtonVisibility);
        }
        if ((dirtyFlags & 0x10803L) != 0) {
            this.mboundView12.setVisibility(primaryWritingErrorVisibility);
        }
        if ((dirtyFlags & 0x13001L) != 0) {
            this.mboundView14.setVisibility(secondaryTextNodeVisibility);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.mboundView18.setVisibility(secondarySoundNodeVisibility);
        }
        if ((dirtyFlags & 0x10301L) != 0) {
            this.mboundView2.setVisibility(primaryTextNodeVisibility);
        }
        if ((dirtyFlags & 0x10018L) != 0) {
            this.mboundView22.setVisibility(secondaryNoVoiceVisibility);
            this.secondaryReadTextButton.setVisibility(secondaryReadTextButtonVisibility);
        }
        if ((dirtyFlags & 0x18081L) != 0) {
            this.mboundView24.setVisibility(secondaryWritingErrorVisibility);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.mboundView6.setVisibility(primarySoundNodeVisibility);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.primaryImage.setVisibility(primaryImageVisibility);
            this.primaryLanguageSpinner.setVisibility(primaryLanguageSpinnerVisibility);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.primaryReadText.setVisibility(primaryReadTextVisibility);
            // Title text and visibility are written together; the voice spinner reuses the
            // read-text visibility.
            TextViewBindingAdapter.setText(this.primarySoundTitle, primarySoundTitleText);
            this.primarySoundTitle.setVisibility(primarySoundTitleVisibility);
            this.primaryVoiceSpinner.setVisibility(primaryReadTextVisibility);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, contentPrimaryText);
        }
        // Both text watchers are attached only when bit 0x10000 is set, which is the first pass
        // after construction and any pass after invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.primaryText, (TextViewBindingAdapter.BeforeTextChanged)null,
            (TextViewBindingAdapter.OnTextChanged)null,
            (TextViewBindingAdapter.AfterTextChanged)null,
            primaryTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondaryText, (TextViewBindingAdapter.BeforeTextChanged)null,
            (TextViewBindingAdapter.OnTextChanged)null,
            (TextViewBindingAdapter.AfterTextChanged)null,
            secondaryTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            this.primaryWriting.setVisibility(primaryWritingVisibility);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            this.secondaryImage.setVisibility(secondaryImageVisibility);
            this.secondaryLanguageSpinner.setVisibility(secondaryLanguageSpinnerVisibility);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            this.secondaryReadText.setVisibility(secondaryReadTextVisibility);
            TextViewBindingAdapter.setText(this.secondarySoundTitle, secondarySoundTitleText);
            this.secondarySoundTitle.setVisibility(secondarySoundTitleVisibility);
            this.secondaryVoiceSpinner.setVisibility(secondaryReadTextVisibility);
        }
        // The secondary text is written under content, secondaryText 0x4000 or invalidateAll.
        if ((dirtyFlags & 0x14001L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, contentSecondaryText);
        }
        // Applied under 0x18001, so a change of secondaryWritingError alone leaves the writing
        // view as it is.
        if ((dirtyFlags & 0x18001L) != 0) {
            this.secondaryWriting.setVisibility(secondaryWritingVisibility);
        }
    }
}
