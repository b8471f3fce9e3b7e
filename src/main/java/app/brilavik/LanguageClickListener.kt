/*
 * Stores the tapped view's tag as the "language" preference, then asks the fragment's main
 * callback, if set, to re-initialise.
 */
package app.brilavik

import android.util.Log
import android.view.View
import com.norretix.upwaiting.MyApplication

class LanguageClickListener(val fragment: PhoneInputFragment) :View.OnClickListener{

    override fun onClick(v: View) {
        val selectedLang = v.tag as String
        Log.d("PhoneInputFragment", "initLangBtn: selectedLang = $selectedLang")
        MyApplication.preferences
            .putString("language", selectedLang)
        fragment.mainCallback?.onInit()
    }
}
