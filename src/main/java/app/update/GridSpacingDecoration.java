package app.update;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ja.k_2;

public final class GridSpacingDecoration extends RecyclerView.l_2 {
    public final Context context;
    public final int spacing = 3;

    public GridSpacingDecoration(Context context2) {
        k_2.f("context", context2);
        this.context = context2;
    }

    @Override
    public final void d(Rect rect, View view, RecyclerView recyclerView, RecyclerView.y yVar) {
        k_2.f("outRect", rect);
        k_2.f("view", view);
        k_2.f("parent", recyclerView);
        k_2.f("state", yVar);
        float f = this.context.getResources().getDisplayMetrics().density;
        int i = this.spacing;
        float f2 = ((float) i) * f;
        int i2 = (int) f2;
        RecyclerView.c0_2 holder = RecyclerView.K(view);
        int i3 = -1;
        if (holder != null) {
            RecyclerView recyclerView2 = holder.w;
            if (recyclerView2 != null) {
                i3 = recyclerView2.H(holder);
            } else {
                i3 = -1;
            }
        }
        // the first item gets no left gap
        if (i3 == 0) {
            rect.left = 0;
        } else {
            rect.left = i2;
        }
        rect.right = i2;
    }
}
