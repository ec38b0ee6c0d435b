package viewmodels

/** The photo/video cleaner's view model, which ActivityDelaySuspendLambda kind 20 cleans (ActionFunction passes MediaLoaderActivity's). */
typealias MediaLoaderViewModel = app.lock.viewmodel.MediaLoaderSource
