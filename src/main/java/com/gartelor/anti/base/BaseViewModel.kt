/*
 * Common ViewModel parent for the app's screens; it adds no members.
 */
package com.gartelor.anti.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
