/*
 * Typed response wrapper whose ResultBase payload is a single RegistData.
 */
package com.talrator.maoyu.model.regist;

import com.hfd.common.net.ResultBase;

public class RegistModel extends ResultBase<RegistData> {
}
