package com.pelvora.enjoychirismusmerchants.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cards of a list: 10dp at the sides and above each card, and below the last one.
 */
public class CardViewItemDecortion extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (10 * view.getResources().getDisplayMetrics().density);
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(space, space, space, last ? space : 0);
    }
}
