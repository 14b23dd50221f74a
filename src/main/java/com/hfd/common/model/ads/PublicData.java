package com.hfd.common.model.ads;

import com.hfd.common.net.ResultBase;

/**
 * An answer whose data is not read.
 */
public class PublicData extends ResultBase<Object> {
}
