/*
 * Lists plain strings as selectable rows, optionally with a delete icon, and sends both kinds of
 * tap to the Interaction delegate with the item and its bound position. isShowDelete is fixed at
 * construction, so every row shares the same icon visibility.
 */
package net.ixdatec.android.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.ixdatec.android.R
import net.ixdatec.android.databinding.AdapterPortBinding

class AdapterPorts(
    private val context: Context,
    private val items: ArrayList<String>,
    private val isShowDelete: Boolean,
    private val delegate: Interaction
) : RecyclerView.Adapter<AdapterPorts.MainHolder>() {

    class MainHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterPortBinding.bind(v)
    }

    interface Interaction {
        fun onSelect(main: String, position: Int)
        fun onDeleteClick(main: String, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MainHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {
            // Both branches set visibility, so a recycled holder never keeps its previous row's
            // state; GONE also frees the icon's space.
            if (isShowDelete) {
                imgDelete.visibility = View.VISIBLE
            } else {
                imgDelete.visibility = View.GONE
            }
            tvPort.text = item

            // The delete listener is attached even when the icon is hidden, but a GONE view
            // receives no taps.
            imgDelete.setOnClickListener {
                delegate.onDeleteClick(item, position)
            }

            linMain.setOnClickListener {
                delegate.onSelect(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        return MainHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_port, parent, false)
        )
    }

}
