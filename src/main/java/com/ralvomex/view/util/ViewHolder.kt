/*
 * Wraps a data binding's root view as a RecyclerView item, paired with a DisposeBag.
 */
package com.ralvomex.view.util

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(
    var binding: ViewDataBinding,
    var bag: DisposeBag = DisposeBag()
) : RecyclerView.ViewHolder(binding.root)
