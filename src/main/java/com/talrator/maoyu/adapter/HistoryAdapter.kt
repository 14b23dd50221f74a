/*
 * Shows AnimalMatch rows in the item_history layout: the item goes through data binding, and the
 * period label is then set in code.
 */
package com.talrator.maoyu.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanravia.R
import com.lanravia.databinding.ItemHistoryBinding
import com.talrator.maoyu.model.AnimalMatch

class HistoryAdapter(val list: MutableList<AnimalMatch>) :
    BaseQuickAdapter<AnimalMatch, BaseViewHolder>(R.layout.item_history, list) {
    override fun convert(holder: BaseViewHolder, item: AnimalMatch) {
        val binding = DataBindingUtil.bind<ItemHistoryBinding?>(holder.itemView)
        binding?.let {
            it.item = item
        }
        binding?.executePendingBindings()
        binding?.let {
            // This runs after executePendingBindings, so this text replaces anything the layout
            // bound; periods 12 shows as "第12期".
            it.tvQi.text = "第${item.periods}期"
        }
    }
}
