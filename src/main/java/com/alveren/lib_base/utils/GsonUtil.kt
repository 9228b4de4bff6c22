package com.alveren.lib_base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Both instances serialize nulls, so null fields are written as "null" rather than dropped.
 */
object GsonUtil {
    /**
     * 返回GSON对象*/
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .setLenient()
        .create()

    /**
     * 返回格式化输出的GSON对象*/
    private val prettyGson: Gson = GsonBuilder()
        .serializeNulls()
        .setPrettyPrinting()
        .setLenient()
        .create()

    /**JSON to JavaBean
     * @param json 字符串JSON 参数
     * @param classOfT java bean   example ：StudentBean.class
     * @param <T>      bean
     */
    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return gson.fromJson(
            json, classOfT
        )
    }

    /**JSON to JavaBean
     * @param json 字符串JSON 参数
     * @param <T>      bean
     */
    inline fun <reified T> fromJson(json: String): T {
        // Because this is a public inline function with reified T, the anonymous subclass keeps
        // type arguments such as List<Foo>, which a Class<T> cannot carry. Inlining is also why
        // gson must stay public.
        val typeToken = object : TypeToken<T>() {} // 通过TypeToken获取泛型T的完整类型
        return gson.fromJson(json, typeToken.type)
    }

    /**JavaBean to JSON
     * @param src bean java Bean
     */
    fun toJson(src: Any): String {
        return gson.toJson(src)
    }

    /**JavaBean to JSON
     * @param src bean java Bean
     */
    fun toPrettyJson(src: Any): String {
        return prettyGson.toJson(src)
    }

    /**
     * @param src       要序列化的对象
     * @param typeOfSrc src的类型
     */
    fun toJson(src: Any, typeOfSrc: Type): String {
        // Pass the Type for generic containers so serialization follows the declared type rather
        // than the runtime class.
        return gson.toJson(src, typeOfSrc)
    }
}
