/*
 * An empty marker interface that adds no members to implementers.
 */
package entrypoint

interface AppEntryPoint
