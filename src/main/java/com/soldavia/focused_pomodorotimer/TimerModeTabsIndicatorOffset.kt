/*
 * Gives the Dp animation spec for each segment of a TimerMode transition. It uses a
 * medium-stiffness spring whatever the start and target modes are.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal val TimerModeTabsIndicatorOffset: @Composable Transition.Segment<TimerMode>.() -> FiniteAnimationSpec<Dp> = {
    spring<Dp>(stiffness = Spring.StiffnessMedium)
}
