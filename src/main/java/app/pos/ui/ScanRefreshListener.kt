/*
 * Restarts a POS scan from the list screen. It shows the loading image and spins it, hides the
 * empty text and the refresh button, redraws every row, and asks the activity to rescan the
 * subnet.
 */
package app.pos.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.InstallSettingActivity

class ScanRefreshListener(val owner: PosListFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val animation: Animation = AnimationUtils.loadAnimation(
            owner.requireActivity().applicationContext,
            R.anim.rotate
        )
        owner.binding.scanPosLoadingImage.visibility = View.VISIBLE
        owner.binding.scanPosLoadingImage.startAnimation(animation)
        owner.binding.emptyPosListText.visibility = View.GONE
        // The refresh button becomes unclickable and invisible, so a second tap cannot start
        // another scan; nothing in this listener brings it back.
        owner.binding.refreshPosListBtn.isClickable = false
        owner.binding.refreshPosListBtn.visibility = View.INVISIBLE
        val itemCount: Int = owner.posSettingAdapter.itemCount
        owner.posSettingAdapter.notifyItemRangeChanged(0, itemCount)
        (owner.activity as InstallSettingActivity).scanLocalSubnet()
    }
}
