/*
 * Kinds of key that a Key reports through keyType; DummyKey uses none.
 */
package com.ralvomex.view.study.kbd

enum class KeyType {
    normal,
    backspace,
    whitespace,
    newline,
    shift,
    punctuations,
    left,
    right,
    done,
    none,
}
