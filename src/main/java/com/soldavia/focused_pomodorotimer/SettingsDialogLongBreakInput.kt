package com.soldavia.focused_pomodorotimer

import androidx.compose.runtime.MutableState

class SettingsDialogLongBreakInput(
    private val longBreak: MutableState<String>,
) : (String) -> Unit {
    /**
     * Two digits at most, so 99 is the highest value typed.
     */
    override fun invoke(it: String) =
        setSettingsLongBreak(longBreak, it.filter { c -> c.isDigit() }.take(2))
}
