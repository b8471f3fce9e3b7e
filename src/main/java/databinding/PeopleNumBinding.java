package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_people_num (PeopleNumFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class PeopleNumBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView peopleNumText;
    public final TextView storeNameText;

    /**
     * Both are TextViews, so swapping peopleNumText and storeNameText at the call site compiles
     * but shows each value in the other's place.
     */
    public PeopleNumBinding(LinearLayout root, TextView peopleNumText, TextView storeNameText) {
        this.root = root;
        this.peopleNumText = peopleNumText;
        this.storeNameText = storeNameText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
