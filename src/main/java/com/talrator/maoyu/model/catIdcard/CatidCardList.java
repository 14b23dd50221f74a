/*
 * Response payload that holds a list of CatIdCardData; CatIdCardModel wraps it as its ResultBase
 * data.
 */
package com.talrator.maoyu.model.catIdcard;

import java.util.List;

public class CatidCardList {
    private List<CatIdCardData> list;

    public List<CatIdCardData> getList() {
        return list;
    }

    public void setList(List<CatIdCardData> list) {
        this.list = list;
    }
}
