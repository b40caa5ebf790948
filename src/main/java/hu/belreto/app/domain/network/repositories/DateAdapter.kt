/*
 * A Moshi adapter that converts JSON strings to and from Date. Reading accepts epoch milliseconds
 * or any of three UTC patterns and never throws; anything it cannot read becomes Date(0). Writing
 * always uses the seconds-precision "yyyy-MM-dd HH:mm:ss" pattern. parseDate and writeDate are
 * synchronized on the adapter instance because the shared SimpleDateFormat objects are not
 * thread-safe.
 */
package hu.belreto.app.domain.network.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateAdapter : JsonAdapter<Date>() {

    private val longDateFormat: DateFormat
    private val shortDateFormat: DateFormat
    private val extraLongDateFormat: DateFormat

    init {
        // The 'Z' is a quoted literal, so it is matched rather than read as an offset; the UTC
        // time zone set below supplies the meaning.
        extraLongDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        longDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        shortDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // All three formats read and write in UTC.
        extraLongDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        longDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        shortDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    // Tries epoch millis first, then each known format; falls back to the epoch.
    @Synchronized
    private fun parseDate(dateString: String?): Date {
        if (dateString == null) return Date(0)
        try {
            // A digits-only string is taken as epoch milliseconds; any other string throws here
            // and falls through to the pattern chain.
            return Date(java.lang.Long.parseLong(dateString))
        } catch (e: Exception) {
            try {
                return extraLongDateFormat.parse(dateString)
            } catch (pe: ParseException) {
                try {
                    return longDateFormat.parse(dateString)
                } catch (pe2: ParseException) {
                    try {
                        // DateFormat.parse accepts a matching prefix, so the short pattern must
                        // stay last or it would cut longer timestamps down to midnight.
                        return shortDateFormat.parse(dateString)
                    } catch (pe3: ParseException) {
                        return Date(0)
                    }
                }

            }
        }
    }

    fun readDate(reader: JsonReader?): Date {
        // A JSON null, like a null reader, ends up as the epoch rather than null.
        if (reader?.peek() == JsonReader.Token.NULL) return Date(0)
        val dateString = reader?.nextString()
        return parseDate(dateString)
    }

    @Synchronized
    fun writeDate(writer: JsonWriter?, date: Date?) {
        if (date == null) {
            writer?.nullValue()
        } else {
            // Milliseconds are dropped, so an extra-long timestamp that is read and then written
            // back loses its sub-second part.
            val value = longDateFormat.format(date)
            writer?.value(value)
        }
    }

    override fun fromJson(reader: JsonReader?): Date? {
        return readDate(reader)
    }

    override fun toJson(writer: JsonWriter?, value: Date?) {
        writeDate(writer, value)
    }
}
