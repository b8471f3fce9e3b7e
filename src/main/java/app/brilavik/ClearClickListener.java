/*
 * Each click on the attached view calls the fragment's resetInput, and this class keeps no state
 * of its own.
 */
package app.brilavik;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final BrilaVikFragment fragment;

    public ClearClickListener(BrilaVikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetInput();
    }
}
