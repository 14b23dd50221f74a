/*
 * Carries an app id and package name, both mutable, that default to JyUtils.Net constants.
 */
package com.talrator.maoyu.model

import com.talrator.maoyu.JyUtils

data class CommonInfo(
    var appId: String = JyUtils.Net.APP_ID,
    var packageName: String = JyUtils.Net.PACKAGE_NAME
)
