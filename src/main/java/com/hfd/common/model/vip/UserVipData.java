/*
 * The VIP end time, kept as the server's string without parsing.
 */
package com.hfd.common.model.vip;

public class UserVipData {
    private String endTime;

    public String getEndTime() {
        return endTime;
    }
}
