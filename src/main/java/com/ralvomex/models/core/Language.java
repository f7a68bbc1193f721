/*
 * Identifies a language by id and code; equality and hash use only the id.
 */
package com.ralvomex.models.core;

import java.io.Serializable;

public class Language implements Serializable {

    public static int INVALID_ID = -1;
    public static int ZXX_ID = 8;

    public int id;
    public String code;

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Language)) {
            // Object's equals compares identity, so this is false for any other object.
            return super.equals(object);
        }

        Language language = (Language) object;
        return language.id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
