/*
 * Bundles the people-detail input screen's views: a back button, a send button, and two sets of
 * ten number buttons, one plain and one with the child prefix. The caller passes in every view it
 * has already found, and the constructor only stores them, with no lookups or null checks, so a
 * missing view shows up later as a null field. getRoot() returns the LinearLayout root given here.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_people_detail_input (PeopleDetailInputFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class PeopleDetailInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout backBtn;
    public final Button btn1;
    public final Button btn10;
    public final Button btn2;
    public final Button btn3;
    public final Button btn4;
    public final Button btn5;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn9;
    public final Button childBtn1;
    public final Button childBtn10;
    public final Button childBtn2;
    public final Button childBtn3;
    public final Button childBtn4;
    public final Button childBtn5;
    public final Button childBtn6;
    public final Button childBtn7;
    public final Button childBtn8;
    public final Button childBtn9;
    public final LinearLayout sendBtn;

    /**
     * Both button sets are ordered 1, 10, 2, …, 9, matching the fields. Because every one of them
     * is a Button, a caller passing 1 to 10 in plain order still compiles: btn10 would get button
     * 2, btn2 would get button 3, and so on.
     */
    public PeopleDetailInputBinding(
            LinearLayout root, LinearLayout backBtn, Button btn1, Button btn10, Button btn2, Button btn3,
            Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button childBtn1,
            Button childBtn10, Button childBtn2, Button childBtn3, Button childBtn4, Button childBtn5,
            Button childBtn6, Button childBtn7, Button childBtn8, Button childBtn9, LinearLayout sendBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.btn1 = btn1;
        this.btn10 = btn10;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.childBtn1 = childBtn1;
        this.childBtn10 = childBtn10;
        this.childBtn2 = childBtn2;
        this.childBtn3 = childBtn3;
        this.childBtn4 = childBtn4;
        this.childBtn5 = childBtn5;
        this.childBtn6 = childBtn6;
        this.childBtn7 = childBtn7;
        this.childBtn8 = childBtn8;
        this.childBtn9 = childBtn9;
        this.sendBtn = sendBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
