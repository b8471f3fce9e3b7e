/*
 * Click handler that records activity on the owning PhoneInputFragment and then inverts the state
 * of its binding's checkbox.
 */
package app.brilavik;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import databinding.PhoneInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CheckToggleListener implements View.OnClickListener {
    public final PhoneInputFragment owner;

    @Override
    public void onClick(View view) {
        PhoneInputFragment owner = this.owner;
        owner.updateLastInputTime();
        PhoneInputBinding binding = owner.binding;
        // A null binding means the view was never bound; the Kotlin helper throws, so the throw
        // null after it never runs.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialCheckBox checkBox = binding.checkBox;
        // Inverts the current state: a checked box becomes unchecked and an unchecked one becomes
        // checked.
        boolean checked = true;
        if(checkBox.isChecked()) {
            checked = false;
        }
        checkBox.setChecked(checked);
    }

    public CheckToggleListener(PhoneInputFragment owner) {
        super();
        this.owner = owner;
    }
}
