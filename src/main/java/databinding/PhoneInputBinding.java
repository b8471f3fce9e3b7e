/*
 * Collects the phone-entry screen's views: a keypad of digit buttons 0 to 9 with delete and next,
 * three text views phoneInputText1 to 3, four language-choice images, and the terms checkbox with
 * its detail link and its layout. The caller finds each view and passes it in, and the constructor
 * stores them unchanged, without lookups or null checks. getRoot() returns the LinearLayout root
 * given to the constructor.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding of layout fragment_phone_input (PhoneInputFragment); checkBox is terms_check.
 * Built by its caller, which looks the views up itself.
 */
public final class PhoneInputBinding implements ViewBinding {
    public final LinearLayout root;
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
    public final ImageView langEnBtn;
    public final ImageView langJaBtn;
    public final ImageView langKoBtn;
    public final ImageView langZhBtn;
    public final Button nextBtn;
    public final TextView phoneInputText1;
    public final TextView phoneInputText2;
    public final TextView phoneInputText3;
    /**
     * Typed as the Material checkbox, so the caller must pass that class, not a plain CheckBox.
     */
    public final MaterialCheckBox checkBox;
    public final TextView termsDetailBtn;
    public final LinearLayout termsLayout;

    /**
     * After the root come 22 view parameters in field order, and many share a type: eleven Button,
     * four ImageView and four TextView parameters. A swapped argument among them compiles without
     * any warning.
     */
    public PhoneInputBinding(
            LinearLayout root, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5,
            Button btn6, Button btn7, Button btn8, Button btn9, LinearLayout deleteBtn, ImageView langEnBtn,
            ImageView langJaBtn, ImageView langKoBtn, ImageView langZhBtn, Button nextBtn,
            TextView phoneInputText1, TextView phoneInputText2, TextView phoneInputText3,
            MaterialCheckBox checkBox, TextView termsDetailBtn, LinearLayout termsLayout) {
        this.root = root;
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
        this.langEnBtn = langEnBtn;
        this.langJaBtn = langJaBtn;
        this.langKoBtn = langKoBtn;
        this.langZhBtn = langZhBtn;
        this.nextBtn = nextBtn;
        this.phoneInputText1 = phoneInputText1;
        this.phoneInputText2 = phoneInputText2;
        this.phoneInputText3 = phoneInputText3;
        this.checkBox = checkBox;
        this.termsDetailBtn = termsDetailBtn;
        this.termsLayout = termsLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
