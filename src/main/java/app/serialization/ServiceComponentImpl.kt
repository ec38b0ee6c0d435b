package app.serialization

import app.provider.AppSingletonComponent
import injectors.NotificationCleanerServiceInjector

/** The graph of one service, built on the singleton graph. */
class ServiceComponentImpl(@JvmField val singletonComponent: AppSingletonComponent) : NotificationCleanerServiceInjector
