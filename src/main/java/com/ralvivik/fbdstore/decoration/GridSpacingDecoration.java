/*
 * Spaces the items of a grid RecyclerView and paints the gaps. getItemOffsets reads the span count
 * into a field and works out how much of the screen's shorter side the items leave free. It splits
 * that free width into left and right offsets per column, adds topSpacing to the first row, and
 * drops the bottom spacing on the last row when excludeBottom is set. Items with negative or
 * too-large sizes are resized in place to a square default. onDraw paints a spacing-wide strip
 * below and to the right of every visible child in the divider color, which is white unless given.
 */
package com.ralvivik.fbdstore.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
 
	private int spacing;

	/**
	 * is there spacing at the left and right edges
	 */
	private boolean includeEdge = false;
	private Context context;
	private Paint dividerPaint;

	private int topSpacing = 0;
	private boolean excludeBottom = false;
	/**
	 * Set on each getItemOffsets call; computeSpacing and defaultItemWidth read it, so they depend
	 * on that call coming first.
	 */
	int spanCount = 0;

	public GridSpacingDecoration(Context context, int spacing, boolean includeEdge) {
		this(context, spacing, 0, includeEdge, false);
	}

	public GridSpacingDecoration(Context context, int spacing, int topSpacing, boolean includeEdge) {
		this(context, spacing, topSpacing, includeEdge, false);
	}

	public GridSpacingDecoration(Context context, int spacing, int topSpacing, boolean includeEdge, boolean excludeBottom) {
		this(context, spacing, topSpacing, includeEdge, excludeBottom, Color.WHITE);
	}

	public GridSpacingDecoration(Context context, int spacing, int topSpacing, boolean includeEdge, boolean excludeBottom, @ColorInt int dividerColor) {
		this.spacing = spacing;
		this.includeEdge = includeEdge;
		this.context = context;
		this.excludeBottom = excludeBottom;
		this.topSpacing = topSpacing;

		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setColor(dividerColor);
		dividerPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(); // item position
		// Returns -1 when the layout manager is neither grid type.
		spanCount = getSpanCount(parent);

		int itemCount = parent.getAdapter().getItemCount(); // total item count
		// Free width left after the items; computeSpacing may resize the view first.
		int spaceWidth = computeSpacing(view);

		int edgeSpacing = 0;
		// item left
		if (includeEdge)
			edgeSpacing = spacing;

		// itemWidth is each item's share of the free width, and itemSpace is the gap between
		// neighbours. For example, with free width 180, 3 spans and no edge, the share is 60 and
		// the gap is 90. Columns 0, 1 and 2 then get left/right offsets of 0/60, 30/30 and 60/0,
		// giving gaps of 90 and no edge space.
		int itemWidth = spaceWidth / spanCount;
		// A single column gets no inner gap.
		int itemSpace = spanCount > 1 ? (spaceWidth - edgeSpacing * 2) / (spanCount - 1) : 0;
		int left = edgeSpacing + position % spanCount * (itemSpace - itemWidth);
		int right = itemWidth - left;
		// item top
		int top = 0;
		// Top spacing goes only to the first row; bottom is spacing except on the last row when
		// excludeBottom is set.
		if (topSpacing > 0)
			top = isFirstRow(parent, position, spanCount, itemCount) ? topSpacing : 0;
		// item bottom
		int bottom = excludeBottom && isLastRow(parent, position, spanCount, itemCount) ? 0 : spacing;

		outRect.set(left, top, right, bottom);
	}

	private int computeSpacing(View view) {
		int itemWidth = view.getLayoutParams().width;
		int itemHeight = view.getLayoutParams().height;
		// Uses the shorter display side, so the portrait width is used even in landscape.
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels ? context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels;
		int space = screenWidth - spanCount * itemWidth;
		// Negative sizes mean MATCH_PARENT or WRAP_CONTENT. Those items, or items leaving too
		// little free width for the gaps when edges are included, get a square default size
		// written into the view's layout params, and the free width is recomputed.
		if (itemHeight < 0 || itemWidth < 0 || (includeEdge && space <= (spanCount - 1) * spacing)) {
			view.getLayoutParams().width = defaultItemWidth();
			view.getLayoutParams().height = defaultItemWidth();
			space = screenWidth - view.getLayoutParams().width * spanCount;
		}
		return space;
	}

	private int defaultItemWidth() {
		int itemWidth = 0;
		try {
			int screenWidth = context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels ? context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels;
			// For example, a shorter side of 1080, spacing 30 with edges and 3 spans gives (1080 -
			// 60) / 3 - 40 = 300. A zero span count throws here and is caught, returning 0.
			itemWidth = (screenWidth - (includeEdge ? 2 * spacing : 0)) / spanCount - 40;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return itemWidth;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		drawSpacing(c, parent);
	}

	private void drawSpacing(Canvas c, RecyclerView parent) {
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			int left = child.getLeft();
			int right = child.getRight();
			// Bottom strip: as wide as the child and spacing tall, starting below the bottom
			// margin.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + spacing;
			if (dividerPaint != null)
				//绘制分割线
				c.drawRect(left, top, right, bottom, dividerPaint);

			left = child.getRight() + params.rightMargin;
			right = left + spacing;
			top = child.getTop();
			// The right strip extends spacing past the child's bottom, so it also fills the corner
			// where the two strips meet.
			bottom = child.getBottom() + spacing;
			if (dividerPaint != null)
				//绘制分割线
				c.drawRect(left, top, right, bottom, dividerPaint);
		}
	}

	private boolean isFirstColumn(RecyclerView parent, int position, int spanCount, int childCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			if (position % spanCount == 0) {
				return true;
			}
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
			if (orientation == StaggeredGridLayoutManager.VERTICAL) {
				if (position % spanCount == 0) // 第一列
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * (position + 1) % spanCount == 0 marks the last column; with 3 spans, that is positions 2, 5
	 * and 8.
	 */
	private boolean isLastColumn(RecyclerView parent, int position, int spanCount, int childCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			if ((position + 1) % spanCount == 0) // 最后一列
			{
				return true;
			}
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
			if (orientation == StaggeredGridLayoutManager.VERTICAL) {
				if ((position + 1) % spanCount == 0) // 最后一列
				{
					return true;
				}
			}
		}
		return false;
	}

	private boolean isLastRow(RecyclerView parent, int position, int spanCount, int childCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			// Row count is the item count divided by spanCount, rounded up: 7 items in 3 spans
			// make 3 rows, so position 6 lies in the last row. Staggered grids always return
			// false.
			if (childCount % spanCount == 0) {
				childCount = childCount / spanCount;
			} else {
				childCount = childCount / spanCount + 1;
			}
			int currentRow = position / spanCount + 1;
			if (childCount == currentRow) // 最后一行
			{
				return true;
			}
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
		}
		return false;
	}

	private boolean isFirstRow(RecyclerView parent, int position, int spanCount, int childCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			// Only positions below spanCount are in row 1; staggered grids never get top spacing.
			int currentRow = position / spanCount + 1;
			if (currentRow == 1) // 第一行
			{
				return true;
			}
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {

		}
		return false;
	}

	private int getSpanCount(RecyclerView parent) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		int spanCount = -1;
		if (layoutManager instanceof GridLayoutManager) {
			spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		}
		return spanCount;
	}

}
