/*
 * Response type whose ResultBase payload is a list of NumInfo entries.
 */
package com.talrator.maoyu.model

import com.hfd.common.net.ResultBase

class NumInfoResult : ResultBase<List<NumInfo>>()
