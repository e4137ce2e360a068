/*
 * Unwraps the Response envelope for RxHttp calls: the body is parsed as Response of the requested
 * type, and on success its data is returned, otherwise a ParseException carries the code and
 * message.
 */
package com.lorrivex.golive.net

import rxhttp.wrapper.exception.ParseException
import http.HttpResponse
import java.io.IOException
import java.lang.reflect.Type
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.entity.ParameterizedTypeImpl

open class ResponseParser<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: HttpResponse): T {
        // 按 Response<mType> 类型解析
        val data: Type = ParameterizedTypeImpl.Companion.get(Response::class.java, mType)
        val res = convert<Response<T>>(
            response,
            data
        )
        // A null data passes only when the target type is String, and then msg is returned, e.g.
        // code 100, data null, msg "ok" yields "ok"; any other code throws.
        if (res.isSuccess && (res.data != null || mType == String::class.java)) {
            return if (res.data == null) res.msg as T else res.data as T
        } else {
            throw ParseException(res.code.toString(), res.msg, response)
        }
    }
}
