/*
 * Shows a list of users in a RecyclerView, one row per user with its position, phone, name and a
 * last-activity line. A tap on a row hands that user and its position to the Interaction passed
 * in. Rows are inflated from adapter_user and reached through the view binding that MainHolder
 * creates once per inflated view.
 */
package net.ixdatec.android.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.MdlUser
import net.ixdatec.android.databinding.AdapterUserBinding
import net.ixdatec.android.helper.CalendarTool

class AdapterUsers(
    private val context: Context,
    private val items: ArrayList<MdlUser>,
    private val delegate: Interaction
) :
    RecyclerView.Adapter<AdapterUsers.MainHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(mainHolder: MainHolder, position: Int) {
        // items is read as given, so changes to the list appear only after the adapter is
        // notified.
        val item = items[position]
        mainHolder.binding.apply {

            tvCount.text = position.toString()
            tvPhone.text = item.mobile
            tvUserName.text = item.name

            if (item.TI != null) {
                // TI holds the last activity time in seconds
                val elapsedSeconds: Long = (System.currentTimeMillis() / 1000) - item.TI!!.toLong()
                tvLastDate.text = "آخرین فعالیت: ${CalendarTool().getFullTime(elapsedSeconds * 1000)}"
            } else {
                // A missing TI shows a fixed label in place of a time.
                tvLastDate.text = "آخرین فعالیت: نا مشخص"
            }

            // The listener keeps this row's item and position as they were at bind time.
            linMain.setOnClickListener {
                delegate.click(item, position)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MainHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.adapter_user, viewGroup, false)
        return MainHolder(v)
    }


    class MainHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterUserBinding.bind(v)
    }

    interface Interaction {
        fun click(main: MdlUser, position: Int)
    }
}
