package player2

/** The audio side of the assistance screen; screens hold it under this type and cast to the controller they need. */
interface AssistanceComponent
