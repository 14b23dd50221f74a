package com.talrator.maoyu.jy.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The app's view models: AndroidViewModel, so fragments create them with the default factory.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app)
