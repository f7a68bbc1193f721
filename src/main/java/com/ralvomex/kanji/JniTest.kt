package com.ralvomex.kanji

class JniTest {

    /**
     * Implemented in the 'native-lib' native library.
     */
    external fun stringFromJNI(): String

    companion object {
        // Loads the 'native-lib' library when the class is first used.
        init {
            // Throws UnsatisfiedLinkError if the library is missing for the device's ABI.
            System.loadLibrary("native-lib")
        }
    }
}
