// Stand-in for the ad SDK's download-confirm info (the ad SDK is not rebuilt).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
