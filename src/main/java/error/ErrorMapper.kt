package error

/** The same error-mapping hub under the name app/di imports. */
typealias ErrorMapper = errors.ErrorMapper
