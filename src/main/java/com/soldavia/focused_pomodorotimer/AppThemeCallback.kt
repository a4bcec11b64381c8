package com.soldavia.focused_pomodorotimer

/**
 * Has no state, so any number of callers may share one instance.
 */
internal class AppThemeCallback
    : (AppTheme) -> Unit {
    // Default theme callback that ignores the selected theme.
    override fun invoke(it: AppTheme) {
    }
}
