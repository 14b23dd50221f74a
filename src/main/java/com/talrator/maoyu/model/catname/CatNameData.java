/*
 * Wraps a list of names. The list is stored and returned as given and is null until set.
 */
package com.talrator.maoyu.model.catname;

import java.util.List;

/**
 * Names suggested for a cat.
 */
public class CatNameData {
    private List<String> names;

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }
}
