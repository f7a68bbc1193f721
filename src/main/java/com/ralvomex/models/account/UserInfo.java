/*
 * Pairs a user with languages and ranks them as UserLang entries.
 */
package com.ralvomex.models.account;

import com.ralvomex.models.core.Language;

import java.util.ArrayList;
import java.util.List;

public class UserInfo {
    public User user;
    public List<Language> langs;

    public List<UserLang> getUserLangs() {
        ArrayList<UserLang> userLangs = new ArrayList<>();
        // Priorities start at 1 in list order, so [en, ja] gives en 1 and ja 2; langs must not be
        // null.
        int i = 1;
        for(Language l : langs) {
            UserLang ul = new UserLang();
            ul.priority = i++;
            ul.language = l;
            userLangs.add(ul);
        }
        return userLangs;
    }
}
