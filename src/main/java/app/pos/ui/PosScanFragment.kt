/*
 * Shows the scanning screen while the host activity searches the local subnet for POS devices.
 * onCreateView inflates the layout and fills binding, checking each required child first.
 * onViewCreated then colours the title, starts a spinning animation on the loading image and hooks
 * the cancel button to the activity's cancel dialog. As its last step it starts the subnet scan.
 */
package app.pos.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.InstallSettingActivity
import com.norretix.upwaiting.databinding.PosScanBinding

class PosScanFragment: BaseFragment() {

    override fun onViewCreated(view: View) {
        val fullText = getString(R.string.scan_pos_title)
        val color = getString(R.string.scan_pos_color)

        val spannableStringBuilder = SpannableStringBuilder(fullText)

        val colorCodeSc = ContextCompat.getColor(requireActivity(), R.color.text_yellow)

        // Uses the same colouring as the list title: only the first match of the colour string is
        // coloured, and if there is no match, indexOf returns -1 and setSpan throws.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(colorCodeSc),
            fullText.indexOf(color),
            fullText.indexOf(color) + color.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.posScanTitle.text = spannableStringBuilder

        val rotationAnimation: Animation = AnimationUtils.loadAnimation(
            requireActivity().applicationContext,
            R.anim.rotate
        )

        binding.scanPosLoadingImage.startAnimation(rotationAnimation)
        // The cancel handler is attached before the scan starts on the next line, so cancelling is
        // possible as soon as scanning is underway.
        binding.scanCancelBtn.setOnClickListener(PosScanCancelListener(this))

        (activity as InstallSettingActivity).scanLocalSubnet()
    }

    /**
     * Set in onCreateView, which runs before onViewCreated, so the reads above find it already
     * assigned.
     */
    lateinit var binding: PosScanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_scan_pos, container, false)
        // Id of the required child view that is checked next; reported if it is missing
        var missingId = R.id.pos_scan_ic
        // missingId is updated before each lookup so the error names the first missing child.
        // pos_scan_ic and scan_pos_loading_text are checked but not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.pos_scan_ic) != null) {
            missingId = R.id.pos_scan_title
            val posScanTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.pos_scan_title)
            if (posScanTitle != null) {
                missingId = R.id.scan_cancel_btn
                val scanCancelBtn = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.scan_cancel_btn)
                if (scanCancelBtn != null) {
                    missingId = R.id.scan_pos_loading_image
                    val scanPosLoadingImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.scan_pos_loading_image)
                    if (scanPosLoadingImage != null) {
                        missingId = R.id.scan_pos_loading_text
                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.scan_pos_loading_text) != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            val root = rootView as ConstraintLayout
                            binding = PosScanBinding(root, posScanTitle, scanCancelBtn, scanPosLoadingImage)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
