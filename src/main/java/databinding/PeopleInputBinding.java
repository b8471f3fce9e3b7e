/*
 * Carries the people-count input screen's views: back, delete and next buttons, plus the ten digit
 * buttons 0 through 9. The constructor only stores the views its caller looked up, with no null
 * checks, and getRoot() returns that root.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_people_input (BrilaVikFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class PeopleInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout backBtn;
    public final Button btn0;
    public final Button btn1;
    public final Button btn2;
    public final Button btn3;
    public final Button btn4;
    public final Button btn5;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn9;
    public final LinearLayout deleteBtn;
    public final Button nextBtn;

    /**
     * All ten digit parameters are Buttons, in order 0 to 9, so a misordered call still compiles
     * and only puts the wrong button into a digit field.
     */
    public PeopleInputBinding(
            LinearLayout root, LinearLayout backBtn, Button btn0, Button btn1, Button btn2, Button btn3,
            Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9,
            LinearLayout deleteBtn, Button nextBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.deleteBtn = deleteBtn;
        this.nextBtn = nextBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
