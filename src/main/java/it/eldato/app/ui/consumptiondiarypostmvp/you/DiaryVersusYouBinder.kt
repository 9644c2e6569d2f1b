/*
 * Turns FragmentDiaryversusYouBinding::bind into a reusable View-to-binding function object
 * through delegation.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import android.view.View
import it.eldato.app.databinding.FragmentDiaryversusYouBinding

private object DiaryVersusYouBinder : (View) -> FragmentDiaryversusYouBinding by FragmentDiaryversusYouBinding::bind
