/*
 * Binds each common-expression item into its row: the title goes into the title view, and the play
 * button's label, background and text color follow the item's isPlay flag.
 */
package com.talrator.maoyu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanravia.R;
import com.talrator.maoyu.model.commonexpressions.CommonExpData;

import java.util.List;

public class CatCommonExpAdapter extends BaseQuickAdapter<CommonExpData,BaseViewHolder> {
    public CatCommonExpAdapter(List<CommonExpData> list) {
        super(R.layout.item_common_exp_layout,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonExpData item) {
        helper.setText(R.id.tv_audio_title,item.getTitle());
        TextView tvPlayAudio = helper.getView(R.id.tv_play_audio);
        // Both branches set all three properties, because a recycled row keeps what the last bound
        // item set: a playing item shows 播放中 on the playing background, and any other shows 播放 on
        // the plain one.
        if(item.isPlay()){
            tvPlayAudio.setText("播放中");
            tvPlayAudio.setBackgroundResource(R.drawable.btn_playing_bg);
            tvPlayAudio.setTextColor(0xfffcbf06);
        }else{
            tvPlayAudio.setText("播放");
            tvPlayAudio.setBackgroundResource(R.drawable.btn_play_bg);
            tvPlayAudio.setTextColor(0xff26a23b);
        }
    }
}
