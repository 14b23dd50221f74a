/*
 * Wraps a payload of type T with a numeric code and message; every field must be supplied.
 */
package com.talrator.maoyu.jy.net

data class BaseBean<T>(val code: Int, val msg: String, val data: T)
