package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

class SettingsDialogLongBreakInput(
    private val longBreak: MutableState<String>,
) : (String) -> Unit {
    /**
     * Three digits at most, so the 120-minute maximum can be typed.
     */
    override fun invoke(it: String) =
        setSettingsLongBreak(longBreak, it.filter { c -> c.isDigit() }.take(3))
}
