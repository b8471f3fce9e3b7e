/*
 * Edits the waiting settings of the POS item chosen in InstallSettingActivity. onViewCreated
 * copies the item's WaitingOption into fragment fields, groups the widgets into parallel lists
 * indexed the same way, and gives each index its own listeners. Text edits and held plus or minus
 * buttons all write into values and pass through validateEditTextValue, which clamps the number
 * and syncs the EditText. The confirm button writes every field back into the same WaitingOption
 * and finishes the activity, while cancel finishes without writing. binding is assigned in
 * onCreateView and must exist before onViewCreated reads it.
 */
package app.pos.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.norretix.upwaiting.R
import com.norretix.upwaiting.activity.InstallSettingActivity
import com.norretix.upwaiting.api.pos.model.WaitingOption
import com.norretix.upwaiting.data.PosItem
import databinding.FragmentSetWaitingBinding
import kotlin.jvm.internal.Ref
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetWaitingFragment : BaseFragment() {
    companion object{
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: FragmentSetWaitingBinding

    /**
     * Index into userButtons (0 to 2); it is saved back as a string in waitingCustomerCntOption.
     */
    var selectedUserIndex = 0
    lateinit var selectedPosItem: PosItem
    lateinit var selectedPosOption: WaitingOption
    var useSmartOrder = false

    val userButtons = arrayListOf<RadioButton>()
    val valueEditTexts = arrayListOf<EditText>()

    val plusButtons = arrayListOf<TextView>()
    val minusButtons = arrayListOf<TextView>()
    /**
     * Read by each running timer tick, so setting an entry to false stops further steps for that
     * index even if a tick is already queued.
     */
    @JvmField val plusPressed = arrayListOf<Boolean>(false, false, false)
    @JvmField val minusPressed = arrayListOf<Boolean>(false, false, false)
    /**
     * Replaced by a new timer on every ACTION_DOWN for the same index.
     */
    @JvmField val plusTimers = arrayListOf<Timer?>(null, null, null)
    @JvmField val minusTimers = arrayListOf<Timer?>(null, null, null)

    val smartOrderButtons = arrayListOf<RadioButton>()

    /**
     * Index 0 holds the waiting time in minutes, 1 the entry notifier and 2 the limit call count,
     * each kept in range by validateEditTextValue.
     */
    @JvmField val values = arrayListOf<Int>(0, 0, 0)

    override fun onViewCreated(view: View) {
        val installActivity = activity as InstallSettingActivity
        selectedPosItem = installActivity.selectedPos!!
        selectedPosOption = selectedPosItem.posOption
        // The option is stored as text, so "2", for example, selects userFloor.
        selectedUserIndex = Integer.parseInt(selectedPosOption.waitingCustomerCntOption)

        // waitingTime is held in seconds and converted by integer division, so 150 seconds shows
        // as 2 and is saved back as 120.
        values[0] = selectedPosOption.waitingTime / 60
        values[1] = selectedPosOption.waitingEntryNotifier
        values[2] = selectedPosOption.waitingLimitCallCnt
        useSmartOrder = selectedPosOption.useWaitingSmartOrder

        // The order of these adds fixes the index meaning shared by values, the text watchers and
        // the touch listeners.
        userButtons.add(binding.userNone)
        userButtons.add(binding.userDefault)
        userButtons.add(binding.userFloor)

        valueEditTexts.add(binding.waitingTimeMinute)
        valueEditTexts.add(binding.entryInfoMinute)
        valueEditTexts.add(binding.callCountMinute)

        plusButtons.add(binding.waitingTimePlus)
        plusButtons.add(binding.entryInfoPlus)
        plusButtons.add(binding.callCountPlus)

        minusButtons.add(binding.waitingTimeMinus)
        minusButtons.add(binding.entryInfoMinus)
        minusButtons.add(binding.callCountMinus)


        smartOrderButtons.add(binding.smartOrderNone)
        smartOrderButtons.add(binding.smartOrderUse)

        // 0: 없음, 1: 기본, 2: 층 설정
        for (i in  0 until userButtons.size) {
            userButtons[i].setOnClickListener(SlotIncrementClickListener(this, i))
        }

        // 0: 사용 안함, 1: 사용
        for (i in  0 until smartOrderButtons.size) {
            smartOrderButtons[i].setOnClickListener(SlotDecrementClickListener(this, i))
        }

        // 0: 대기시간, 1: 안내간격, 2: 호출회수
        for (i in  0 until valueEditTexts.size) {
            valueEditTexts[i].addTextChangedListener(ValueTextWatcher(this, i) )
        }
        // One IntRef is shared by all six touch listeners.
        val obhr = Ref.IntRef()
        for (i in  0 until plusButtons.size) {
            plusButtons[i].setOnTouchListener(app.pos.ui.IncreaseTouchListener(obhr, this, i))
            minusButtons[i].setOnTouchListener(app.pos.ui.DecreaseTouchListener(obhr, this, i))
        }

        selectUserOption(selectedUserIndex)
        // setText fires ValueTextWatcher, so loaded values are clamped here too: a stored entry
        // notifier of 150 becomes 99 and the field is rewritten.
        for (i in 0 until valueEditTexts.size)
            valueEditTexts[i].setText(String.format("%d", values[i]))
        selectSmartOrder(if (useSmartOrder) 1 else 0)

        binding.waitingCancelBtn.setOnClickListener(app.pos.ui.PosCancelListener(this))
        binding.waitingSettingBtn.setOnClickListener(app.pos.ui.ConnectClickListener(this))
    }

    /**
     * Clamps values[k] to 0..100 for k = 0 and to 0..99 for k = 1 or 2; any other k leaves values
     * alone and skips the text sync. For example, 101 at k = 0 becomes 100.
     */
    fun validateEditTextValue(k: Int)
    {
        if (k == 0) {
            if (values[k] < 0)
                values[k] = 0
            if (values[k] > 100)
                values[k] = 100
        }
        else if (k >= 1 && k <= 2){
            if (values[k] < 0)
                values[k]  = 0
            if (values[k] > 99)
                values[k] = 99
        }

        // The text is rewritten only when it differs from the value. Rewriting fires
        // ValueTextWatcher again, which then finds the text equal and stops.
        if (k >= 0 && k <= 2 && valueEditTexts[k].text.toString() != values[k].toString()) {
            // Dispatchers.Main posts the rewrite instead of running it inside the current
            // afterTextChanged call. setSelection then puts the cursor after the last digit.
            lifecycleScope.launch(Dispatchers.Main) {
                valueEditTexts[k].setText(values[k].toString())
                valueEditTexts[k].setSelection(valueEditTexts[k].length())
            }
        }
    }

    /**
     * Mutates the WaitingOption held by selectedPosItem in place, so the activity sees the new
     * settings through that same object.
     */
    class ConnectClickListener(val fragment: SetWaitingFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            val installActivity = fragment.activity as InstallSettingActivity

            val selectedPosOption = fragment.selectedPosOption
            // Minutes are turned back into seconds, so 5 becomes 300.
            selectedPosOption.waitingTime = 60 * fragment.values[0]
            selectedPosOption.waitingEntryNotifier = fragment.values[1]
            selectedPosOption.waitingLimitCallCnt = fragment.values[2]
            // Reverses the parseInt done when the fragment loaded the option.
            selectedPosOption.waitingCustomerCntOption = fragment.selectedUserIndex.toString()
            selectedPosOption.useWaitingSmartOrder = fragment.useSmartOrder

            installActivity.finish()
        }
    }

    /**
     * Finishes without writing, so every change kept in the fragment's fields is dropped.
     */
    class PosCancelListener(val fragment: SetWaitingFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            val installActivity = fragment.activity as InstallSettingActivity
            installActivity.finish()
        }
    }

    class ValueTextWatcher(
        val fragment: SetWaitingFragment,
        val k: Int
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A cleared field leaves values[k] at its last number, and that number is what the
            // confirm button saves.
            if (s.isNullOrEmpty())
                return
            fragment.values[k] = Integer.parseInt(s.toString())
            fragment.validateEditTextValue(k)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Selects the smart order choice at its fixed index: 0 for off and 1 for on.
     */
    class SlotDecrementClickListener(private val fragment: SetWaitingFragment, private val which: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.selectSmartOrder(which)
        }

    }

    /**
     * Selects the user option button at its fixed index.
     */
    class SlotIncrementClickListener(
        private val fragment: SetWaitingFragment,
        private val which: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.selectUserOption(which)
        }

    }

    class IncreaseTouchListener(
        private val timer: Ref.IntRef,
        private val fragment: SetWaitingFragment,
        private val k: Int
    ) : View.OnTouchListener {
        /**
         * Returning false leaves the event unconsumed, so the view's own touch handling still
         * runs.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when(event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    fragment.plusPressed[k] = true

                    // One step happens right away, so a short tap changes the value by exactly
                    // one.
                    fragment.values[k]++
                    fragment.validateEditTextValue(k)
                    // Holding a button bumps the value once immediately, then every 200 ms after a
                    // 500 ms delay until ACTION_UP or ACTION_CANCEL. The timer runs on its own
                    // thread, so each tick posts the change through lifecycleScope to stay on the
                    // main thread.
                    fragment.plusTimers[k] = kotlin.concurrent.timer(
                        initialDelay = 500,
                        period = 200
                    ) {
                        if (fragment.plusPressed[k]) {
                            fragment.lifecycleScope.launch {
                                fragment.values[k]++
                                fragment.validateEditTextValue(k)
                            }
                        }
                    }
                }
                // The flag is cleared before the timer is cancelled, so a tick that is already
                // running finds it false and skips its step.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    fragment.plusPressed[k] = false
                    fragment.plusTimers[k]?.cancel()
                }
            }
            return false
        }
    }

    class DecreaseTouchListener(
        private val timer: Ref.IntRef,
        private val fragment: SetWaitingFragment,
        private val k: Int
    ) : View.OnTouchListener {
        /**
         * Mirrors IncreaseTouchListener but lowers the value. The clamp stops it at 0.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when(event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    fragment.minusPressed[k] = true

                    fragment.values[k]--
                    fragment.validateEditTextValue(k)
                    // Holding a button lowers the value once immediately, then every 200 ms after
                    // a 500 ms delay until ACTION_UP or ACTION_CANCEL. Each tick posts the change
                    // through lifecycleScope so values and the EditText are touched on the main
                    // thread.
                    fragment.minusTimers[k] = kotlin.concurrent.timer(
                        initialDelay = 500,
                        period = 200
                    ) {
                        // A tick that fires after release finds the flag false and does nothing.
                        if (fragment.minusPressed[k]) {
                            fragment.lifecycleScope.launch {
                                fragment.values[k]--
                                fragment.validateEditTextValue(k)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    fragment.minusPressed[k] = false
                    fragment.minusTimers[k]?.cancel()
                }
            }

            return false
        }
    }

    /**
     * Checks only the button at index and records it. An index outside 0..2 unchecks every button
     * and keeps the previous selectedUserIndex.
     */
    fun selectUserOption(index: Int) {
        for (i in 0 until userButtons.size) {
            if (i == index) {
                userButtons[i].isChecked = true
                selectedUserIndex = i
            } else {
                userButtons[i].isChecked = false
            }
        }
    }

    /**
     * useSmartOrder becomes true only for index 1. An index outside 0..1 unchecks both buttons and
     * keeps the previous flag.
     */
    fun selectSmartOrder(index: Int) {
        for (i in 0 until smartOrderButtons.size) {
            if (i == index) {
                smartOrderButtons[i].isChecked = true
                useSmartOrder = i == 1
            } else {
                smartOrderButtons[i].isChecked = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the container is used only for layout parameters and the
        // returned view is attached later.
        val view = inflater.inflate(R.layout.fragment_set_waiting, container, false)

        // Throws if any view of the layout is missing
        binding = FragmentSetWaitingBinding.bind(view)

        // Returns the same view that was inflated above, now wrapped by binding.
        return binding.root
    }
}
