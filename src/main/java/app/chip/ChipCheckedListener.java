package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Listens to changes of the Chip's checked state to dispatch an
 * onCheckedChangeListener if it has been registered.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Forwards each checked-state change only while onCheckedChangeListener is set; while it is
   * null, changes are silently dropped.
   */
  public final Chip chip;
  public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

  public ChipCheckedListener(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (onCheckedChangeListener != null) {
      onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
    }
  }
}
