/*
 * Fragment whose view is just the fragment_loader layout, inflated without attaching to the
 * container because the fragment manager adds it.
 */
package com.ralvomex.view.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ralvomex.R

class LoaderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_loader, container, false)
    }
}
