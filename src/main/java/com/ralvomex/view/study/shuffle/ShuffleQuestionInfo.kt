/*
 * Holds an answer split into the quizzed part and the shown or hidden text on each side.
 */
package com.ralvomex.view.study.shuffle

class ShuffleQuestionInfo {
    var hiddenPrefix = ""   // 問題が出ていない部分（隠す）
    var prefix = ""         // 問題が出ていない部分（隠さない）
    var answer = ""         // 問題が出ている部分
    var suffix = ""         // 問題が出ていない部分（隠さない）
    var hiddenSuffix = ""   // 問題が出ていない部分（隠す）
}
