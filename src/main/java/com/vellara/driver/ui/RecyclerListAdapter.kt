/*
 * Adapts a list of strings to a RecyclerView: each row inflates R.layout.rv_item and shows the
 * string at its position in the tv TextView, and the row count is the list's current size.
 */
package com.vellara.driver.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R

class RecyclerListAdapter(
    data: MutableList<String>
) : RecyclerView.Adapter<RecyclerListAdapter.ViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, so later changes made through either
     * reference show up in later binds.
     */
    private val dataList: MutableList<String> = data

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById(R.id.tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text = dataList[position]
    }

    override fun getItemCount(): Int = dataList.size
}
