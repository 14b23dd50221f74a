/*
 * The server answer whose data is the promote configuration, PromoteWebData.
 */
package com.hfd.common.model.ads.promote;

import com.hfd.common.net.ResultBase;

public class PromoteModel extends ResultBase<PromoteWebData> {
}
