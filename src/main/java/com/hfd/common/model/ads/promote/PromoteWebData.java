/*
 * Read-only values filled from JSON. Both int switches read 0 when absent, and promoteActionList
 * may be null; CApplication holds its own action list reference, set through a separate setter.
 */
package com.hfd.common.model.ads.promote;

import java.util.List;

/**
 * The promote configuration: the entry picture and its page, the web ad link, and the promote
 * actions that are switched on.
 */
public class PromoteWebData {
    private int entranceSwitch;
    private String photo;
    private String newsAddress;
    private int mediaSwitch;
    private String putLink;
    private List<String> promoteActionList;

    public int getEntranceSwitch() {
        return entranceSwitch;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNewsAddress() {
        return newsAddress;
    }

    public int getMediaSwitch() {
        return mediaSwitch;
    }

    public String getPutLink() {
        return putLink;
    }

    public List<String> getPromoteActionList() {
        return promoteActionList;
    }
}
