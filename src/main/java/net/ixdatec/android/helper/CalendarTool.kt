package net.ixdatec.android.helper

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar

/**
 * Today's Iranian (Jalali) date and short Persian texts for time spans.
 */
class CalendarTool {
    private val calendar = PersianCalendar()

    fun getIranianYear(): Int = calendar.persianYear

    // 1 for Farvardin, 12 for Esfand
    fun getIranianMonth(): Int = calendar.persianMonth + 1

    fun getIranianDay(): Int = calendar.persianDay

    /**
     * Turns a span in milliseconds into its largest whole unit, e.g. 7,200,000 gives "2 ساعت پیش".
     */
    fun getFullTime(millis: Long): String {
        val minutes = millis / 60000
        val hours = minutes / 60
        val days = hours / 24
        return when {
            minutes < 1 -> "لحظاتی پیش"
            hours < 1 -> "$minutes دقیقه پیش"
            days < 1 -> "$hours ساعت پیش"
            days < 30 -> "$days روز پیش"
            days < 365 -> "${days / 30} ماه پیش"
            else -> "${days / 365} سال پیش"
        }
    }
}
