package com.ralvomex.view.sound

import android.annotation.SuppressLint

/**
 * 正誤情報と、その時のユーザの入力を保持するクラスです。
 */
class CorrectWrongStatus {
    /** 解答が正しかったかどうか */
    var isCorrect = true

    /** 各選択肢に対して、それが正しいかどうか */
    @SuppressLint("UseSparseArrays")
    var isCorrectForNodes = hashMapOf<Long, Boolean>()

    /** ユーザが入力した内容 */
    var userAnswer: String = ""
}
