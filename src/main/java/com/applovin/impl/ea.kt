package com.applovin.impl

import java.util.concurrent.Executor

/** The app's executors kept in this package by the shrinker; kind 2 runs each task at once on the calling thread. */
class ea(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        when (kind) {
            2 -> command.run()
            else -> throw AssertionError(kind)
        }
    }
}
