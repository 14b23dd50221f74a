// Stand-in for the ad SDK's error type (the ad SDK is not rebuilt): every load ends in one.
package com.anythink.core.api;

public class AdError {
}
