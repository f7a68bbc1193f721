/*
 * Models a tree of book collections. Each node holds its own Info, a ParentInfo that places it
 * inside its parent, a list of child collections and a list of book entries. Children and entries
 * share one priority sequence. The mutators insert items by priority and then call updatePriority,
 * which renumbers both lists as one merged sequence from 1, so both lists must stay sorted by
 * priority. Lookups such as find and findBookEntry walk the tree depth-first, checking a node
 * before its children. copy makes a copy through a Gson round trip, and equality and hashing use
 * info.id alone.
 */
package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.Gson;
import com.ralvomex.MxApp;
import com.ralvomex.R;
import com.ralvomex.managers.user.op.IdGenerator;
import com.ralvomex.util.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Every non-private field is mapped, which is why the JSON mapper reads and writes info,
 * parentInfo, depth, children and entries.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookCollection implements Serializable {

    /**
     * The negative ids are reserved. ROOT_ID and CREATED_BOOKS_ID mark the two special collections
     * that isRoot, isCreatedBooks and getTitle test for, and INVALID_ID marks an id that has not
     * been set.
     */
    public static final long ROOT_ID = -1;
    public static final long CREATED_BOOKS_ID = -2;
    public static final long INVALID_ID = -3;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info {
        public long id = INVALID_ID;
        public long userId = -1;
        public String title = "";
        public String description = "";
        public DateTime createdAt;
    }

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class ParentInfo {
        /**
         * Holds the parent collection's id, which addChild sets.
         */
        public long collectionId = INVALID_ID;
        public long childId = INVALID_ID;
        /**
         * The position of this collection within its parent's merged sequence of children and
         * entries.
         */
        public int priority = 0;
    }

    public Info info;
    public ParentInfo parentInfo;
    /**
     * No method in this class changes depth from 0; it is only copied in and out by serialization.
     */
    public int depth;
    public ArrayList<BookCollection> children;
    public ArrayList<BookCollectionEntry> entries;

    /**
     * After construction every sub-object and list is non-null, and most methods dereference them
     * without checking. JSON parsing can still set them to null.
     */
    public BookCollection() {
        this.info = new Info();
        this.parentInfo = new ParentInfo();
        this.depth = 0;
        this.children = new ArrayList<>();
        this.entries = new ArrayList<>();
    }

    public BookCollection(long collectionId) {
        this();
        this.info.id = collectionId;
    }

    public boolean isValid() {
        return info != null  && info.id != INVALID_ID;
    }

    public boolean isRoot() {
        return info.id == ROOT_ID;
    }

    public boolean isCreatedBooks() {
        return info.id == CREATED_BOOKS_ID;
    }

    public boolean isSpecial() {
        return isRoot() || isCreatedBooks();
    }

    public int getTotalContentCount() {
        return children.size() + entries.size();
    }

    /**
     * Replaces any existing entry with the same collectionId and bookId. The new entry then goes
     * before the first entry with a strictly greater priority, so on a tie it lands after the
     * existing ones. For example, with priorities [1,2,3] and a new entry at 2, it is inserted at
     * index 2 and renumbering gives 1..4. The method always returns true.
     */
    public boolean putEntry(BookCollectionEntry newEntry) {
        {
            BookCollectionEntry delEntry = null;
            for (BookCollectionEntry entry: entries) {
                if (newEntry.info.collectionId == entry.info.collectionId
                        && newEntry.info.bookId == entry.info.bookId) {
                    delEntry = entry;
                    break;
                }
            }
            if (delEntry != null) {
                entries.remove(delEntry);
            }
        }
        // If no entry has a greater priority, i ends at size() and the new entry is appended.
        int i;
        for (i = 0; i < entries.size(); i++) {
            if (entries.get(i).info.priority > newEntry.info.priority) {
                break;
            }
        }
        entries.add(i, newEntry);
        updatePriority();
        return true;
    }

    /**
     * Removes the first entry with a matching collectionId and bookId, then returns at once.
     * Because it returns straight after the removal, iteration never continues on the changed
     * list.
     */
    public boolean removeEntry(BookCollectionEntry delEntry) {
        for (BookCollectionEntry entry: entries) {
            if (delEntry.info.collectionId == entry.info.collectionId
                    && delEntry.info.bookId == entry.info.bookId) {
                entries.remove(entry);
                updatePriority();
                return true;
            }
        }
        return false;
    }

    /**
     * Points the child's parent link at this collection and replaces any child with the same id.
     * Unlike putEntry, it inserts before the first child whose priority is greater than or equal
     * to the new child's, so on a tie the new child goes ahead. For example, with children at
     * [1,3] and a new child at 3, it is inserted at index 1.
     */
    public void addChild(BookCollection newChild) {
        newChild.parentInfo.collectionId = this.info.id;
        {
            int delIndex = -1;
            for (int i = 0; i < children.size(); i++) {
                if (newChild.info.id == this.children.get(i).info.id) {
                    delIndex = i;
                    break;
                }
            }
            if (delIndex >= 0) {
                children.remove(delIndex);
            }
        }
        int i;
        for (i = 0; i < children.size(); i++) {
            if (newChild.parentInfo.priority <= children.get(i).parentInfo.priority) {
                break;
            }
        }
        children.add(i, newChild);
        updatePriority();
    }

    // Moves the entry and/or child holding fromPriority next to the item holding toPriority.
    public boolean move(int fromPriority, int toPriority) {
        // Returns true at once without checking that any item holds this priority.
        if (fromPriority == toPriority) {
            return true;
        }
        // Removes the first entry and the first child at fromPriority. Both can match only when
        // the two lists have not been renumbered together.
        BookCollectionEntry targetEntry = null;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).info.priority == fromPriority) {
                targetEntry = entries.remove(i);
                break;
            }
        }
        BookCollection targetChild = null;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).parentInfo.priority == fromPriority) {
                targetChild = children.remove(i);
                break;
            }
        }
        // When moving up (from > to), the item goes before the one at toPriority, and when moving
        // down it goes after it. For example, entries [1,2,3,4] with move(1,3) become [2,3,1,4],
        // and renumbering gives the moved entry priority 3. If toPriority belongs to an item in
        // the other list, the item goes before the first greater priority, or is appended if there
        // is none.
        if (targetEntry != null) {
            boolean add = false;
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).info.priority == toPriority) {
                    if (fromPriority > toPriority) {
                        entries.add(i, targetEntry);
                    } else {
                        entries.add(i + 1, targetEntry);
                    }
                    add = true;
                    break;
                } else if (entries.get(i).info.priority > toPriority) {
                    entries.add(i, targetEntry);
                    add = true;
                    break;
                }
            }
            if (!add) {
                entries.add(targetEntry);
            }
        }
        if (targetChild != null) {
            boolean add = false;
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).parentInfo.priority == toPriority) {
                    if (fromPriority > toPriority) {
                        children.add(i, targetChild);
                    } else {
                        children.add(i + 1, targetChild);
                    }
                    add = true;
                    break;
                } else if (children.get(i).parentInfo.priority > toPriority) {
                    children.add(i, targetChild);
                    add = true;
                    break;
                }
            }
            if (!add) {
                children.add(targetChild);
            }
        }
        // Renumbering runs even when nothing matched, and the method returns false only when
        // neither list held fromPriority.
        updatePriority();
        if (targetEntry == null && targetChild == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Matches by info.id and does nothing when the child is absent, though the priorities are
     * still renumbered.
     */
    public void removeChild(BookCollection delChild) {
        for (int i = 0; i < children.size(); i++) {
            if (delChild.info.id == this.children.get(i).info.id) {
                children.remove(i);
                break;
            }
        }
        updatePriority();
    }

    /**
     * The two special collections take localized titles from MxApp.context's resources instead of
     * info.title.
     */
    public String getTitle() {
        if (info.id == ROOT_ID) {
            return MxApp.context.getString(R.string.library);
        } else if (info.id == CREATED_BOOKS_ID) {
            return MxApp.context.getString(R.string.created_books);
        } else {
            return info.title;
        }
    }

    /**
     * Returns 0 for an empty collection. Right after updatePriority it equals size().
     */
    public int getMaxPriority() {
        int maxPriority = 0;
        for (BookCollection child: children) {
            if (maxPriority < child.parentInfo.priority) {
                maxPriority = child.parentInfo.priority;
            }
        }
        for (BookCollectionEntry entry: entries) {
            if (maxPriority < entry.info.priority) {
                maxPriority = entry.info.priority;
            }
        }
        return maxPriority;
    }

    /**
     * Searches this collection's entries first and then the child collections depth-first. It
     * skips entries whose isSpecial() is true and skips the root and created-books children
     * entirely.
     */
    public BookCollectionEntry findNormalEntry(long bookId) {
        for (BookCollectionEntry entry: entries) {
            if (entry.isSpecial()) continue;
            if (entry.info.bookId == bookId) {
                return entry;
            }
        }
        for (BookCollection child: children) {
            if (child.isSpecial()) continue;
            BookCollectionEntry entry = child.findNormalEntry(bookId);
            if (entry != null && !entry.isSpecial()) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns the first entry for bookId in depth-first order, special entries and collections
     * included, or null if there is none.
     */
    public BookCollectionEntry findBookEntry(long bookId) {
        for (BookCollectionEntry entry: entries) {
            if (entry.info.bookId == bookId) {
                return entry;
            }
        }
        for (BookCollection child: children) {
            BookCollectionEntry entry = child.findBookEntry(bookId);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Appends every match in the subtree to the caller's list without clearing it first, so
     * repeated calls add to the results.
     */
    public void findBookEnties(long bookId, List<BookCollectionEntry> result) {
        for (BookCollectionEntry entry: entries) {
            if (entry.info.bookId == bookId) {
                result.add(entry);
            }
        }
        for (BookCollection child: children) {
            child.findBookEnties(bookId, result);
        }
    }

    /**
     * Checks only this collection's own entries, by collectionId and bookId, and does not look
     * into children.
     */
    public boolean contains(BookCollectionEntry content) {
        for (BookCollectionEntry entry: entries) {
            if (content.info.collectionId == entry.info.collectionId
                    && content.info.bookId == entry.info.bookId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns this node if its id matches, otherwise the first match found depth-first among the
     * children, or null.
     */
    public BookCollection find(long id) {
        if (info.id == id) {
            return this;
        }
        for (BookCollection child: children) {
            BookCollection result = child.find(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Replaces every id in the subtree for which idGenerator.getActual returns a non-null value:
     * this node's id, its parent links, and each entry's collectionId, bookId and book.id. Each
     * entry's book must be non-null. Returns true if any id anywhere in the subtree was replaced.
     */
    public boolean updateIds(IdGenerator idGenerator) {
        boolean update = false;

        Long cId = idGenerator.getActual(info.id);
        if (cId != null) {
            info.id = cId;
            update = true;
        }
        cId = idGenerator.getActual(parentInfo.collectionId);
        if (cId != null) {
            parentInfo.collectionId = cId;
            update = true;
        }
        cId = idGenerator.getActual(parentInfo.childId);
        if (cId != null) {
            parentInfo.childId = cId;
            update = true;
        }

        for (BookCollectionEntry entry: entries) {
            cId = idGenerator.getActual(entry.info.collectionId);
            if (cId != null) {
                entry.info.collectionId = cId;
                update = true;
            }
            cId = idGenerator.getActual(entry.info.bookId);
            if (cId != null) {
                entry.info.bookId = cId;
                update = true;
            }

            cId = idGenerator.getActual(entry.book.id);
            if (cId != null) {
                entry.book.id = cId;
                update = true;
            }
        }

        for (BookCollection child: children) {
            if (child.updateIds(idGenerator)) {
                update = true;
            }
        }

        return update;
    }

    /**
     * Renumbers this collection and then every descendant.
     */
    public void updatePriorityRec() {
        updatePriority();
        for (BookCollection child: children) {
            child.updatePriorityRec();
        }
    }

    // Renumbers children and entries from 1 in their merged priority order.
    public void updatePriority() {
        // Merges the two lists as in the merge step of a merge sort, which assumes each list is
        // already sorted. On equal priorities the entry comes first. For example, children [2,5]
        // and entries [2,3] become entry(2)=1, child(2)=2, entry(3)=3, child(5)=4.
        int childIndex = 0;
        int entryIndex = 0;
        int priority = 1;
        while (childIndex < this.children.size() || entryIndex < this.entries.size()) {
            BookCollection child = childIndex < this.children.size() ?
                    this.children.get(childIndex) : null;
            BookCollectionEntry entry = entryIndex < this.entries.size() ?
                    this.entries.get(entryIndex) : null;
            if (child == null && entry == null) {
                return;
            } else if (child == null || (entry != null && child.parentInfo.priority >= entry.info.priority)) {
                entry.info.priority = priority;
                entryIndex++;
                priority++;
                continue;
            }
            child.parentInfo.priority = priority;
            childIndex++;
            priority++;
        }
    }

    /**
     * Compares ids and the child structure in order, recursively, and compares entries with
     * List.equals. Titles and other info fields are not compared, and other must be non-null.
     */
    public boolean deepEquals(BookCollection other) {
        if (info.id != other.info.id) {
            return false;
        }
        if (children.size() != other.children.size()) {
            return false;
        }
        for (int i = 0; i < children.size(); i++) {
            if (!children.get(i).deepEquals(other.children.get(i))) {
                return false;
            }
        }
        if (!Objects.equals(entries, other.entries)) {
            return false;
        }
        return true;
    }

    /**
     * Gives the same count as getTotalContentCount: direct children plus direct entries.
     */
    public int size() {
        return entries.size() + children.size();
    }

    /**
     * Writes the tree to JSON with the shared Gson instance from GsonUtil and reads it back, so
     * the result is built from new objects.
     */
    public BookCollection copy() {
        Gson gson = GsonUtil.get();
        return gson.fromJson(gson.toJson(this), BookCollection.class);
    }

    /**
     * Two collections with the same info.id are equal whatever their contents. This matches
     * hashCode, and it decides what List.contains and List.remove find in lists of collections.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof BookCollection)) {
            return false;
        }
        BookCollection other = (BookCollection) o;
        return info.id == other.info.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(info.id);
    }

    @Override
    public String toString() {
        return getTitle();
    }
}
