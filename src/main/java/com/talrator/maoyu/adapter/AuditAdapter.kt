/*
 * Shows each AnimalMatch row in the item_audit layout. Data binding receives the item and is
 * flushed right away. The status image is then set in code from the item's status code.
 */
package com.talrator.maoyu.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanravia.R
import com.lanravia.databinding.ItemAuditBinding
import com.talrator.maoyu.model.AnimalMatch

class AuditAdapter(val list: MutableList<AnimalMatch>) :
    BaseQuickAdapter<AnimalMatch, BaseViewHolder>(R.layout.item_audit, list) {
    override fun convert(holder: BaseViewHolder, item: AnimalMatch) {
        val binding = DataBindingUtil.bind<ItemAuditBinding?>(holder.itemView)
        binding?.let {
            it.item = item
        }
        binding?.executePendingBindings()
        binding?.let {
            // Status codes 0, 1 and 2 each get their own icon; any other value, e.g. 5, falls back
            // to the status-0 icon.
            val icon = when(item.status){
                0 -> R.mipmap.icon_audit_0
                1 -> R.mipmap.icon_audit_1
                2 -> R.mipmap.icon_audit_2
                else -> R.mipmap.icon_audit_0
            }
            it.ivStatus.setImageResource(icon)
        }
    }
}
