// Stand-in for the ad module's native ads (not rebuilt): no caller loads one.
package com.hfd.common.ad.util;

public class NativeAdUtil {
}
