package services

/** Holds one service object for the repositories that call it. */
class ServiceHolder(val service: Any)
