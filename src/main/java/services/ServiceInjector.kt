package services

/** Injects the application's services. */
interface ServiceInjector
