/*
 * Result of one GraphQL operation: success flag, payload, errors, and whether it ran.
 */
package de.lannelin.htma.graphql

data class GraphQlResponse(
    val success: Boolean,
    val data: Any?,
    val errors: List<GraphQlError>,
    val performed: Boolean,
)
