package hu.belreto.app.domain.network.services.information.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

/**
 * For list fields: a JSON array is read as usual, a single object becomes a one-element list, and
 * any other value (WordPress sends false or "" for an empty field) becomes an empty list.
 */
class AlwaysListTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!List::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        val elementType = (type.type as? ParameterizedType)?.actualTypeArguments?.first() ?: Any::class.java
        val listAdapter = gson.getAdapter(type)
        val elementAdapter = gson.getAdapter(TypeToken.get(elementType))

        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter, value: T) = listAdapter.write(writer, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T = when (reader.peek()) {
                JsonToken.BEGIN_ARRAY -> listAdapter.read(reader)
                JsonToken.BEGIN_OBJECT -> listOf(elementAdapter.read(reader)) as T
                else -> {
                    reader.skipValue()
                    emptyList<Any>() as T
                }
            }
        }
    }
}
