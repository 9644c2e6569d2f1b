package com.ey.androidutils.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//sets the value directly on the main thread, posts it from any other thread

fun <T> MutableLiveData<T>.accept(value: T) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        this.value = value
    } else {
        postValue(value)
    }
}

//filter collections of list
fun <T> LiveData<List<T>>.filterValues(predicate: (T) -> Boolean): LiveData<List<T>> {
    return MediatorLiveData<List<T>>().also { data ->
        data.addSource(this) { list ->
            data.value = list.filter(predicate)
        }
    }
}

//filter nulls
fun <T> LiveData<T>.filterNull(): LiveData<T> {
    return MediatorLiveData<T>().also { data ->
        data.addSource(this) {
            if (it != null)
                data.value = it
        }
    }
}

fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val outputLiveData = MediatorLiveData<T>()
    outputLiveData.addSource(this) {
        if (predicate(it)) outputLiveData.value = it
    }
    return outputLiveData
}

//drops the first `number` values
fun <T> LiveData<T>.skip(number: Int): LiveData<T> {
    return MediatorLiveData<T>().also { outputLiveData ->
        outputLiveData.addSource(this, object : Observer<T> {
            var counter = number
            override fun onChanged(value: T) {
                // A negative number never reaches zero, so nothing would be emitted.
                if (counter == 0) {
                    outputLiveData.value = value
                } else {
                    counter--
                }
            }
        })
    }

}

fun <T> LiveData<T>.debounceOnce(duration: Long = 1000L, coroutineScope: CoroutineScope): MediatorLiveData<T> {
    return MediatorLiveData<T>().also { data ->
        var job: Job? = null
        var firstValue = true
        data.addSource(this) {
            job?.cancel()
            // Only the first burst is debounced; once it emits, every later value passes through
            // at once.
            if (firstValue) {
                job = coroutineScope.launch {
                    delay(duration)
                    firstValue = false
                    // Reads the source's current value, not the one that started the timer.
                    data.value = this@debounceOnce.value
                }
            } else {
                data.value = this.value
            }
        }
    }
}

fun <T> LiveData<T>.debounce(duration: Long = 1000L, coroutineScope: CoroutineScope): MediatorLiveData<T> {
    return MediatorLiveData<T>().also { data ->
        var job: Job? = null
        data.addSource(this) {
            // Each new value cancels the pending emission; only a value followed by duration ms of
            // quiet is emitted.
            job?.cancel()
            // coroutineScope must dispatch on the main thread, since data.value may only be set
            // there.
            job = coroutineScope.launch {
                delay(duration)
                data.value = this@debounce.value
            }
        }
    }
}

fun <X, Y, Z> LiveData<X>.withLatestFrom(source: LiveData<Y>, resultSelector: (Pair<X, Y>) -> Z): LiveData<Z> {
    return MediatorLiveData<Z>().also { data ->
        var latest: Y? = null
        data.addSource(source) { y ->
            latest = y
        }
        // Emits only when this LiveData changes; a null value, or no value yet from source, drops
        // the emission.
        data.addSource(this) { x ->
            val nnLatest = latest //smart cast needed
            if (x != null && nnLatest != null) {
                data.value = resultSelector(Pair(x, nnLatest))
            }
        }
    }
}

fun combineLatest(vararg liveDatas: LiveData<*>): LiveData<List<Any?>> {
    return MediatorLiveData<List<Any?>>().also { data ->
        val latestValues = arrayOfNulls<Any>(liveDatas.size)
        liveDatas.forEachIndexed { index, liveData ->
            data.addSource(liveData) { value ->
                latestValues[index] = value
                // Emits on every source change, with null for sources that have not emitted yet.
                data.value = latestValues.toList()
            }
        }
    }
}
