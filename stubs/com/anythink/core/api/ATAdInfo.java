// Stand-in for the ad SDK's ad-info type (the ad SDK is not rebuilt): carries nothing.
package com.anythink.core.api;

public class ATAdInfo {
}
