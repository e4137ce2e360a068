package com.lorrivex.golive.root.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The app's view models: each one holds the Application for its lifetime.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
