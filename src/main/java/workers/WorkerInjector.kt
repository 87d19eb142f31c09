package workers

/** Injects the application's workers. */
interface WorkerInjector
