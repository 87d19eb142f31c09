package app.policy

/** Kind hub over the user store (mode 0: the access token as a flow of strings). */
typealias PolicyFlagSource = mapping.FlowSource
