/*
 * Shows a list of MdlDevice records as rows. Each row's text is built from the record's fields,
 * and three tap targets are forwarded to the Interaction delegate. RecyclerView calls
 * onCreateViewHolder to inflate adapter_item_device, then onBindViewHolder fills the view-bound
 * holder for each position. The adapter keeps the caller's ArrayList as given, so the caller must
 * notify the adapter after changing that list.
 */
package net.ixdatec.android.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.databinding.AdapterItemDeviceBinding

class AdapterDevice(
        private val context: Context,
        private val items: ArrayList<MdlDevice>,
        private val delegate: Interaction
) : RecyclerView.Adapter<AdapterDevice.MainHolder>() {

    class MainHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterItemDeviceBinding.bind(v)
    }

    /**
     * Each callback receives the record and the position it had when the row was bound, not a
     * fresh lookup at tap time.
     */
    interface Interaction {
        fun onClick(main: MdlDevice, position: Int)
        fun onEdit(main: MdlDevice, position: Int)
        fun onExpand(main: MdlDevice, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MainHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // The counter is the zero-based position, so the first row shows 0.
            tvCount.text = "$position"
            tvCount.setBackgroundResource(R.drawable.edittext_circle_border)

            tvMobile.text = "موبایل: ${item.mobile}"
            tvSerial.text = "سریال: ${item.serial}"
            tvName.text = "نام دستگاه: ${item.name}"
            tvType.text = "نوع دستگاه: ${App.getDeviceTypeTitle(item.type)}"
            var adminStatus = "(ادمین معرفی نشده)"
            // Only the exact string "1" selects the second label; any other value, including an
            // empty one, keeps the default label.
            if (item.sendadminst == "1") adminStatus = "(ادمین معرفی شده)"
            tvAdmin.text = adminStatus
            // The date must have at least eight characters in year, month, day order; for example
            // abcdefgh shows as abcd/ef/gh, and a shorter string makes substring throw.
            tvDate.text =
                    "تاریخ ثبت: ${item.date.substring(0, 4)}/${item.date.substring(4, 6)}/${item.date.substring(6, 8)}"

            imgEdit.setOnClickListener { delegate.onEdit(item, position) }
            linMain.setOnClickListener { delegate.onClick(item, position) }
            imgExpand.setOnClickListener { delegate.onExpand(item, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        return MainHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_device, parent, false)
        )
    }

}
