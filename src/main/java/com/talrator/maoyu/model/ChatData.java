/*
 * A list item for a multi-type list. getItemType returns type, which the adapter uses to choose
 * the bubble layout; content holds the text and path holds the clip.
 */
package com.talrator.maoyu.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat bubble: type 1 is a translated text (content), type 2 is a cat clip (path).
 */
public class ChatData implements MultiItemEntity {
    /**
     * type is 0 when setType is never called.
     */
    private int type;
    private String content;
    private String path;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
