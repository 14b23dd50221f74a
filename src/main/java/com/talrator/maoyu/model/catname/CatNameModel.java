/*
 * Typed response wrapper whose ResultBase payload is a single CatNameData.
 */
package com.talrator.maoyu.model.catname;

import com.hfd.common.net.ResultBase;

public class CatNameModel extends ResultBase<CatNameData> {
}
