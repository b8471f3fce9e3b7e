/*
 * Stores the tapped row as the host activity's selectedPos by using the adapter position as an
 * index into the activity's ipList; positions at or past the list size are ignored.
 */
package app.pos.ui

import com.norretix.upwaiting.activity.InstallSettingActivity
import settings.adapter.PosSettingAdapter

class PosSelectionListener(val fragment: PosListFragment) : PosSettingAdapter.OnPosClickListener {

    override fun onPositionSelected(position: Int) {
        val activity = fragment.activity as InstallSettingActivity
        val ipList = activity.ipList
        if (ipList.size > position) {
            activity.selectedPos = ipList[position]
        }
    }
}
