/*
 * Typed response wrapper whose ResultBase payload is a single UploadData.
 */
package com.talrator.maoyu.model.upload;

import com.hfd.common.net.ResultBase;

public class UploadModel extends ResultBase<UploadData> {
}
