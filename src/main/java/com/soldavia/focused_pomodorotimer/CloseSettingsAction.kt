/*
 * A no-argument click handler that plays haptic feedback and then hides settings by clearing the
 * shared showSettings flag.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class CloseSettingsAction(
    private val haptic: HapticFeedback,
    private val showSettings: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // Writing the MutableState makes any composable that reads it recompose.
        showSettings.value = false
    }
}
