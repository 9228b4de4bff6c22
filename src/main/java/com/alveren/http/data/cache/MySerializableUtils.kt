/*
 * Converts objects to text and back with Java serialization and the app's Base64 codec, so whole
 * beans can be kept in string storage.
 */
package com.alveren.http.data.cache

import com.alveren.http.utils.Base64
import com.alveren.widget.utils.StringUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object MySerializableUtils {
    fun objectToStr(data: Any?): String {
        val byteStream = ByteArrayOutputStream()
        try {
            val objectStream = ObjectOutputStream(byteStream)
            objectStream.writeObject(data)
            val objStr: String = Base64.encode(byteStream.toByteArray())
            objectStream.close()
            byteStream.close()
            return objStr
        } catch (e: java.lang.Exception) {

        }
        // Reached when serialization throws, for example on a non-Serializable object, and callers
        // then receive an empty string.
        return ""
    }

    fun strToObject(objStr: String): Any? {
        if (StringUtil.isNotEmpty(objStr)) {
            try {
                val bytes = Base64.decode(objStr)
                val basketStream = ByteArrayInputStream(bytes)
                val objectStream = ObjectInputStream(basketStream)
                val objNew: Any = objectStream.readObject()
                objectStream.close()
                basketStream.close()
                return objNew
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Empty input and any decode or deserialization failure both give null, so callers cannot
        // tell them apart.
        return null
    }
}
