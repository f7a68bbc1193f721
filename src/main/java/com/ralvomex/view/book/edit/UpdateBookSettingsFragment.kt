/*
 * Lets the user pick where a book's settings sit (auto, inside or outside the book) with a
 * spinner, and hands the edited BookSettings back to the target EditBookContentsFragment. onCreate
 * reads the settings from the target's builder, and restoreInstanceState may then replace them
 * with saved state. The spinner listener writes each pick into that settings object. Done passes
 * it to onUpdateSettings and pops the back stack.
 */
package com.ralvomex.view.book.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditBookSettingsBinding
import com.ralvomex.models.book.BookSettings
import com.ralvomex.view.util.MxFragment

class UpdateBookSettingsFragment : MxFragment(), Pikkel by PikkelDelegate() {

    companion object {
        /**
         * The target gets request code 0 and is the only route for reading and returning the
         * settings.
         */
        fun get(target: EditBookContentsFragment) =
                UpdateBookSettingsFragment().apply {
                    setTargetFragment(target, 0)
                    arguments = Bundle()
                }
    }

    internal var binding: FragmentEditBookSettingsBinding? = null

    /**
     * Held through the Pikkel state delegate so it is written into and read back from the
     * instance-state bundle.
     */
    private var settings: BookSettings? by state(null)

    private fun onDone() {
        // With no settings, Done does nothing: no callback is made and the fragment stays on the
        // back stack.
        settings?.let { setting ->
            (targetFragment as? EditBookContentsFragment)?.onUpdateSettings(setting)
            fragmentManager?.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings = (targetFragment as? EditBookContentsFragment)?.builder?.settings
        // Runs after the target read, so a saved value from a recreated fragment wins over the
        // builder's current one.
        restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar!!.setTitle(getString(R.string.update_book_settings))
        }
        // The list order is the stored value: position 0 is auto, 1 inside, 2 outside.
        val data = arrayListOf(getString(R.string.auto_book_settings), getString(R.string.inside_of_the_book), getString(R.string.outside_of_the_book))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_book_settings, container, false)

        val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_dropdown_item, data)
        binding?.spinner?.adapter = adapter
        settings?.insideOrOutside?.let { idx -> binding?.spinner?.setSelection(idx) }
        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is stored as-is, so picking "outside" sets insideOrOutside to 2.
                val settings = settings ?: return
                settings.insideOrOutside = position
            }
        }
        binding?.buttonDone?.setOnClickListener { onDone() }
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the delegated settings so edits made before recreation survive it.
        saveInstanceState(outState)
    }
}
