/*
 * Realm-stored copy of a Language: encode copies id and code in, and decode builds a new Language
 * from them.
 */
package com.ralvomex.models.core;

import io.realm.RealmObject;

public class LanguageObject extends RealmObject {

    public int id;
    public String code;

    public LanguageObject() {}

    public void encode(Language language) {
        id = language.id;
        code = language.code;
    }

    public Language decode() {
        Language language = new Language();
        language.id = id;
        language.code = code;
        return language;
    }

}
