/*
 * Tracks which tag chips the user selects and opens the browser for them. Each chip is a CardView
 * whose view tag holds a list of MxTag, and several views may show the same list. Selecting a
 * group greys all its views and deselecting makes them transparent. A plain click outside action
 * mode opens the browser for that group and then clears the selection. A long click starts an
 * action mode that collects distinct tags up to MAX_SELECTION_SIZE, shows them in its title, and
 * offers send and backspace actions.
 */
package com.ralvomex.view.tag;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;

import com.ralvomex.R;
import com.ralvomex.models.tag.MxTag;
import com.ralvomex.view.browser.BrowserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class TagSelectionHelper {
    /**
     * Caps distinct tags, not groups: with [a,b] and [c] selected, adding [d,e] gives 5 tags, so
     * the oldest group [a,b] is dropped, leaving 3.
     */
    public static int MAX_SELECTION_SIZE = 3;
    public static int TAG_KEY = 1212;

    /**
     * Keys are the lists themselves, so lookup uses ArrayList equality: equal lists share one view
     * set, and a list changed after registration no longer finds its views.
     */
    public HashMap<ArrayList<MxTag>, Set<View>> tagViews = new HashMap<>();
    /**
     * Selected groups in selection order; index 0 is the oldest and is trimmed first.
     */
    public ArrayList<ArrayList<MxTag>> selectedTags = new ArrayList<>();
    public AppCompatActivity activity;
    public ActionMode actionMode;


    public TagSelectionHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Ending the action mode lets its destroy callback clear the selection. After this the
     * activity is null, and both startActionMode and startTagActivity need it.
     */
    public void finish() {
        if (actionMode != null) {
            actionMode.finish();
        }
        activity = null;
        selectedTags.clear();
        tagViews.clear();
    }

    /**
     * The group must already be registered through addTagView, because its view set is read from
     * tagViews.
     */
    private void add(View tagView) {
        ArrayList<MxTag> tags = getTags(tagView);
        selectedTags.add(tags);
        for (View view : tagViews.get(tags)) {
            ((CardView) view).setCardBackgroundColor(Color.LTGRAY);
        }
        while (getSelectedTags().size() > MAX_SELECTION_SIZE) {
            remove();
        }

        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    /**
     * Flattens the groups into distinct tags, keeping first-seen order and relying on MxTag
     * equality.
     */
    private ArrayList<MxTag> getSelectedTags() {
        ArrayList<MxTag> result = new ArrayList<>();
        Set<MxTag> tagsInSet = new HashSet<>();

        for (ArrayList<MxTag> tags : selectedTags) {
            for (MxTag tag : tags) {
                if (tagsInSet.contains(tag)) {
                    continue;
                }

                tagsInSet.add(tag);
                result.add(tag);
            }
        }

        return result;
    }

    /**
     * A view whose tag is not a list yields an empty group.
     */
    private ArrayList<MxTag> getTags(View view) {
        Object tag = view.getTag();
        if (tag instanceof ArrayList) {
            return (ArrayList<MxTag>) tag;
        }
        return new ArrayList<>();
    }

    public void addTagView(ArrayList<MxTag> tags, View view) {
        // Click handlers read the group back from this view tag.
        view.setTag(tags);
        if (!tagViews.containsKey(tags)) {
            tagViews.put(tags, new HashSet<>());
        }
        tagViews.get(tags).add(view);
        view.setOnLongClickListener(this::onTagLongClick);
        view.setOnClickListener(this::onTagClick);
    }

    private void onTagClick(View view) {
        ArrayList<MxTag> tags = getTags(view);
        // The contains check uses list equality, so a click on any view showing an equal list
        // toggles that group.
        if (selectedTags.contains(tags)) {
            remove(selectedTags.indexOf(tags));
        } else {
            add(view);

            // Outside action mode a click is one-shot: open the browser, then deselect, which
            // resets the view colors.
            if (actionMode == null) {
                startTagActivity();
                while (!getSelectedTags().isEmpty()) {
                    remove();
                }
            }
        }
    }

    private boolean onTagLongClick(View view) {
        // Any existing mode is ended first, so its destroy callback deselects the old groups.
        if (actionMode != null) {
            actionMode.finish();
        }
        startActionMode();

        // Adding after the mode starts lets invalidate refresh the title with this group.
        add(view);

        return true;
    }

    private void remove() {
        remove(0);
    }

    private void remove(int position) {
        // Views are recolored from the map, so the group must still be registered.
        ArrayList<MxTag> tags = selectedTags.remove(position);
        for (View view : tagViews.get(tags)) {
            ((CardView) view).setCardBackgroundColor(Color.TRANSPARENT);
        }
        // With no groups left, finish() is called and invalidate() is skipped.
        if (selectedTags.isEmpty() && actionMode != null) {
            actionMode.finish();
            return;
        }

        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Clears the selection list before starting the mode, so the new mode begins with no groups.
     */
    private void startActionMode() {
        selectedTags.clear();
        actionMode = activity.startSupportActionMode(new ActionModeCallback());
    }

    private void startTagActivity() {
        if (selectedTags.isEmpty()) {
            return;
        }
        ArrayList<String> tagMsg = new ArrayList<>();

        // Tag names go in the same distinct, first-seen order as the title.
        for (MxTag tag : getSelectedTags()) {
            tagMsg.add(tag.tag);
        }
        // When the host is a BrowserActivity it opens the tags itself; otherwise the companion's
        // openWithTag is used.
        if (activity instanceof BrowserActivity) {
            ((BrowserActivity) activity).openTag(tagMsg);
        } else {
            BrowserActivity.Companion.openWithTag(activity, tagMsg);
        }
    }

    public void removeAllTagViews() {
        // Ending the mode first lets its destroy callback recolor the selected views while they
        // are still in the map.
        if (actionMode != null) {
            actionMode.finish();
        }
        tagViews.clear();
    }

    public class ActionModeCallback implements ActionMode.Callback {

        private ActionModeCallback() {
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.select_tag_action_mode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Each distinct tag's toString is appended with no separator, in selection order.
            StringBuilder title = new StringBuilder();
            Set<MxTag> tagsInSet = new HashSet<>();

            for (int i = 0; i < selectedTags.size(); i++) {
                for (MxTag tag : selectedTags.get(i)) {
                    if (tagsInSet.contains(tag)) {
                        continue;
                    }

                    tagsInSet.add(tag);
                    title.append(tag.toString());
                }
            }

            mode.setTitle(title.toString());

            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Ignores clicks once the mode has been torn down.
            if (actionMode == null) {
                return false;
            }
            switch (item.getItemId()) {
                case R.id.action_send:
                    startTagActivity();
                    return true;
                // Backspace drops the most recent group; removing the last one ends the mode.
                case R.id.action_bs:
                    if (!selectedTags.isEmpty()) {
                        remove(selectedTags.size() - 1);
                    }
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Nulling actionMode first keeps remove from calling finish or invalidate on the
            // ending mode.
            actionMode = null;
            while (!getSelectedTags().isEmpty()) {
                remove();
            }
        }
    }
}
