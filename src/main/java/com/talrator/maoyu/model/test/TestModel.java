package com.talrator.maoyu.model.test;

import com.hfd.common.net.ResultBase;

/**
 * 猫智慧测试
 */
public class TestModel extends ResultBase<TestData> {
}
