/*
 * Wraps one shared Gson. jsonToList parses json as an array, converts each element to cls in
 * order, and throws if the top level is not an array.
 */
package com.oxgrass.arch.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun GsonString(obj: Any?): String = gson.toJson(obj)

    /** a JSON array of cls objects as a list */
    @JvmStatic
    fun <T> jsonToList(json: String, cls: Class<T>): ArrayList<T> {
        val list = ArrayList<T>()
        for (element in JsonParser.parseString(json).asJsonArray) {
            list.add(gson.fromJson(element, cls))
        }
        return list
    }
}
