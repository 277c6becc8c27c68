package com.dbarron.challenge

import android.app.Activity

/** The app's start; notifications open it. */
class MainActivity : Activity()
