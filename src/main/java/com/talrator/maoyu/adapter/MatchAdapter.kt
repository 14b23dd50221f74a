/*
 * Shows a ranked list of AnimalMatch rows, where the row's position sets its rank badge. A tap on
 * ivTou vibrates and passes the item to the clickTou callback. A tap on the animal picture opens a
 * full-screen image viewer started from the fragment that getFrg returns. The host must assign
 * getFrg before any picture is tapped.
 */
package com.talrator.maoyu.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.VibrateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.image.imageviewer.ImageViewer
import com.king.image.imageviewer.loader.PicassoImageLoader
import com.lanravia.R
import com.lanravia.databinding.ItemAnimalMatchBinding
import com.talrator.maoyu.jy.ext.onClick
import com.talrator.maoyu.model.AnimalMatch

class MatchAdapter(val list: MutableList<AnimalMatch>) :
    BaseQuickAdapter<AnimalMatch, BaseViewHolder>(R.layout.item_animal_match, list) {
    /**
     * Receives the tapped row's item; the default does nothing, so taps have no effect until the
     * host assigns it.
     */
    var clickTou: (AnimalMatch) -> Unit = {}


    /**
     * This is unwrapped with !! when a picture is tapped, so leaving it null makes that tap throw.
     */
    var getFrg: (() -> Fragment)? = null
    override fun convert(holder: BaseViewHolder, item: AnimalMatch) {
        val binding = DataBindingUtil.bind<ItemAnimalMatchBinding?>(holder.itemView)
        binding?.let {
            it.item = item
        }
        binding?.executePendingBindings()
        binding?.let {
            // Rank is the 1-based position that getItemPosition reports for the item: ranks 1–3
            // get their own hat icon and hide the number, while position 7 gets the generic icon
            // and shows "8".
            when(getItemPosition(item) + 1){
                1 -> {
                    it.ivHat.setImageResource(R.mipmap.icon_no_1)
                    it.tvRank.visibility = View.GONE
                }
                2 -> {
                    it.ivHat.setImageResource(R.mipmap.icon_no_2)
                    it.tvRank.visibility = View.GONE
                }
                3 -> {
                    it.ivHat.setImageResource(R.mipmap.icon_no_3)
                    it.tvRank.visibility = View.GONE
                }
                else -> {
                    it.ivHat.setImageResource(R.mipmap.icon_no_4)
                    it.tvRank.visibility = View.VISIBLE
                    it.tvRank.text = "${getItemPosition(item) + 1}"
                }
            }
            // The 50 ms debounce turns rapid repeat taps into one clickTou call, each after a 30
            // ms vibration.
            ClickUtils.applySingleDebouncing(it.ivTou, 50) {
                VibrateUtils.vibrate(30)
                clickTou.invoke(item)
            }
            it.ivAnimal.onClick {
                // The viewer loads the item's animalPicture with Picasso, starting from ivAnimal.
                ImageViewer.load(item.animalPicture)
                    .imageLoader(PicassoImageLoader())
                    .start(getFrg!!.invoke(), it.ivAnimal)
            }
        }
    }

}
