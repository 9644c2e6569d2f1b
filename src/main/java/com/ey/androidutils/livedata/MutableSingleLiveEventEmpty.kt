package com.ey.androidutils.livedata

class MutableSingleLiveEventEmpty : MutableSingleLiveEvent<Unit>() {
    fun call() {
        // Main thread only; callPost works from any thread.
        value = Unit
    }

    fun callPost() {
        postValue(Unit)
    }
}
