/*
 * Shows a chat list with two row layouts, chosen by each item's getItemType: type 1 uses the cat
 * layout and type 2 the other chat layout.
 */
package com.talrator.maoyu.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanravia.R;
import com.talrator.maoyu.model.ChatData;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatData,BaseViewHolder> {
    public ChatAdapter(List<ChatData> data) {
        super(data);
        addItemType(1, R.layout.item_chat_cat_layout);
        addItemType(2,R.layout.item_chat_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatData item) {
        // Only type 1 rows get text bound; type 2 rows show their layout as inflated.
        if (item.getItemType() == 1){
             helper.setText(R.id.tv_cat_content,item.getContent());
        }
    }

    /**
     * Appends to the adapter's data list and redraws every row, so callers need not notify the
     * adapter themselves.
     */
    public void addCat(ChatData data){
        this.getData().add(data);
        this.notifyDataSetChanged();
    }
}
