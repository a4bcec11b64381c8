/*
 * Held in remembered state and compared by equality to mark which theme option is selected.
 */
package com.soldavia.focused_pomodorotimer

/**
 * The colour themes offered in the settings; getCurrentThemeColors gives each one's palette.
 */
enum class AppTheme {
    DEFAULT,
    NIGHT,
    FOREST,
    OCEAN
}
