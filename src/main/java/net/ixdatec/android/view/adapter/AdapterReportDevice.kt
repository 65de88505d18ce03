/*
 * Renders MdlReportDevice rows and enriches each one with a report type, looked up by message
 * text, and a zone description found in App.zoneList. The lookup result sets the row title and a
 * color name, which the when block maps to a text color. A message with no matching type also
 * writes a preference value. Only taps on the row container reach the delegate.
 */
package net.ixdatec.android.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlReportDevice
import net.ixdatec.android.databinding.AdapterReportDeviceBinding

class AdapterReportDevice(
        private val context: Context,
        private val items: ArrayList<MdlReportDevice>,
        private val delegate: Interaction
) : RecyclerView.Adapter<AdapterReportDevice.MainHolder>() {

    class MainHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterReportDeviceBinding.bind(v)
    }

    interface Interaction {
        fun click(main: MdlReportDevice, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MainHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvCount.text = "$position"
            // An empty date shows a fixed placeholder; otherwise the date needs at least eight
            // characters, split 4/2/2. The time is appended after a double colon in both cases.
            tvDate.text = (if (item.date.isNotEmpty()) "${item.date.substring(0, 4)}/${item.date.substring(4, 6)}/${item.date.substring(6, 8)}" else "بدون تاریخ") + "::" + item.time
            tvFrom.text = "از:" + item.fromval
            tvTo.text = "به:" + item.toval

            // The report type is matched by the full message text, and a null result means no
            // known type.
            val repType = App.db.appDao().getReportType(item.message)
            var color = "black"
            if (repType != null) {
                color = repType.col
                tvDetail.text = "${repType.name}\n متن پیام: ${item.message}"
            } else {
                tvDetail.text = "پاسخ دستگاه\n متن پیام: ${item.message}"
                // Every bind of an unmatched message stores "0" under KEY_LAST_REPORT_GET_DATA, so
                // scrolling such a row back into view writes the value again.
                SharedPreferencesHelper(context).sharedPreferencesSave(SharedPreferencesHelper.KEY_LAST_REPORT_GET_DATA, "0")
            }

            // Any color name other than the four listed falls back to black, the same as the
            // default used when no type matched.
            when (color) {
                "black" -> {
                    tvDetail.setTextColor(Color.BLACK)
                }
                "green" -> {
                    tvDetail.setTextColor(ContextCompat.getColor(context, R.color.intro_1_light))
                }
                "blue" -> {
                    tvDetail.setTextColor(Color.BLUE)
                }
                "red" -> {
                    tvDetail.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
                "orange" -> {
                    tvDetail.setTextColor(ContextCompat.getColor(context, R.color.intro_3_dark))
                }
                else -> {
                    tvDetail.setTextColor(Color.BLACK)
                }
            }

            // find zone description
            tvZoneDetail.text = ""
            // Only zones starting with Z get a description. Characters 1 and 2 are parsed as an
            // integer, so Z07 gives 7, which matches a zone named Z7 or Z07. The zone needs at
            // least three characters with digits in those places, or parsing throws.
            if (item.zone.isNotEmpty()) {
                if (item.zone.startsWith("Z")) {
                    val zonePart = item.zone.substring(1, 3).toInt()
                    // The loop does not stop at a match, so if several zones match, the last one's
                    // comment wins. Each zone name must be numeric once Z is removed.
                    for (zone in App.zoneList) {
                        if (zone.name.replace("Z", "").toInt() == zonePart) {
                            tvZoneDetail.text = "شرح: " + zone.comment
                        }
                    }
                }
            }
            tvZone.text = item.zone

            linMain.setOnClickListener { delegate.click(item, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        return MainHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_report_device, parent, false)
        )
    }

}
