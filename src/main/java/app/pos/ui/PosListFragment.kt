/*
 * Shows the POS devices found on the local network as a selectable list and wires up its refresh,
 * cancel and confirm buttons. onCreateView inflates the layout and builds the binding.
 * onViewCreated then styles the title, sorts the host activity's ipList by IP and gives it to a
 * PosSettingAdapter. The host InstallSettingActivity owns the list and the selected entry, and
 * selection, confirmation and rescans all go through it. Because both fields are lateinit, binding
 * must be set before onViewCreated runs, and posSettingAdapter must be set before updateEmptyView
 * runs or a refresh click arrives.
 */
package app.pos.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import app.settings.listeners.IpAddressComparator
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.InstallSettingActivity
import com.norretix.upwaiting.data.PosItem
import com.norretix.upwaiting.databinding.PosListBinding
import settings.adapter.PosSettingAdapter

class PosListFragment: BaseFragment() {
    /**
     * Assigned only in onCreateView. ScanRefreshListener also uses it to toggle the loading image,
     * the empty text and the refresh button.
     */
    lateinit var binding: PosListBinding
    /**
     * Created in onViewCreated. updateEmptyView and ScanRefreshListener read its itemCount, so
     * neither may run earlier.
     */
    lateinit var posSettingAdapter: PosSettingAdapter

    override fun onViewCreated(view: View) {

        val fullText = getString(R.string.scan_list_title)
        val color = getString(R.string.scan_list_color)

        val spannableStringBuilder = SpannableStringBuilder(fullText)

        val colorCodeSc = ContextCompat.getColor(requireActivity(), R.color.text_yellow)

        // Colours the first occurrence of the colour string inside the title. The colour string
        // must occur in the title: otherwise indexOf gives -1 and setSpan throws. For example, if
        // the colour text starts at index 12 and is 4 characters long, the span covers 12 to 16.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(colorCodeSc),
            fullText.indexOf(color),
            fullText.indexOf(color) + color.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.posListTitle.text = spannableStringBuilder

        binding.refreshPosListBtn.setOnClickListener(ScanRefreshListener(this))
        binding.listCancelBtn.setOnClickListener(PosListCancelListener(this))
        binding.listConfirmBtn.setOnClickListener(ConfirmPosListener(this))

        val context = requireActivity()
        val currentIpList = (activity as InstallSettingActivity).ipList

        // Sorts the activity's own list in place, so the order shown here is the order
        // PosSelectionListener relies on when it indexes ipList by row position.
        currentIpList.sortWith(IpAddressComparator<PosItem>())

        posSettingAdapter = PosSettingAdapter(context, currentIpList)

        posSettingAdapter.posOnClickListener = PosSelectionListener(this@PosListFragment)
        binding.registeredRecycler.adapter = posSettingAdapter

        binding.registeredRecycler.layoutManager = LinearLayoutManager(requireContext())

        val dividerItemDecoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        binding.registeredRecycler.addItemDecoration(dividerItemDecoration)

        // Runs after the adapter is attached, so the empty-state decision sees the list's real
        // item count.
        updateEmptyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_pos_list, container, false)
        // Id of the required child view that is checked next; reported if it is missing
        var missingId = R.id.empty_pos_list_text
        // Required children are looked up one by one, and missingId is advanced before each lookup
        // so that the first absent view is the one reported.
        val emptyPosListText = ViewBindings.findChildViewById<TextView>(rootView, R.id.empty_pos_list_text)
        if (emptyPosListText != null) {
            missingId = R.id.list_cancel_btn
            val listCancelBtn = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.list_cancel_btn)
            if (listCancelBtn != null) {
                missingId = R.id.list_confirm_btn
                val listConfirmBtn = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.list_confirm_btn)
                if (listConfirmBtn != null) {
                    missingId = R.id.pos_list_ic
                    // pos_list_ic and registered_pos are only checked for presence; the binding
                    // keeps no reference to them.
                    if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.pos_list_ic) != null) {
                        missingId = R.id.pos_list_title
                        val posListTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.pos_list_title)
                        if (posListTitle != null) {
                            missingId = R.id.refresh_pos_list_btn
                            val refreshPosListBtn = ViewBindings.findChildViewById<ImageView>(rootView, R.id.refresh_pos_list_btn)
                            if (refreshPosListBtn != null) {
                                missingId = R.id.registered_pos
                                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.registered_pos) != null) {
                                    missingId = R.id.registered_recycler
                                    val registeredRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.registered_recycler)
                                    if (registeredRecycler != null) {
                                        missingId = R.id.scan_pos_loading_image
                                        val scanPosLoadingImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.scan_pos_loading_image)
                                        if (scanPosLoadingImage != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            val root = rootView as ConstraintLayout
                                            binding = PosListBinding(
                                                root,
                                                emptyPosListText,
                                                listCancelBtn,
                                                listConfirmBtn,
                                                posListTitle,
                                                refreshPosListBtn,
                                                registeredRecycler,
                                                scanPosLoadingImage
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The full resource name of that id goes into
        // the NullPointerException message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Decides the empty state from the adapter's item count. A count of zero shows the empty text.
     * A count of one posts an UpdateEmptyViewTask for this fragment on the main looper after 1000
     * ms. Any larger count changes nothing here, and this method never hides the empty text
     * itself.
     */
    fun updateEmptyView() {
        when (posSettingAdapter.itemCount) {
            0 -> {
                binding.emptyPosListText.visibility = View.VISIBLE
            }
            1 -> {
                Handler(Looper.getMainLooper()).postDelayed(UpdateEmptyViewTask(1, this), 1000L)
            }
        }
    }
}
