package com.ralvomex.models.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Responsible for storing and retrieving the user preferences from SharedPreferences.
 */
public class UserPreferences {

    /**
     * Keeps each user's preferences in a file named from PREFS_NAME plus the user id. load fills
     * the values, save writes them back, and invalidate resets to a state with no user.
     */
    public static final String PREFS_NAME = "user_prefs";

    public static final String PREF_KEY_BOOK_TOOLBAR_POSITION = "BOOK_TOOLBAR_POSITION";

    public static final int BOOK_TOOLBAR_POSITION_DEFAULT = 0;

    public long userId;

    public static class Value<T> {
        public T value;

        public Value(T init) {
            value = init;
        }

        /**
         * Set to true by set. load replaces the whole Value with one that starts clean, and save
         * does not look at this flag.
         */
        public boolean isDirty = false;

        public T get() {
            return value;
        }

        public void set(T t) {
            value = t;
            isDirty = true;
        }
    }

    public Value<Integer> bookToolbarPosition;

    public UserPreferences() {
        userId = User.INVALID_USER_ID;

        bookToolbarPosition =
                new Value<>(BOOK_TOOLBAR_POSITION_DEFAULT);
    }

    public void load(Context context, long user_id) {

        userId = user_id;

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME + user_id, 0);

        // With user_id 42 this reads "user_prefs42"; an absent key gives the default 0.
        bookToolbarPosition = new Value<>(
                        prefs.getInt(PREF_KEY_BOOK_TOOLBAR_POSITION, BOOK_TOOLBAR_POSITION_DEFAULT));
    }

    public void save(Context context) {

        if (userId == User.INVALID_USER_ID) {
            // nothing to save if not yet a user
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME + userId, 0);

        SharedPreferences.Editor editor = prefs.edit();

        {
            editor.putInt(PREF_KEY_BOOK_TOOLBAR_POSITION, bookToolbarPosition.get());
        }

        editor.apply();
    }

    public void invalidate() {
        // The reset goes through set, so the value is marked dirty; with userId back to -1, a
        // later save writes nothing.
        bookToolbarPosition.set(BOOK_TOOLBAR_POSITION_DEFAULT);

        userId = User.INVALID_USER_ID;
    }

}
