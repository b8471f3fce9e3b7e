/*
 * Handles taps on the ten adult-count buttons of a PeopleDetailInputFragment and writes the chosen
 * count and selected button back into the fragment's fields. Each tap records the input time and
 * resets every button to the normal background. It then either clears the selection or highlights
 * the tapped button and reads its tag as the count.
 */
package app.brilavik

import android.util.Log
import android.view.View
import android.widget.Button
import com.norretix.upwaiting.R

   class AdultCountClickListener(val fragment:PeopleDetailInputFragment) :View.OnClickListener{

        override fun onClick(view: View) {
            Log.d("PeopleDetailInputFragme", "initBtn: view = " + view.tag)
            fragment.lastInputTime = System.currentTimeMillis()

            //刷新大人按钮样式
            fragment.binding.btn1.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn2.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn3.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn4.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn5.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn6.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn7.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn8.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn9.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.btn10.setBackgroundResource(R.drawable.people_num_btn_normal)

            // Tapping the already selected button turns it off: the count falls back to 0, and no
            // button stays highlighted because all were just reset.
            if(null != fragment.lastAdultButton && fragment.lastAdultButton == view){
                fragment.peopleCount = 0
                fragment.lastAdultButton = null
            }
            else{
                fragment.lastAdultButton = view as Button
                view.setBackgroundResource(R.drawable.people_num_btn_selected)
                // The tag must be a numeric string, so "3" gives peopleCount 3; a non-numeric tag
                // throws NumberFormatException.
                fragment.peopleCount = (view.tag as String).toInt()
            }
            Log.d("PeopleDetailInputFragme", "initBtn: adultCnt = " + fragment.peopleCount)
        }
    }
