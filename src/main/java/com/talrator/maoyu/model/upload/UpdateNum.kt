/*
 * Mutable upload body whose app id and package name default to JyUtils.Net constants, and whose
 * lookNum defaults to 1.
 */
package com.talrator.maoyu.model.upload

import com.talrator.maoyu.JyUtils

data class UpdateNum(
    var appId: String = JyUtils.Net.APP_ID,
    var packageName: String = JyUtils.Net.PACKAGE_NAME,
    var lookNum: Int = 1,
)
