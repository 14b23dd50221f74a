/*
 * A bean with no logic. title and url are returned as set, and play is a mutable in-memory flag.
 */
package com.talrator.maoyu.model.commonexpressions;

/**
 * One cat clip of the audio list: its title and url; play marks the clip that is playing.
 */
public class CommonExpData {
    private String title;
    private String url;
    /**
     * play is false until set.
     */
    private boolean play;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
