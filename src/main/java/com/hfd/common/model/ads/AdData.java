/*
 * Filled field by field from JSON; a slot whose status is missing reads as 0, which CApplication
 * treats as switched off, just like any value other than 1.
 */
package com.hfd.common.model.ads;

/**
 * One ad slot of the ad configuration: its name (e.g. "插屏"), ids, and status 1 when it is on.
 */
public class AdData {
    private String adName;
    private String placementId;
    private String sceneId;
    private int status;

    public String getAdName() {
        return adName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getStatus() {
        return status;
    }
}
