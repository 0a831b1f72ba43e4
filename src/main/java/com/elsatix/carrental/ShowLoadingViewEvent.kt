package com.elsatix.carrental

import com.elsatix.modernfires.SingleLiveEvent

/**
 * Asks the screen to show its waiting dialog; the value is the message shown in it (may be empty).
 */
class ShowLoadingViewEvent : SingleLiveEvent<String>()
