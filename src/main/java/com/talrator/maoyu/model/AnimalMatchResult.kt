/*
 * A concrete ResultBase subtype whose type argument is a list of AnimalMatch.
 */
package com.talrator.maoyu.model

import com.hfd.common.net.ResultBase

class AnimalMatchResult : ResultBase<List<AnimalMatch>>()
