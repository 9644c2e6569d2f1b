package com.ey.androidutils.livedata
