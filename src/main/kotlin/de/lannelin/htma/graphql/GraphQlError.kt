/*
 * Holds the message of a single GraphQL error as a plain value.
 */
package de.lannelin.htma.graphql

data class GraphQlError(val message: String)
