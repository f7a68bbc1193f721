/*
 * Models an account user and keeps the signed-in user's data in Android SharedPreferences. Each
 * user's values live in a file named from PREFS_NAME plus the id. The plain PREFS_NAME file
 * records the id last saved. save writes both files, and the Context constructor reads them back
 * in that order. The language list is stored as Gson JSON text. createdAt, updatedAt, birthday and
 * header are neither saved nor restored.
 */
package com.ralvomex.models.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.ralvomex.models.core.Language;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class User implements Serializable {

    /**
     * Marks a user with no server id; the no-argument constructor and the preference loader fall
     * back to it.
     */
    public static final long INVALID_USER_ID = -1;

    public enum UserStatus {
        CREATED(0),
        EMAIL_VERIFIED(1),
        EMAIL_BOUNCE(2),;

        public int rawValue;
        UserStatus(int v) {
            rawValue = v;
        }
    }

    public static final int STATUS_CREATED = 0;
    public static final int STATUS_EMAIL_CONFIRMED = 1;

    public static final String PREF_KEY_ID = "id";
    public static final String PREF_KEY_NAME = "name";
    public static final String PREF_KEY_EMAIL = "email";
    public static final String PREF_KEY_STATUS = "status";
    public static final String PREF_KEY_LANGUAGES = "languages";
    public static final String PREF_KEY_SESSION = "session";
    public static final String PREF_KEY_PW = "password";
    public static final String PREF_KEY_AT_ID = "at_id";
    public static final String PREF_KEY_ICON = "icon";
    public static final String PREF_KEY_INTRODUCTION = "introduction";
    public static final String PREF_KEY_USER_TYPE = "user_type";

    public static final String PREFS_NAME = "user_info";

    public static final int NORMAL = 0;
    public static final int MX_ADMIN = 1;

    public static final String PREF_HAS_LANGS_SET = "has_langs_set";

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Public Members
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public long        id;
    public String      name;
    public String      email;
    public DateTime    createdAt;
    public DateTime    updatedAt;
    public int         status;
    @Expose(deserialize = true, serialize = false)
    public ArrayList<UserLang>  langs = new ArrayList<>();
    @Expose(deserialize = false, serialize = false)
    public String session;
    @Expose(deserialize = false, serialize = true)
    public String password;
    public String atId;
    public LocalDate birthday;
    public String icon;
    public String header;
    public String introduction;
    public int userType;

    /**
     * Fields not named in the arguments get an empty string, null, zero or NORMAL; langs keeps the
     * empty list from its initializer.
     */
    public User(long user_id, String _name, String _email) {
        id = user_id;
        name = _name;
        email = _email;

        createdAt = null;
        updatedAt = null;
        status = 0;
        session = null;
        password = "";
        atId = "";
        birthday = null;
        icon = "";
        header = "";
        introduction = "";
        userType = NORMAL;
    }

    /**
     * Copies references, so the langs list is shared with the source and a change to that list
     * shows in both.
     */
    public User(User user) {
        id = user.id;
        name = user.name;
        email = user.email;
        createdAt = user.createdAt;
        updatedAt = user.updatedAt;
        status = user.status;
        langs = user.langs;
        session = user.session;
        password = user.password;
        atId = user.atId;
        birthday = user.birthday;
        icon = user.icon;
        header = user.header;
        introduction = user.introduction;
        userType = user.userType;
    }

    /**
     * Gives an invalid user with id -1 and an empty name and email, which the JSON mapper starts
     * from.
     */
    public User() {
        this(INVALID_USER_ID, "", "");
    }

    public User(Context c, Gson gson) {
        SharedPreferences idPrefs = c.getSharedPreferences(PREFS_NAME, 0);
        // The shared file only points at the last saved id, so a saved id of 42 opens
        // "user_info42". With nothing saved it gives -1 and opens "user_info-1".
        long savedId = idPrefs.getLong(PREF_KEY_ID, INVALID_USER_ID);

        SharedPreferences userPrefs = c.getSharedPreferences(PREFS_NAME + savedId, 0);

        id = userPrefs.getLong(PREF_KEY_ID, INVALID_USER_ID);
        email = userPrefs.getString(PREF_KEY_EMAIL, "");
        name = userPrefs.getString(PREF_KEY_NAME, "");
        status = userPrefs.getInt(PREF_KEY_STATUS, 0);

        session = userPrefs.getString(PREF_KEY_SESSION, "");
        password = userPrefs.getString(PREF_KEY_PW, "");
        atId = userPrefs.getString(PREF_KEY_AT_ID, "");

        icon = userPrefs.getString(PREF_KEY_ICON, "");

        introduction = userPrefs.getString(PREF_KEY_INTRODUCTION, "");
        userType = userPrefs.getInt(PREF_KEY_USER_TYPE, 0);

        // Clears the list made by the field initializer. When no languages are stored, Gson
        // returns null for the empty string and the list stays empty.
        langs.clear();
        String jlangs = userPrefs.getString(PREF_KEY_LANGUAGES, "");
        ArrayList<UserLang> loaded = gson.fromJson(jlangs, new TypeToken<ArrayList<UserLang>>() {}.getType());
        if (loaded != null) {
            langs = loaded;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof User)) return false;
        User u = (User) obj;
        return id == u.getId();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, so equal ids give equal
        // hashes. For id 0x100000002 the high word 1 is XORed into the low word, giving 3.
        return (int) (id ^ (id >>> 32));
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Getter / Setter
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public String getEmail() {
        return email;
    }

    public void setId(long user_id) {
        id = user_id;
    }

    public long getId() {
        return id;
    }

    public List<UserLang> getLangs() {
        return langs;
    }

    public void setLangs(List<UserLang> langs) {
        // Copies the argument, so later changes to the caller's list do not reach this user; a
        // null argument throws.
        this.langs = new ArrayList<>(langs);
    }

    /**
     * Returns the stored list itself when it is empty or null. Otherwise returns a copy with one
     * extra trailing entry whose language code is "zxx" and whose priority is 0. The stored list
     * is never changed.
     */
    public List<UserLang> getLangsWithImage() {
        if (langs == null || langs.isEmpty()) {
            // don't show image placeholder
            return langs;
        } else {
            ArrayList<UserLang> ret = new ArrayList<>(langs);
            UserLang langImage = new UserLang();
            Language language = new Language();
            language.code = "zxx";
            language.id = Language.ZXX_ID;
            langImage.language = language;
            ret.add(langImage);
            return ret;
        }
    }

    public String getName() {
        return name;
    }

    public String getDisplayId() {
        // With atId "abc" this gives "@abc".
        return "@" + atId;
    }

    public String getSingleLienIntro() {
        // Only line feeds are replaced, so "a\nb" becomes "a b"; carriage returns are kept.
        return introduction == null ? null : introduction.replace('\n', ' ');
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password  = password;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEmailVerified() {
        // Tests bit 0 of status, so 1 or 3 count as verified, while 0 and 2 (EMAIL_BOUNCE) do not.
        return (getStatus() & UserStatus.EMAIL_VERIFIED.rawValue) == UserStatus.EMAIL_VERIFIED.rawValue;
    }

    public boolean isValid() {
        return id != INVALID_USER_ID;
    }

    public boolean hasSession() {
        return session != null && !session.isEmpty();
    }

    public boolean hasPassword() {
        return password != null && !password.isEmpty();
    }

    public boolean isAdmin() {
        return userType == MX_ADMIN;
    }

    public boolean hasLangsSet(Context c) {
        // Reads the same per-user file that save writes, so the id must be set first. save only
        // adds keys and leaves this flag in place.
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME + id, 0);
        return prefs.getBoolean(PREF_HAS_LANGS_SET, false);
    }

    public void setHasLangsSet(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS_NAME + id, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_HAS_LANGS_SET, true);
        editor.apply();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Functional
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public void save(Context c, Gson gson) {

        // Uses the current id, so saving an invalid user writes to "user_info-1".
        SharedPreferences userPrefs = c.getSharedPreferences(PREFS_NAME + id, 0);

        SharedPreferences.Editor editor = userPrefs.edit();

        editor.putLong(PREF_KEY_ID, id);
        editor.putString(PREF_KEY_NAME, name);
        editor.putString(PREF_KEY_EMAIL, email);
        editor.putInt(PREF_KEY_STATUS, status);
        editor.putString(PREF_KEY_SESSION, session);
        editor.putString(PREF_KEY_PW, password);

        editor.putString(PREF_KEY_AT_ID, atId);

        editor.putString(PREF_KEY_ICON, icon);

        editor.putString(PREF_KEY_INTRODUCTION, introduction);
        editor.putInt(PREF_KEY_USER_TYPE, userType);

        {
            // Stored as JSON text because SharedPreferences holds no lists; the Context
            // constructor turns it back into UserLang objects.
            editor.putString(PREF_KEY_LANGUAGES, gson.toJson(langs));
        }
        editor.apply();

        // Written after the per-user file, so the pointer names a file that was just filled; the
        // Context constructor follows it on the next load.
        SharedPreferences idPrefs = c.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor idEditor = idPrefs.edit();
        idEditor.putLong(PREF_KEY_ID, id);
        idEditor.apply();
    }

    /**
     * Overwrites every field from user, including id, and shares the same langs list rather than
     * copying it.
     */
    public void update(User user) {
        id            = user.id;
        name          = user.name;
        email         = user.email;
        createdAt     = user.createdAt;
        updatedAt     = user.updatedAt;
        status        = user.status;
        langs         = user.langs;
        session       = user.session;
        password      = user.password;
        atId          = user.atId;
        birthday      = user.birthday;
        icon          = user.icon;
        header        = user.header;
        introduction  = user.introduction;
        userType      = user.userType;
    }
}
