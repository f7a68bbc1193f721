/*
 * Holds the user's sampled strokes, passed to evaluation as native handles.
 */
package com.ralvomex.kanji.shape

import com.ralvomex.kanji.stroke.SampledUserStroke

import java.util.ArrayList

class UserShape(val strokes: ArrayList<SampledUserStroke>)
