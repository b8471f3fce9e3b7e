/*
 * Click handler that, on every tap, calls updateLastInputTime on the owning PhoneInputFragment
 * first and then deleteDigit.
 */
package app.brilavik;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final PhoneInputFragment owner;

    @Override
    public void onClick(final View view) {
        PhoneInputFragment owner = this.owner;
        owner.updateLastInputTime();
        owner.deleteDigit();
    }

    public ResetClickListener(final PhoneInputFragment owner) {
        super();
        this.owner = owner;
    }
}
