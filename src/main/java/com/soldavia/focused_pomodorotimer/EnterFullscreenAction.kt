/*
 * A no-argument handler that plays haptic feedback and then sets the shared isFullscreen state to
 * true; calling it while already fullscreen changes nothing.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class EnterFullscreenAction(
    private val haptic: HapticFeedback,
    private val isFullscreen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        isFullscreen.value = true
    }
}
