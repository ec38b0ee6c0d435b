package base

import app.tasks.InjectableActivity

/**
 * A screen injected as soon as its context is available. With a classId the fields are filled by
 * InjectableActivity's shared switch; without one that switch has no case for the screen, so it
 * is skipped and the screen's own injectDependencies() runs instead.
 */
abstract class BaseActivity(classId: Int) : InjectableActivity(classId) {

    constructor() : this(NO_CLASS_ID) {
        injected = true
    }

    init {
        addOnContextAvailableListener { if (classId == NO_CLASS_ID) injectDependencies() else inject() }
    }

    companion object {
        const val NO_CLASS_ID = -1
    }
}
