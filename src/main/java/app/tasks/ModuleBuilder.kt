package app.tasks

/** A Koin module being filled definition by definition (app.modules.DependencyModule). */
typealias ModuleBuilder = app.modules.DependencyModule
