/*
 * Starts or pauses the timer by flipping the shared isTimerRunning flag after haptic feedback;
 * timeRemaining is not touched here.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class ToggleTimerAction(
    private val haptic: HapticFeedback,
    private val isTimerRunning: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        isTimerRunning.value = !isTimerRunning.value
    }
}
