package com.ey.utils.coroutines

object SafeResultExtensions
