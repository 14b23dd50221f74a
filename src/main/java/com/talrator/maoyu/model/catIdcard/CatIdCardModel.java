package com.talrator.maoyu.model.catIdcard;

import com.hfd.common.net.ResultBase;

/**
 * 身份证查询
 */
public class CatIdCardModel extends ResultBase<CatidCardList> {
}
