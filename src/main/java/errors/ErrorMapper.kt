package errors

/** R8-merged error-mapping hub; kind picks which mapping a data source uses. */
class ErrorMapper(val kind: Int)
