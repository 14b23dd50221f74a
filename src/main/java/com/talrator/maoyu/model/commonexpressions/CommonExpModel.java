package com.talrator.maoyu.model.commonexpressions;

import com.hfd.common.net.ResultBase;

import java.util.List;

/**
 * 常见表情
 */
public class CommonExpModel extends ResultBase<List<CommonExpData>> {
}
