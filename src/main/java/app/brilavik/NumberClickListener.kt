/*
 * Appends the tapped digit tag to the phone input and refreshes the input time on every tap, but
 * ignores digits once 11 characters exist.
 */
package app.brilavik

import android.util.Log
import android.view.View

class NumberClickListener(val fragment: PhoneInputFragment) :View.OnClickListener{

    override fun onClick(view: View) {
        Log.d("PhoneInputFragment", "initBtn: view = " + view.tag)
        fragment.updateLastInputTime()
        if(fragment.inputText.length < 11) {
            fragment.inputText += view.tag
            fragment.updateDisplay(view.tag as String)
        }
    }
}
