// Stand-in for the ad module's purchase reporting to ad networks (not rebuilt): sends nothing.
package com.hfd.common.ad.util;

import android.content.Context;

public class UploadAdPriceUtil {
    public static void uploadPrice(Context context, String price) {
    }
}
