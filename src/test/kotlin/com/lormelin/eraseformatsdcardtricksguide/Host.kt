package com.lormelin.eraseformatsdcardtricksguide

import android.os.Looper
import android.support.v7.widget.Toolbar
import android.widget.ImageButton
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Runs the main looper's tasks that are due in the next [ms] milliseconds. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

/** Taps the toolbar's navigation button: the drawer toggle or the up arrow. */
fun Toolbar.tapNavigation() = (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }.performClick()
