package receivers

/** Injects the application's broadcast receivers. */
interface ReceiverInjector
