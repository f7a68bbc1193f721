/*
 * Binds a sound-editing screen to two variables, a voice flag and a Sound, and shows or hides its
 * controls according to the sound's type. The setters and invalidateAll record pending work as
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * and clears those bits, derives the visibilities and the title text, and writes only the views
 * whose inputs changed. Bit 0x1 follows the voice flag, 0x2 the sound and 0x4 a full refresh.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.sound.Sound;

public class FragmentEditBookSpeakingBindingImpl extends FragmentEditBookSpeakingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 11 of the bindings array. Slots 0 to 5 hold views that
     * mapBindings finds through their layout tags instead of an id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question_lang_spinner, 6);
        sViewsWithIds.put(R.id.question_text, 7);
        sViewsWithIds.put(R.id.spinner, 8);
        sViewsWithIds.put(R.id.speaking_text, 9);
        sViewsWithIds.put(R.id.sound_type_spinner, 10);
        sViewsWithIds.put(R.id.sound_view, 11);
    }
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView hintText;

    public FragmentEditBookSpeakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentEditBookSpeakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (com.ralvomex.view.sound.SoundView) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            );
        this.button.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.hintText = (android.widget.TextView) bindings[4];
        this.hintText.setTag(null);
        this.readText.setTag(null);
        this.soundTitle.setTag(null);
        this.voiceSpinner.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass sets every view even before any variable
        // is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two variable bits but inside both masks that
                // executeBindings tests (0x7 and 0x6), so every branch runs. For example, 0x4 &
                // 0x6 = 0x4, which is non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 40 routes to setHasVoice and 160 to setSound. Any other id returns false, telling the
        // caller this layout has no such variable. A wrongly typed value makes the cast throw, and
        // a null for id 40 throws on unboxing.
        if (40 == variableId) {
            setHasVoice((boolean) variable);
        }
        else if (160 == variableId) {
            setSound((Sound) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasVoice(boolean HasVoice) {
        // Only the 0x7 checks include bit 0x1, so a change to this flag alone updates the button
        // and hint visibility but skips the views tested with 0x6.
        this.mHasVoice = HasVoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSound(Sound Sound) {
        // Bit 0x2 is in every mask, so a new sound refreshes the title text and every visibility.
        this.mSound = Sound;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasVoice = mHasVoice;
        com.ralvomex.models.sound.Sound sound = mSound;
        java.lang.String soundSoundTitle = null;
        boolean soundTitleIsEmpty = false;
        com.ralvomex.models.sound.Sound.Type soundType = null;
        boolean soundTypeReadText = false;
        int soundTitleVisibility = 0;
        int readTextVisibility = 0;
        boolean readTextWithoutVoice = false;
        int hintTextVisibility = 0;
        int buttonVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null sound or a null title leaves soundTitleIsEmpty false and the text null. Only
            // an empty string later swaps in the tap_to_update text.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read sound.title
                    soundSoundTitle = (sound != null) ? sound.getTitle() : null;
                    // read sound.title.isEmpty()
                    soundTitleIsEmpty = (soundSoundTitle != null) ? soundSoundTitle.isEmpty() : false;
                // The high bits set here and below only record which branch was taken in this
                // pass. They live in the local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x6L) != 0) {
                    if(soundTitleIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

                    // read sound.type
                    soundType = (sound != null) ? sound.getType() : null;

            // soundType is read above for any dirty bit, but this block runs only for a sound
            // change or a full refresh. The title is visible only for the File type.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read sound.type == File
                    boolean soundTypeFile = (soundType) == (Sound.Type.File);
                if((dirtyFlags & 0x6L) != 0) {
                    if(soundTypeFile) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read sound.type == File ? View.VISIBLE : View.GONE
                    soundTitleVisibility = ((soundTypeFile) ? (View.VISIBLE) : (View.GONE));
            }

                    // read sound.type == ReadText
                    soundTypeReadText = (soundType) == (Sound.Type.ReadText);
            // The ReadText test is made for every dirty bit, because both the type-dependent views
            // and the voice-dependent views use it.
            if((dirtyFlags & 0x6L) != 0) {
                if(soundTypeReadText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // For ReadText, bit 0x100 is set, which lets !hasVoice be evaluated below. For
            // example, ReadText with hasVoice false sets 0x100, so readTextWithoutVoice becomes
            // true.
            if((dirtyFlags & 0x7L) != 0) {
                if(soundTypeReadText) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // voiceSpinner reuses this visibility, so the read text and the voice picker appear
            // together, and only for ReadText.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read sound.type == ReadText ? View.VISIBLE : View.GONE
                    readTextVisibility = ((soundTypeReadText) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            if ((dirtyFlags & 0x100L) != 0) {
                    // read !hasVoice
                    readTextWithoutVoice = !hasVoice;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read sound.title.isEmpty() ? @string/tap_to_update : sound.title
                if (soundTitleIsEmpty) {
                    // The placeholder is loaded through the soundTitle view's resources.
                    soundSoundTitle = this.soundTitle.getResources().getString(R.string.tap_to_update);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read sound.type == ReadText ? !hasVoice : false
                // read sound.type == ReadText ? hasVoice : false
                if (!soundTypeReadText) {
                    readTextWithoutVoice = false;
                    hasVoice = false;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(readTextWithoutVoice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(hasVoice) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // For a ReadText sound, hasVoice true shows the button and hides the hint, and
                // false does the reverse. The two are never visible together.
                hintTextVisibility = ((readTextWithoutVoice) ? (View.VISIBLE) : (View.GONE));
                buttonVisibility = ((hasVoice) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.button.setVisibility(buttonVisibility);
            this.hintText.setVisibility(hintTextVisibility);
        }
        // These views depend only on the sound. With only bit 0x1 set, 0x1 & 0x6 = 0, so they are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.readText.setVisibility(readTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundTitle, soundSoundTitle);
            this.soundTitle.setVisibility(soundTitleVisibility);
            this.voiceSpinner.setVisibility(readTextVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
