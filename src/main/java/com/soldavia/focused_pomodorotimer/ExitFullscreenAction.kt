/*
 * The counterpart of the enter action: after haptic feedback it sets the shared isFullscreen state
 * to false, and composables reading that state recompose.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class ExitFullscreenAction(
    private val haptic: HapticFeedback,
    private val isFullscreen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        isFullscreen.value = false
    }
}
