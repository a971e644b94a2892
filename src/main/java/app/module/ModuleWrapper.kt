package app.module

/** Wraps the module handed to app.setup.Setup.install. */
class ModuleWrapper(val module: DefaultModule)
