/*
 * Data-binding adapters let layout XML cap an ImageView's height from a width, load a drawable
 * through Glide, or set a drawable resource directly.
 */
package com.ralvomex.view.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

object BindingAdapters {
    @JvmStatic
    @BindingAdapter("maxImageViewHeightRatio", "maxImageViewWidth")
    fun maxImageHeightRatio(view: ImageView, ratio: Float?, width: Int?) {
        // A null or zero width skips the cap and leaves maxHeight untouched; for width 640 the cap
        // becomes 320.
        if (ratio != null && width != null && width != 0) {
            // The ratio is only checked for presence; the height limit is half the width.
            val maxHeight = width / 2
            view.maxHeight = maxHeight
        }
    }

    @JvmStatic
    @BindingAdapter("setAnimationGif")
    fun setAnimationGif(view: ImageView, @DrawableRes drawableId: Int) {
        Glide.with(view.context)
            .load(drawableId)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("setImage")
    fun setImage(view: ImageView, @DrawableRes drawableId: Int) {
        view.setImageResource(drawableId)
    }
}
