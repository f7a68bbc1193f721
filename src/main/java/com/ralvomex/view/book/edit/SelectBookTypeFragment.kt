/*
 * Shows the first screen of book creation: four buttons, each calling a different method on the
 * hosting CreateBookActivity. The fragment keeps no state beyond its binding. Because every click
 * uses a safe cast, the buttons do nothing if the host is some other activity.
 */
package com.ralvomex.view.book.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSelectBookTypeBinding
import com.ralvomex.view.util.MxFragment

class SelectBookTypeFragment : MxFragment() {
    private var binding: FragmentSelectBookTypeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The title is cleared only when the host is an AppCompatActivity that has a support
        // action bar. Any other host is left as it is.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.setTitle(null)
        }

        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_book_type, container, false)
        binding?.buttonImportFile?.setOnClickListener {
            (activity as? CreateBookActivity)?.openImportFile()
        }
        binding?.buttonImportText?.setOnClickListener {
            (activity as? CreateBookActivity)?.openImportText()
        }
        binding?.buttonImportWeb?.setOnClickListener {
            (activity as? CreateBookActivity)?.openImportWeb()
        }
        binding?.buttonInputWords?.setOnClickListener {
            (activity as? CreateBookActivity)?.openInputEntries()
        }
        return binding?.root
    }
}
