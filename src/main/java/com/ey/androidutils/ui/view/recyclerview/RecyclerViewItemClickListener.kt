/*
 * Turns touches on a RecyclerView into item click and long-click callbacks for subclasses.
 * onInterceptTouchEvent feeds each event to a GestureDetector built on first use. Its listener
 * finds the child under the touch point and its adapter position, then calls the abstract
 * handlers. longPressHandling carries a long-click result to later intercept calls and is cleared
 * by onDown when each gesture starts.
 */
package com.ey.androidutils.ui.view.recyclerview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewItemClickListener : RecyclerView.OnItemTouchListener {

    private var mGestureDetector: GestureDetector? = null

    /**
     * True once onItemLongClick has returned true for the current gesture, so the rest of that
     * gesture is intercepted.
     */
    private var longPressHandling = false

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        if (mGestureDetector == null) {
            mGestureDetector =
                GestureDetector(
                    recyclerView.context,
                    (object : GestureDetector.SimpleOnGestureListener() {
                        override fun onSingleTapUp(ev: MotionEvent): Boolean {
                            val childView = recyclerView.findChildViewUnder(ev.x, ev.y)
                            childView?.let {
                                val position = recyclerView.getChildAdapterPosition(childView)
                                return onItemClick(recyclerView, childView, position)
                            }
                            // A tap on empty space between or outside items is not consumed.
                            return false
                        }

                        override fun onLongPress(ev: MotionEvent) {
                            val childView = recyclerView.findChildViewUnder(ev.x, ev.y)
                            childView?.let {
                                val position = recyclerView.getChildAdapterPosition(childView)
                                longPressHandling = onItemLongClick(recyclerView, childView, position)
                            }
                        }

                        override fun onDown(ev: MotionEvent): Boolean {
                            longPressHandling = false
                            return super.onDown(ev)
                        }
                    })
                )
        }
        // Returning true makes the RecyclerView send the gesture to onTouchEvent, which is empty
        // here, so the child view does not receive it.
        return mGestureDetector!!.onTouchEvent(e) || longPressHandling
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    abstract fun onItemClick(recyclerView: RecyclerView, view: View, position: Int): Boolean

    abstract fun onItemLongClick(recyclerView: RecyclerView, view: View, position: Int): Boolean
}
