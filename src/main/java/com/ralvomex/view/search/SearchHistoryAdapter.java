/*
 * Shows saved searches as cards and reports a tapped card to an optional OnSelectedListener.
 * setDataset replaces the whole list. Each bound card carries its SearchHistory as its view tag,
 * and onViewClicked reads that tag back. This means the listener receives the entry the card shows
 * at tap time, even after views have been recycled.
 */
package com.ralvomex.view.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;
import com.ralvomex.databinding.CardViewSearchHistoryBinding;
import com.ralvomex.models.search.SearchHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class SearchHistoryAdapter
        extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    public interface OnSelectedListener {
        void onSelected(SearchHistory history);
    }

    public ArrayList<SearchHistory> mDataset;
    public final OnSelectedListener mListener;

    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public CardViewSearchHistoryBinding mBinding;

        public ViewHolder(CardViewSearchHistoryBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public SearchHistoryAdapter(OnSelectedListener listener) {
        mDataset = new ArrayList<>();
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Runs for a card click; when the listener is null, the click does nothing.
     */
    public void onViewClicked(View view) {
        SearchHistory history = (SearchHistory) view.getTag();
        if (mListener != null) {
            mListener.onSelected(history);
        }
    }

    /**
     * A null argument leaves the list empty instead of failing, and the full-list notification
     * redraws every card.
     */
    public void setDataset(List<SearchHistory> allHistory) {
        mDataset.clear();
        if (allHistory != null) {
            mDataset.addAll(allHistory);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchHistory hist = mDataset.get(position);

        // A new PrettyTime is anchored at the current moment on each bind, so relative text such
        // as "5 minutes ago" is computed against the time the row is drawn, in the device's
        // default locale.
        PrettyTime p = new PrettyTime(new Date(), Locale.getDefault());
        holder.mBinding.dateTime.setText(p.format(hist.searchDateTime.toDate()));

        holder.mBinding.cardView.setOnClickListener(this::onViewClicked);

        holder.mBinding.setHist(hist);
        holder.mBinding.cardView.setTag(hist);
        // Forces the data binding to apply now, so a recycled card does not briefly show its
        // previous entry.
        holder.mBinding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        CardViewSearchHistoryBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(
                        parent.getContext()), R.layout.card_view_search_history, parent, false);
        return new ViewHolder(binding);
    }
}
