/*
 * Lets a long press start a drag that reorders items in any of four directions, and only while
 * canMove is true; swipe is always off. Each step of a drag passes the source and target adapter
 * positions to the TouchInterface, which must move the data itself. setCanMove switches dragging
 * on and off at run time.
 */
package com.oblarel.NewCloudApp.newApp.activity.Home;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder in the study-tool grid while moving is allowed; each step goes to the adapter's
 * onMove. No swipe.
 */
public class MyItemTouchCallBack extends ItemTouchHelper.Callback {

    private final TouchInterface touchInterface;
    /**
     * Read by getMovementFlags, isLongPressDragEnabled and onMove, so one change affects all
     * three.
     */
    private boolean canMove;

    public MyItemTouchCallBack(TouchInterface touchInterface, boolean canMove) {
        this.touchInterface = touchInterface;
        this.canMove = canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With canMove false the drag flags are 0, so no drag can begin.
        int dragFlags = canMove
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : 0;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return canMove;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Checked again here because canMove may change after a drag has begun; returning false
        // leaves the items where they are.
        if (!canMove) {
            return false;
        }
        // getAdapterPosition can be NO_POSITION, -1, for a holder that is being removed, and the
        // interface receives that value unchanged.
        touchInterface.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
