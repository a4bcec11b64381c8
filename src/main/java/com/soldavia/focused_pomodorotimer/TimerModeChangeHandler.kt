/*
 * Switches the timer between focus, short-break and long-break modes, loading the new mode's full
 * duration and stopping the timer.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class TimerModeChangeHandler(
    private val haptic: HapticFeedback,
    private val timerMode: MutableState<TimerMode>,
    private val focusDurationMinutes: MutableState<Int>,
    private val shortBreakDurationMinutes: MutableState<Int>,
    private val longBreakDurationMinutes: MutableState<Int>,
    private val timeRemaining: MutableState<Int>,
    private val isTimerRunning: MutableState<Boolean>
) : (TimerMode) -> Unit {
    override fun invoke(newMode: TimerMode) {
        // Selecting the mode already active is ignored, so the current countdown is kept and no
        // haptic plays.
        if (timerMode.value != newMode) {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            timerMode.value = newMode
            // Minutes become seconds here; switching to a 15-minute long break sets 900.
            timeRemaining.value = when (newMode) {
                TimerMode.FOCUS -> focusDurationMinutes.value
                TimerMode.SHORT_BREAK -> shortBreakDurationMinutes.value
                TimerMode.LONG_BREAK -> longBreakDurationMinutes.value
            } * 60
            isTimerRunning.value = false
        }
    }
}
