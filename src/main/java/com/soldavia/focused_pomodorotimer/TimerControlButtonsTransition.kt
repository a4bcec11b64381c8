/*
 * Builds the AnimatedContent transition for the timer control buttons, keyed by a Boolean state.
 * Incoming content fades in and grows from 80% scale while outgoing content fades out and shrinks
 * to 80%.
 */
package com.soldavia.focused_pomodorotimer

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

internal object TimerControlButtonsTransition : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(animatedContent: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        val animDuration = 200
        val hiddenScale = 0.8f
        // Both fades run 200 ms with no delay, so the old and new buttons cross-fade at the same
        // time.
        return fadeIn(
            tween(animDuration, delayMillis = 0),
            initialAlpha = 0f,
        ) + scaleIn(initialScale = hiddenScale) togetherWith
            fadeOut(
                tween(animDuration, delayMillis = 0),
                targetAlpha = 0f,
            ) + scaleOut(targetScale = hiddenScale)
    }
}
