// Stand-in for the ad SDK's splash extra info (the ad SDK is not rebuilt).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
