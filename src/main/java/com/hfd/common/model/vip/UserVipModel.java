/*
 * The VIP status answer, whose data Gson parses as UserVipData.
 */
package com.hfd.common.model.vip;

import com.hfd.common.net.ResultBase;

public class UserVipModel extends ResultBase<UserVipData> {
}
