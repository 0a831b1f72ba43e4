/*
 * Abstract base for the app's activities, extending AppCompatActivity.
 */
package com.elsatix.modernfires.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
}
