package settings.adapter;

import android.view.View;
import android.widget.TextView;

import com.norretix.upwaiting.R;

import ja.k_2;

/**
 * Turns a row back to white when it loses focus.
 */
public final class PosFocusChangeListener implements View.OnFocusChangeListener {
    public final PosSettingAdapter.PosViewHolder holder;
    public final PosSettingAdapter adapter;

    public PosFocusChangeListener(PosSettingAdapter.PosViewHolder posViewHolder, PosSettingAdapter posSettingAdapter) {
        this.holder = posViewHolder;
        this.adapter = posSettingAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PosSettingAdapter.PosViewHolder viewHolder = holder;
        PosSettingAdapter posSettingAdapter = adapter;

        k_2.f("this$0", viewHolder);
        k_2.f("this$1", posSettingAdapter);
        // Restore the default text colour once the row loses focus
        if (viewHolder.c() != -1 && !hasFocus) {
            int color = c0.a_2.d_2.a(posSettingAdapter.activity, R.color.white);
            TextView textView = viewHolder.itemTitle;
            textView.setTextColor(color);
        }
    }
}
