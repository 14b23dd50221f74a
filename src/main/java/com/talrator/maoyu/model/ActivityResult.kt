/*
 * A concrete, non-generic ResultBase subtype whose type argument is ActivityInfo.
 */
package com.talrator.maoyu.model

import com.hfd.common.net.ResultBase

class ActivityResult : ResultBase<ActivityInfo>()
