/*
 * A frame layout that shows one character of a dictation answer, inflated from a data-bound layout
 * whose text view holds the character. setCharacter stores the string and an optional MemoryType.
 * setup then writes the text and paints the background either white or in the memory type's
 * important-word color. setSize switches the text view between two presets of height, width and
 * font size. The width captured at construction is the only record of the normal width, which lets
 * setSize(Normal) undo Large. isDelimiter is only stored here.
 */
package com.ralvomex.view.sound

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.RelativeLayoutDictationCharBinding
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.view.util.Mx

/**
 * ディクテーションで使用される文字用のView
 */
open class DictationCharView : FrameLayout, Mx {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with attachToRoot true makes the layout's views children of this frame.
        val binding: RelativeLayoutDictationCharBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.relative_layout_dictation_char,
                this, true)

        this.binding = binding
        // This width is read from the inflated layout params before any setSize call can change
        // them.
        normalWidth = binding.text.layoutParams.width
    }

    /** 通常サイズ時の幅 */
    private var normalWidth = 0

    /** 文字データ */
    var char: String? = null
        private set

    /** 重要度を持つ場合、その重要度 */
    private var memory: MemoryType? = null

    /** この文字列は区切り文字かどうか */
    @set:JvmName("setIsDelimiter")
    var isDelimiter = false

    /**
     * 表示内容の設定をします。
     */
    private fun setup() {
        // 表示する文字の設定
        binding!!.text.text = char

        // 重要度に応じた背景色の設定
        if (memory == null) {
            // Without a memory type the background is reset to white, which clears any color left
            // by an earlier setCharacter.
            binding!!.text.setBackgroundColor(Color.WHITE)
        } else {
            binding!!.text.setBackgroundColor(memory!!.importantWordBackgroundColor)
        }
    }

    /**
     * 表示する文字列を設定します。
     * @param char 表示する文字列
     */
    fun setCharacter(char: String) {
        // A null memory is passed, so the background becomes white.
        setCharacter(char, null)
    }

    /**
     * 表示する文字列を設定します。
     * @param char 表示する文字列
     * @param memory この文字がどの重要度を持つか設定します。
     */
    fun setCharacter(char: String, memory: MemoryType?) {
        this.char = char
        this.memory = memory

        // setup must come after both assignments, because it reads char and memory.
        setup()
    }

    /**
     * この [DictationCharView] のサイズを指定します。
     * @param size このviewのサイズ
     */
    fun setSize(size: Size) {
        val layout = binding!!.text.layoutParams

        // Normal restores the width taken from the inflated layout, replacing a width set earlier by Large.
        when (size) {
            Size.Normal -> {
                // getDimensionPixelSize rounds to whole pixels for the layout params. The font
                // size uses the unrounded getDimension with COMPLEX_UNIT_PX, so no further scaling
                // is applied.
                layout.height = resources.getDimensionPixelSize(R.dimen.dictation_char_normal_height)
                layout.width = normalWidth
                binding!!.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dictation_char_normal_font_size))
            }
            Size.Large -> {
                layout.height = resources.getDimensionPixelSize(R.dimen.dictation_char_large_height)
                layout.width = resources.getDimensionPixelSize(R.dimen.dictation_char_large_width)
                binding!!.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dictation_char_large_font_size))
            }
        }

        // Reassigning the params and requesting layout makes the new size take effect.
        binding!!.text.layoutParams = layout
        requestLayout()
    }

    lateinit var binding: RelativeLayoutDictationCharBinding

    /**
     * この [DictationCharView] のサイズ
     */
    enum class Size {
        Normal,
        Large
    }
}
