/*
 * Converts between month-name strings and zero-based Calendar.MONTH indices. monthIndex looks a
 * name up in monthNumbers, and currentMonthName returns the name for the current month in the
 * default time zone.
 */
package hu.belreto.app.util.mappings

import java.util.Calendar

/**
 * Handles month names, converting them to indices
 */
object MonthNames
{
    fun monthIndex(monthName: String?): Int
    {
        // The lookup is exact and case-sensitive, so a null, unknown or differently cased name
        // gives -1.
        return monthNumbers[monthName] ?: -1
    }

    fun currentMonthName(): String
    {
        val calendar: Calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, the same as the values in monthNumbers, so the name
        // returned here maps back to the same index in monthIndex.
        return when (calendar.get(Calendar.MONTH)) {
            0 -> "januar"
            1 -> "februar"
            2 -> "marcius"
            3 -> "aprilis"
            4 -> "majus"
            5 -> "junius"
            6 -> "julius"
            7 -> "augusztus"
            8 -> "szeptember"
            9 -> "oktober"
            10 -> "november"
            11 -> "december"
            else -> "ilyennemkenehogylegyen"
        }
    }

    private val monthNumbers: Map<String, Int> = mapOf(
        "januar" to 0,   "februar" to 1,  "marcius" to 2, "aprilis" to 3,
        "majus" to 4,    "junius" to 5,    "julius" to 6,  "augusztus" to 7,
        "szeptember" to 8,"oktober" to 9,  "november" to 10, "december" to 11
    )
}
