/*
 * Concrete binding for the book title card. It maps the layout's views into eight slots and, on
 * executeBindings, shows the builder's name and description, toggles two unnamed views on the
 * book's public flag, and colors the card by the error flag. Setters store the value, set bit 0x1
 * or 0x2, notify observers and request a rebind. invalidateAll sets 0x4, which both masks 0x5 and
 * 0x6 contain, so the constructor's call fills every view once.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewEditBookTitleBindingImpl extends CardViewEditBookTitleBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.description_text, 6);
    sViewsWithIds.put(R.id.icon, 7);
  }
  @NonNull
  public final android.widget.TextView mboundView3;
  @NonNull
  public final android.widget.TextView mboundView4;

  // 0x1 builder, 0x2 error, 0x4 invalidateAll; higher bits mark evaluated branches
  public long mDirtyFlags = -1L;

  public CardViewEditBookTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public CardViewEditBookTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // Only the views that expressions write are untagged. setRootTag then gives the root this
    // binding's tag.
    this.cardView.setTag(null);
    this.descriptionTextShow.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.titleTextShow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Ids 10 and 28 are the same ids the setters pass to notifyPropertyChanged. A null for id 28
      // cannot be unboxed to boolean and throws NullPointerException.
      if (10 == variableId) {
          setBuilder((com.ralvomex.models.book.edit.BookBuilder) variable);
      }
      else if (28 == variableId) {
          setError((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBuilder(@Nullable com.ralvomex.models.book.edit.BookBuilder Builder) {
    this.mBuilder = Builder;
    synchronized(this) {
        // Bit 0x1 lies in 0x5, so a new builder rewrites the texts and visibility but not the card
        // color.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setError(boolean Error) {
    this.mError = Error;
    synchronized(this) {
        // Bit 0x2 lies only in 0x6, so toggling the error recolors the card and leaves the texts
        // alone.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and clears the mask under the lock, so a setter that runs during the pass sets its
        // bit again for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.ralvomex.models.book.edit.BookBuilder builder = mBuilder;
    com.ralvomex.models.book.Book builderBook = null;
    java.lang.String builderDescription = null;
    java.lang.String builderName = null;
    int builderBookIsPublicViewVISIBLEViewGONE = 0;
    boolean builderBookIsPublic = false;
    boolean error = mError;
    int builderBookIsPublicViewGONEViewVISIBLE = 0;
    int errorCardViewColorErrorCardViewColorWhite = 0;

    if ((dirtyFlags & 0x5L) != 0) {
              // With a null builder, or a builder whose book is null, the public flag falls back
              // to false and both strings stay null.
              if (builder != null) {
                  // read builder.book
                  builderBook = builder.getBook();
                  // read builder.description
                  builderDescription = builder.getDescription();
                  // read builder.name
                  builderName = builder.getName();
              }

              // read builder.book != null ? builder.book.public : false
              builderBookIsPublic = (builderBook != null) ? builderBook.isPublic() : false;
               // Bits 0x20 to 0x100 only record which branch of the public flag was taken. They
               // live in the local copy and never reach mDirtyFlags.
               if((dirtyFlags & 0x5L) != 0) {
                   if(builderBookIsPublic) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
               }
               if((dirtyFlags & 0x5L) != 0) {
                   if(!builderBookIsPublic) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
               }

              // read builder.book.public ? View.VISIBLE : View.GONE
              builderBookIsPublicViewVISIBLEViewGONE = ((builderBookIsPublic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read builder.book.public ? View.GONE : View.VISIBLE
            builderBookIsPublicViewGONEViewVISIBLE = ((builderBookIsPublic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
              if(error) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }

        // The color is looked up through cardView each time the error bit or invalidateAll is set.
        // Error true gives colorError, and false gives white.
        errorCardViewColorErrorCardViewColorWhite = error ? getColorFromResource(cardView, R.color.colorError) : getColorFromResource(cardView, android.R.color.white);
    }

    if ((dirtyFlags & 0x6L) != 0) {
        cardView.setCardBackgroundColor(errorCardViewColorErrorCardViewColorWhite);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextShow, builderDescription);
        // The two views are exclusive. A public book shows slot 3 and hides slot 4, while a
        // private or missing book does the reverse, and GONE also frees their layout space.
        this.mboundView3.setVisibility(builderBookIsPublicViewVISIBLEViewGONE);
        this.mboundView4.setVisibility(builderBookIsPublicViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextShow, builderName);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and this never triggers a rebind.
    return false;
  }
}
