/*
 * Handles taps on the ten child-count buttons, writing childCount and lastChildButton on the
 * fragment in the same way the adult listener does. Every tap stamps lastInputTime and clears all
 * ten highlights, then toggles the tapped button on or off.
 */
package app.brilavik

import android.util.Log
import android.view.View
import android.widget.Button
import com.norretix.upwaiting.R

  class ChildCountClickListener(val fragment: PeopleDetailInputFragment) :View.OnClickListener{

        override fun onClick(view: View) {
            Log.d("PeopleDetailInputFragme", "initBtn: view = " + view.tag)
            fragment.lastInputTime = System.currentTimeMillis()

            //刷新小人按钮样式
            fragment.binding.childBtn1.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn2.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn3.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn4.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn5.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn6.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn7.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn8.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn9.setBackgroundResource(R.drawable.people_num_btn_normal)
            fragment.binding.childBtn10.setBackgroundResource(R.drawable.people_num_btn_normal)
            // A second tap on the same button deselects it and resets childCount to 0; a tap on a
            // different button moves the selection there.
            if(null != fragment.lastChildButton && fragment.lastChildButton == view){
                fragment.childCount = 0
                fragment.lastChildButton = null
            }
            else {
                fragment.lastChildButton = view as Button
                view.setBackgroundResource(R.drawable.people_num_btn_selected)
                // The view's tag is parsed as the count, so a button tagged "2" sets childCount to
                // 2; the cast to Button above throws if the view is another type.
                fragment.childCount = (view.tag as String).toInt()
            }
            Log.d("PeopleDetailInputFragme", "initBtn: childCnt = " + fragment.childCount)
        }
    }
