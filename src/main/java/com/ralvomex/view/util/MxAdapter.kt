/*
 * Generic RecyclerView adapter base that also implements Mx.
 */
package com.ralvomex.view.util

import androidx.recyclerview.widget.RecyclerView

abstract class MxAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), Mx
