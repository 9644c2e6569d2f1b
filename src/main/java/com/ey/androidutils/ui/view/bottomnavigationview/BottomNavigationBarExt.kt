/*
 * Extensions that walk the item views of a Material BottomNavigationView and style each one. They
 * can set a state list animator on each item or a three-color text gradient on each item's large
 * label. Both go through forEachMenuViewItem.
 */
package com.ey.androidutils.ui.view.bottomnavigationview

import android.animation.AnimatorInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.core.view.get

import com.ey.androidutils.ui.view.textview.applyTextGradient
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.forEachMenuViewItem(act: (View) -> Unit) {
    // The cast throws if menuView is not a BottomNavigationMenuView. Children are visited in index
    // order.
    val menuView = menuView as BottomNavigationMenuView
    (0 until menuView.childCount).forEach { index -> act(menuView[index]) }
}

fun BottomNavigationView.setItemAnimation(@AnimatorRes animatorRes: Int) {
    // A separate animator is inflated for each item instead of sharing one instance.
    forEachMenuViewItem { view ->
        view.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, animatorRes)
    }
}

fun BottomNavigationView.applyGradientToBottomBarItemsTextView(
    @ColorRes startColorRes: Int,
    @ColorRes centerColorRes: Int,
    @ColorRes endColorRes: Int
) {
    forEachMenuViewItem { view ->
        val tv = view.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)!!
        tv.applyTextGradient(startColorRes, centerColorRes, endColorRes)
    }
}
