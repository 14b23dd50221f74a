/*
 * An open generic wrapper whose defaults are code 200, an empty message and null data.
 */
package com.talrator.maoyu.model

open class BaseBean<T>(val code: Int = 200, val msg: String = "", val data: T? = null)
