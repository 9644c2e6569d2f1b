/*
 * Lets Moshi read and write LocalDateTime as ISO text, turning JSON null into Kotlin null and
 * back.
 */
package it.eldato.app.data.source.remote.api.di.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter : JsonAdapter<LocalDateTime>() {
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        if (reader.peek() != JsonReader.Token.NULL) {
            // Text with a zone offset fails to parse and throws DateTimeParseException.
            return LocalDateTime.parse(reader.nextString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
        reader.nextNull<Unit>()
        return null
    }

    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        if (value != null) {
            // toString omits zero seconds, e.g. 10:00, which ISO_LOCAL_DATE_TIME still parses
            // back.
            writer.value(value.toString())
        } else {
            writer.nullValue()
        }
    }
}
