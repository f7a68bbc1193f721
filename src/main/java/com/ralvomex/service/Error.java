/*
 * Holds an API error body as a map from name to message, filled by Gson in MxClient, and passes
 * each lookup through TranslationUtil.
 */
package com.ralvomex.service;

import com.ralvomex.util.TranslationUtil;

import java.util.HashMap;

public class Error {
    public HashMap<String, String> error;

    public Error() {
        error = new HashMap<>();
    }

    public boolean has(String name) {
        return error.containsKey(name);
    }

    public String get(String name) {
        // A missing name gives an empty string rather than null, so callers can show the result
        // directly.
        if (error.containsKey(name)) {
            return TranslationUtil.INSTANCE.translate(error.get(name));
        }

        return "";
    }

    public String message() {
        return get("message");
    }
}
