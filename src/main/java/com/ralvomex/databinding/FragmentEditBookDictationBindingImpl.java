/*
 * Sets the dictation editor's visibilities and sound title from a Sound and a hasVoice flag. The
 * setters set bit 0x1 (hasVoice) or 0x2 (sound) and request a rebind. executeBindings snapshots
 * and clears the bits, then derives: readText and voiceSpinner are visible only for ReadText
 * sounds, soundTitle only for File sounds, the button only for ReadText when hasVoice is true, and
 * mboundView4 only for ReadText when hasVoice is false. Bits above 0x4 are set only on the local
 * copy inside executeBindings.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.sound.Sound;

public class FragmentEditBookDictationBindingImpl extends FragmentEditBookDictationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expressions take slots 6 to 10. The root is slot 0 and the bound views are
        // slots 1 to 5.
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.sound_type_spinner, 7);
        sViewsWithIds.put(R.id.sound_view, 8);
        sViewsWithIds.put(R.id.dictationText, 9);
        sViewsWithIds.put(R.id.explanation, 10);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public FragmentEditBookDictationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, one slot for each index 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentEditBookDictationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: button is slot 3, readText slot 1,
        // voiceSpinner slot 2 and soundTitle slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (com.ralvomex.view.sound.SoundView) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.readText.setTag(null);
        this.soundTitle.setTag(null);
        this.voiceSpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and the 0x6 masks, so every view is updated on the next
                // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            // The cast unboxes the value, so passing a null variable here throws
            // NullPointerException.
            setHasVoice((boolean) variable);
        }
        else if (160 == variableId) {
            setSound((com.ralvomex.models.sound.Sound) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasVoice(boolean HasVoice) {
        this.mHasVoice = HasVoice;
        synchronized(this) {
            // The OR keeps a pending sound change: calling setSound and then setHasVoice leaves
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSound(@Nullable Sound Sound) {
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
            // Taking and clearing the bits under the lock lets a setter that runs during the
            // update trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean hasVoice = mHasVoice;
        com.ralvomex.models.sound.Sound sound = mSound;
        // sound.title
        java.lang.String soundTitle = null;
        // sound.title.isEmpty()
        boolean soundTitleIsEmpty = false;
        // sound.type == Sound.Type.ReadText
        boolean soundTypeEnumReadText = false;
        // sound.type == Sound.Type.File ? View.VISIBLE : View.GONE
        int soundTypeEnumFileViewVISIBLEViewGONE = 0;
        // sound.type == Sound.Type.ReadText ? View.VISIBLE : View.GONE
        int soundTypeEnumReadTextViewVISIBLEViewGONE = 0;

        // 0x7 is true when any input changed. The type comparison below is needed even for a
        // change to hasVoice alone, because the button and mboundView4 depend on both inputs.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {


                    // With a null sound the title stays null and soundTitleIsEmpty stays false, so
                    // the title is cleared rather than replaced by the placeholder.
                    if (sound != null) {
                        // read sound.title
                        soundTitle = sound.getTitle();
                    }


                    if (soundTitle != null) {
                        // read sound.title.isEmpty()
                        soundTitleIsEmpty = soundTitle.isEmpty();
                    }
                    if(soundTitleIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
            }
            // sound.type
            Sound.Type soundType = null;
            // The type is read outside the 0x6 test because the hasVoice-driven views also need
            // it.
            if (sound != null) {
                // read sound.type
                soundType = sound.getType();
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // read sound.type == Sound.Type.File
                    boolean soundTypeEnumFile = (soundType) == (Sound.Type.File);
                    if(soundTypeEnumFile) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }


                    // read soundTypeEnumFile ? View.VISIBLE : View.GONE
                    soundTypeEnumFileViewVISIBLEViewGONE = ((soundTypeEnumFile) ? (View.VISIBLE) : (View.GONE));
            }
            // read sound.type == Sound.Type.ReadText
            soundTypeEnumReadText = (soundType) == (Sound.Type.ReadText);
            if((dirtyFlags & 0x6L) != 0) {
                if(soundTypeEnumReadText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Bit 0x100 marks a ReadText sound. The test below needs it before it computes the
            // negation of hasVoice.
            if(soundTypeEnumReadText) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // read soundTypeEnumReadText ? View.VISIBLE : View.GONE
                    soundTypeEnumReadTextViewVISIBLEViewGONE = ((soundTypeEnumReadText) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // sound.type == Sound.Type.ReadText && !hasVoice
        boolean soundTypeEnumReadTextNotHasVoice = false;
        // Example: a ReadText sound with hasVoice false sets 0x100, so
        // soundTypeEnumReadTextNotHasVoice becomes true, mboundView4 is VISIBLE and the button is
        // GONE.
        if ((dirtyFlags & 0x1100L) != 0 && (dirtyFlags & 0x100L) != 0) {

                soundTypeEnumReadTextNotHasVoice = !hasVoice;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read sound.title.isEmpty() ? @string/tap_to_update : sound.title
                if (soundTitleIsEmpty) {
                    // An empty title is shown as the tap_to_update string, which is loaded through
                    // the soundTitle view's resources.
                    soundTitle = this.soundTitle.getResources().getString(R.string.tap_to_update);
                }
        }
        else {
            // Without a sound change the title is set to null, but it is never applied, because
            // the text update below also requires 0x6.
            soundTitle = null;
        }
        // hasVoice ? View.VISIBLE : View.GONE
        int hasVoiceViewVISIBLEViewGONE = 0;
        // soundTypeEnumReadTextNotHasVoice ? View.VISIBLE : View.GONE
        int soundTypeEnumReadTextNotHasVoiceViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x7L) != 0) {

                // the voice state only counts for Sound.Type.ReadText
                if (!soundTypeEnumReadText) {
                    soundTypeEnumReadTextNotHasVoice = false;
                    hasVoice = false;
                }
                if(soundTypeEnumReadTextNotHasVoice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // Example: a File sound with hasVoice true has had hasVoice forced to false above,
                // so the button is GONE.
                if(hasVoice) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }


                soundTypeEnumReadTextNotHasVoiceViewVISIBLEViewGONE = ((soundTypeEnumReadTextNotHasVoice) ? (View.VISIBLE) : (View.GONE));
                hasVoiceViewVISIBLEViewGONE = ((hasVoice) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // These two views depend on both inputs, so they are updated on any change, including
            // a change to hasVoice alone.
            this.button.setVisibility(hasVoiceViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(soundTypeEnumReadTextNotHasVoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // readText and voiceSpinner share the ReadText visibility, while soundTitle takes the
            // File visibility. For a null sound or any other type, all three are GONE.
            this.readText.setVisibility(soundTypeEnumReadTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundTitle, soundTitle);
            this.soundTitle.setVisibility(soundTypeEnumFileViewVISIBLEViewGONE);
            this.voiceSpinner.setVisibility(soundTypeEnumReadTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag bits: 0x1 hasVoice, 0x2 sound, 0x4 rebind all; higher bits are only set inside executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
