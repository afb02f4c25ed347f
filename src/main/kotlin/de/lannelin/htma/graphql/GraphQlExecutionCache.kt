/*
 * Holds GraphQL responses keyed by operation reference, safe for concurrent access.
 */
package de.lannelin.htma.graphql

import java.util.concurrent.ConcurrentHashMap

internal data class GraphQlExecutionCache(
    val entries: ConcurrentHashMap<GraphQlOperationRef, GraphQlResponse>,
)
