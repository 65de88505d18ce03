/*
 * Shows a list of zones in a RecyclerView, one row per zone with a 1-based number, a formatted
 * date, its name, partition, comment, delay, type and sound state. A tap on a row hands that zone
 * and its position to the Interaction passed in. Rows are inflated from adapter_zone and reached
 * through the view binding that MainHolder creates.
 */
package net.ixdatec.android.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.MdlZone
import net.ixdatec.android.databinding.AdapterZoneBinding

class AdapterZone(
    private val context: Context,
    private val items: ArrayList<MdlZone>,
    private val delegate: Interaction
) :
    RecyclerView.Adapter<AdapterZone.MainHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(mainHolder: MainHolder, position: Int) {
        val item = items[position]
        mainHolder.binding.apply {

            // Rows are numbered from 1, so position 0 shows 1.
            tvCount.text = (position + 1).toString()

            // date is stored as yyyyMMdd
            if (item.date.isNotEmpty()) {
                // Any non-empty date must have at least eight characters or subSequence throws;
                // 12345678 becomes 1234/56/78, and anything after the eighth character is ignored.
                val year = item.date.subSequence(0, 4)
                val month = item.date.subSequence(4, 6)
                val day = item.date.subSequence(6, 8)
                tvDate.text = "$year/$month/$day"
            } else {
                tvDate.text = "بدون تاریخ"
            }

            tvName.text = item.name
            tvPart.text = "پارتیشن: ${item.part}"
            tvComment.text = "توضیحات: ${item.comment}"
            // delayst is shown as it is, with no unit or formatting added.
            tvDelay.text = "میزان تاخیر: " + item.delayst
            tvType.text = "نوع: ${item.type}"

            // Only the exact string -1 selects the disabled label; any other value, including an
            // empty one, shows the enabled label.
            var soundState = "فعال"
            if (item.soundstate == "-1") soundState = "غیرفعال"
            tvSound.text = "وضعیت صدا: " + soundState

            linMain.setOnClickListener {
                delegate.click(item, position)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MainHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.adapter_zone, viewGroup, false)
        return MainHolder(v)
    }


    class MainHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterZoneBinding.bind(v)
    }

    interface Interaction {
        fun click(main: MdlZone, position: Int)
    }
}
