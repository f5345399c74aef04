/*
 * RecyclerView decoration that spreads columnSpacing evenly across a grid of spanCount columns and
 * adds rowSpacing above every row but the first.
 */
package com.travel.boast.traboa.f;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    //列数
    private int spanCount;
    //行间距（第一行之外的上方距离）
    private int rowSpacing;
    //列间距
    private int columnSpacing;

    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获得当前item的position
        int position = parent.getChildAdapterPosition(view);
        //获得当前item所占的列
        int column = position % spanCount;
        //设置每一item的左右的距离
        outRect.left = column * columnSpacing / spanCount;
        // With 3 columns and spacing 30, columns 0, 1, 2 get left 0, 10, 20 and right 20, 10, 0,
        // so each item gives up 20 and every gap between neighbours is 30.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        //不在第一行时设置上方距离
        if (position >= spanCount) {
            outRect.top = rowSpacing; // item top
        }
    }

}
