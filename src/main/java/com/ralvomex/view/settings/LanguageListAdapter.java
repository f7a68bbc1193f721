/*
 * Holds the user's ordered language list for a RecyclerView, pairing each Language with a 1-based
 * priority and the Locale looked up from the LangManager. The nested TouchHelper, attached through
 * getItemTouchHelper, turns vertical drags into move calls and horizontal swipes into remove
 * calls. Both calls keep each row's priority equal to its position plus one. add(List) fills the
 * list in the given order, while add(Language, int) appends a single entry and skips any language
 * already present.
 */
package com.ralvomex.view.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;
import com.ralvomex.databinding.CardViewLanguageBinding;
import com.ralvomex.managers.LangManager;
import com.ralvomex.models.core.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageListAdapter
        extends RecyclerView.Adapter<LanguageListAdapter.ViewHolder> {

    public static class Data {
        public final Language mLanguage;
        /**
         * Not final, because move and remove renumber it in place.
         */
        public int mPriority;
        public final Locale mLocale;

        public Data(Language language, int priority, Locale locale) {
            mLanguage = language;
            mPriority = priority;
            mLocale = locale;
        }
    }

    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public CardViewLanguageBinding mBinding;

        public ViewHolder(CardViewLanguageBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public static class TouchHelper extends ItemTouchHelper.Callback {
        public final LanguageListAdapter mAdapter;

        public TouchHelper(LanguageListAdapter adapter) {
            super();
            mAdapter = adapter;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // makeFlag shifts each set of directions into the bits for its action state, and the
            // results are OR-ed into one value: left or right for swipes, up or down for drags.
            return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT) |
                    makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, swipeFlags) |
                    makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder source,
                              @NonNull RecyclerView.ViewHolder target) {
            mAdapter.move(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // Keep at least one language in the list
            if (mAdapter.getItemCount() <= 1) {
                // With one row left the swipe is undone: notifyItemChanged rebinds row 0, so the
                // swiped-out view is redrawn in place.
                mAdapter.notifyItemChanged(0);
            } else {
                mAdapter.remove(viewHolder.getAdapterPosition());
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }
    }

    public ArrayList<Data> mDataSet;
    public final ItemTouchHelper mItemTouchHelper;
    public LangManager mLangManager;

    public LanguageListAdapter(LangManager lm) {
        super();
        mDataSet = new ArrayList<>();
        mItemTouchHelper = new ItemTouchHelper(new TouchHelper(this));
        mLangManager = lm;
    }

    public void add(List<Language> list) {
        // Priorities follow the order of the given list, starting at 1, so three languages get 1,
        // 2 and 3.
        int priority = 1;
        for (Language lang : list) {
            Locale locale = mLangManager.getLocale(lang.id);
            mDataSet.add(new Data(lang, priority++, locale));
        }
        notifyDataSetChanged();
    }

    public void add(Language lang, int priority) {
        // The duplicate check uses Language.equals; a language already in the list is ignored and
        // no notification is sent.
        for (Data data : mDataSet) {
            if (data.mLanguage.equals(lang)) {
                return;
            }
        }

        Locale locale = mLangManager.getLocale(lang.id);
        mDataSet.add(new Data(lang, priority, locale));
        notifyItemInserted(mDataSet.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public ItemTouchHelper getItemTouchHelper() {
        return mItemTouchHelper;
    }

    public List<Language> getLanguages() {
        ArrayList<Language> list = new ArrayList<>();
        for (Data data : mDataSet) {
            list.add(data.mLanguage);
        }
        return list;
    }

    /**
     * Out-of-range positions are ignored. Rows between the two positions shift by one, and the
     * moved row takes priority destPos + 1. For four rows with priorities 1 to 4, move(3, 1)
     * raises rows 1 and 2 to 3 and 4 and gives the moved row 2. move(1, 3) lowers rows 2 and 3 to
     * 2 and 3 and gives the moved row 4.
     */
    public void move(int srcPos, int destPos) {
        if (srcPos < 0 || destPos < 0 ||
                srcPos >= mDataSet.size() || destPos >= mDataSet.size()) {
            return;
        }

        for (int i = destPos; i < srcPos; ++i) {
            mDataSet.get(i).mPriority++;
        }
        for (int i = srcPos + 1; i <= destPos; ++i) {
            mDataSet.get(i).mPriority--;
        }
        Data toMove = mDataSet.remove(srcPos);
        toMove.mPriority = destPos + 1;
        mDataSet.add(destPos, toMove);
        notifyItemMoved(srcPos, destPos);
        // These two change notifications rebind the rows at both ends, so their shown priorities
        // are redrawn.
        notifyItemChanged(srcPos);
        notifyItemChanged(destPos);
    }

    public void remove(int position) {
        if (position < 0 || position >= mDataSet.size()) {
            return;
        }

        // Renumbering starts at the removed row itself, which is then discarded; for priorities 1,
        // 2, 3, 4, remove(1) leaves 1, 2, 3.
        for (int i = position; i < mDataSet.size(); ++i) {
            mDataSet.get(i).mPriority--;
        }
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Data data = mDataSet.get(position);

        holder.mBinding.setData(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        CardViewLanguageBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(
                        parent.getContext()), R.layout.card_view_language, parent, false);
        return new ViewHolder(binding);
    }
}
