/*
 * A no-argument handler that plays haptic feedback and then shows settings by setting the shared
 * showSettings state to true, the reverse of the close action.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class OpenSettingsAction(
    private val haptic: HapticFeedback,
    private val showSettings: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        showSettings.value = true
    }
}
