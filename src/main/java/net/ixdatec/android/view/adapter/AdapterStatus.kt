/*
 * Draws one circle per MdlStatus and picks its label and background from the GSM flag, the row
 * position and the status. Each bind first clears the listener, and only ordinary partition rows
 * attach it again, so GSM rows and position 5 stay untappable. A non-GSM item whose partName is P5
 * always ends up labelled CM.
 */
package net.ixdatec.android.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.MdlStatus
import net.ixdatec.android.databinding.AdapterStatusBinding

class AdapterStatus(private val context: Context, private val items: ArrayList<MdlStatus>, private val delegate: Interaction) : RecyclerView.Adapter<AdapterStatus.MainHolder>() {

    class MainHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterStatusBinding.bind(v)
    }

    interface Interaction {
        fun click(main: MdlStatus, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MainHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // A reused holder drops the listener of the partition row it showed before.
            linMain.setOnClickListener(null)
            if (item.isGsm) {
                // GSM inputs are numbered by one-based position and always drawn on red; for
                // example, position 2 shows IN3.
                tvPartition.text = "IN${position + 1}"
                relBack.setBackgroundResource(R.drawable.circle_red)
            } else {
                // The sixth row shows a fixed symbol colored by status: A, B or L, compared
                // ignoring case, maps to green, red or yellow.
                if (position == 5) {
                    if (item.status.equals("A", ignoreCase = true)) {
                        relBack.setBackgroundResource(R.drawable.circle_green)
                        tvPartition.text = "\u26a1\ufe0e"
                    } else if (item.status.equals("B", ignoreCase = true)) {
                        relBack.setBackgroundResource(R.drawable.circle_red)
                        tvPartition.text = "\u26a1\ufe0e"
                    } else if (item.status.equals("L", ignoreCase = true)) {
                        relBack.setBackgroundResource(R.drawable.circle_yellow)
                        tvPartition.text = "\u26a1\ufe0e"
                    }
                } else {
                    tvPartition.text = item.partName
                    // Active partitions are green and inactive ones are red.
                    if (item.isActive) {
                        relBack.setBackgroundResource(R.drawable.circle_green)
                    } else {
                        relBack.setBackgroundResource(R.drawable.circle_red)
                    }
                    linMain.setOnClickListener { delegate.click(item, position) }
                }
                // This runs after both non-GSM branches, so it also replaces the symbol at
                // position 5.
                if (item.partName == "P5") tvPartition.text = "CM"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        return MainHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_status, parent, false)
        )
    }

}
