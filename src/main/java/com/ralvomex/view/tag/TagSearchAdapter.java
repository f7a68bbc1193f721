/*
 * Supplies tag suggestions to the completion field. The filter locates the '#'-prefixed word
 * around the cursor and asks the BookManager to search for it. The result callback refills the
 * shared tag list and notifies the list. The cursor comes from an optional SelectionListener,
 * otherwise the end of the text is used. TagCompletionTextView calls findHashTagPos too, so the
 * filtered span and the replaced span are found the same way.
 */
package com.ralvomex.view.tag;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ralvomex.managers.user.BookManager;
import com.ralvomex.models.tag.MxTag;

import java.util.ArrayList;
import java.util.List;

public class TagSearchAdapter extends BaseAdapter implements Filterable {

    public BookManager bookManager;
    /**
     * Last query passed on; an identical query is skipped, and because this starts empty a first
     * empty query does nothing.
     */
    public String currentQuery = "";
    /**
     * Backs getCount, getItem and getView; onSearchResult replaces its contents wholesale.
     */
    public ArrayList<MxTag> tags = new ArrayList<>();
    public Filter mFilter = new MyFilter(this);
    public SelectionListener selectionListener;


    public TagSearchAdapter(BookManager bookManager) {
        this.bookManager = bookManager;
    }

    /**
     * Receives search results; a null list leaves the suggestions empty.
     */
    private void onSearchResult(List<MxTag> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        tags.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the '#' position and the exclusive span end, or (-1, -1) when no '#' comes before
     * start; start must not exceed the text length.
     */
    public Pair<Integer, Integer> findHashTagPos(CharSequence filterText, int start, int end) {
        final String HASH_TAG = "#";
        // find hashtag before cursor
        int hashPos = start - 1;
        while (hashPos >= 0) {
            if (filterText.charAt(hashPos) == HASH_TAG.charAt(0)) {
                break;
            }
            hashPos--;
        }
        if (hashPos < 0) {
            return new Pair<>(-1, -1);
        }
        // Extends from end while the text from '#' up to i passes MxTag.isValid, and steps back
        // one at the first failure. When end equals the length the loop does not run: "hi #foo"
        // with the cursor at 7 gives (3, 7).
        int i = end;
        while (i < filterText.length()) {
            String subStr = filterText.subSequence(hashPos, i).toString();
            if (!MxTag.isValid(subStr)) {
                i--;
                break;
            }
            i++;
        }
        return new Pair<>(hashPos, i);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the tag's own id.
        return tags.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        } else {
            view = convertView;
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(tags.get(position).tag);
        return view;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Results arrive through onSearchResult; an empty query clears the list directly instead of
     * searching.
     */
    public void getSuggestions(String query) {
        if (query.equals(currentQuery)) {
            return;
        }
        currentQuery = query;
        if (query.isEmpty()) {
            tags.clear();
            notifyDataSetChanged();
        } else {
            bookManager.searchTag(query, this::onSearchResult);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public static class MyFilter extends Filter {
        public final TagSearchAdapter mAdapter;

        public MyFilter(TagSearchAdapter adapter) {
            mAdapter = adapter;
        }

        /**
         * Runs under the framework Filter. The completion text excludes the '#': "hi #foo" gives
         * (3, 7) and then "foo".
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint == null) {
                return filterResults;
            }

            Pair<Integer, Integer> pos;
            if (mAdapter.selectionListener == null) {
                pos = mAdapter.findHashTagPos(constraint, constraint.length(), constraint.length());
            } else {
                pos = mAdapter.findHashTagPos(constraint, mAdapter.selectionListener.selectionStart(),
                        mAdapter.selectionListener.selectionEnd());
            }

            // These are the same span checks replaceText uses before replacing.
            if (pos.first >= 0 && (pos.second - pos.first) >= 1 && pos.second <= constraint.length()) {
                String completionText = constraint.toString().substring(pos.first + 1,
                        pos.second);
                if (!MxTag.isValid(completionText)) {
                    return filterResults;
                }

                mAdapter.getSuggestions(completionText);
                // Count and values are read from the shared list as it stands right after
                // getSuggestions returns.
                filterResults.count = mAdapter.getCount();
                filterResults.values = mAdapter.tags;
                return filterResults;
            } else {
                return filterResults;
            }
        }

        /**
         * Left empty; the list view is refreshed by the adapter's notifyDataSetChanged calls
         * instead.
         */
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

        }
    }

    /**
     * Lets the host report the field's current selection, so tags in the middle of the text can be
     * completed.
     */
    public interface SelectionListener {
        int selectionStart();

        int selectionEnd();
    }
}
