package com.elsatix.carrental

import com.elsatix.modernfires.SingleLiveEvent

/**
 * Asks the screen to hide its waiting dialog.
 */
class HideLoadingViewEvent : SingleLiveEvent<Void>()
