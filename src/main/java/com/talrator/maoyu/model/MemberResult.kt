/*
 * Response type fixing the generic ResultBase payload to AnimalMatch, adding no members.
 */
package com.talrator.maoyu.model

import com.hfd.common.net.ResultBase

class MemberResult : ResultBase<AnimalMatch>()
