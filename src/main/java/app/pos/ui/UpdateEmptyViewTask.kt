package app.pos.ui

/**
 * Posted by PosListFragment.updateEmptyView when the scan found exactly one POS: if the list still
 * holds that many entries, its row is clicked, which selects it as with a tap.
 */
class UpdateEmptyViewTask(private val itemCount: Int, private val fragment: PosListFragment) : Runnable {
    override fun run() {
        // Checked again because the fragment may be gone, or the list changed, before this runs.
        // The holder is null while row 0 isn't laid out.
        if (fragment.isAdded && fragment.posSettingAdapter.itemCount == itemCount) {
            fragment.binding.registeredRecycler.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        }
    }
}
