/*
 * Lists MdlReport entries with a one-based counter, a formatted date, the time and the comment,
 * and forwards row taps to the delegate.
 */
package net.ixdatec.android.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.MdlReport
import net.ixdatec.android.databinding.AdapterReportBinding

class AdapterReports(private val context: Context, private val items: ArrayList<MdlReport>, private val delegate: Interaction) : RecyclerView.Adapter<AdapterReports.MainHolder>() {

    class MainHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterReportBinding.bind(v)
    }

    interface Interaction {
        fun click(main: MdlReport, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MainHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // Numbering starts at 1 here, while AdapterDevice and AdapterReportDevice show the
            // zero-based position.
            tvCount.text = "${position + 1}"
            // An empty date shows a placeholder; any other value needs at least eight characters,
            // split 4/2/2 with slashes.
            tvDate.text = if (item.date.isNotEmpty()) "${item.date.substring(0, 4)}/${item.date.substring(4, 6)}/${item.date.substring(6, 8)}" else "بدون تاریخ"
            tvHour.text = item.time
            tvDetail.text = item.comment
            // The position is captured at bind time and passed unchanged to the delegate.
            linMain.setOnClickListener { delegate.click(item, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        return MainHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_report, parent, false)
        )
    }

}
